/*
 * Converts a Swing component, an AWT image or an icon into a TYPE_INT_ARGB BufferedImage by
 * painting it onto a fresh image, and exposes the pixel ints of such an image.
 */
package ch.melletra.cbi.xchart.curve.tools.image;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.awt.image.Raster;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

public class Images {
	
	public static BufferedImage toBImage(JComponent jcomponent) {
		
		// Uses the component's current size; a component not yet laid out has width or height 0,
		// and the BufferedImage constructor then throws IllegalArgumentException.
		BufferedImage bufferedImage = new BufferedImage(jcomponent.getWidth(),
				jcomponent.getHeight(),
				BufferedImage.TYPE_INT_ARGB);

		Graphics2D g2d = (Graphics2D) bufferedImage.getGraphics();
		jcomponent.paintAll(g2d);

		g2d.dispose();
		
		return bufferedImage;
	}
	
	
	public static BufferedImage toBImage(Image image) {
		
		// getWidth(null) returns -1 while the size is still unknown, which also makes the
		// constructor throw.
		BufferedImage bufferedImage = new BufferedImage(image.getWidth(null),
				image.getHeight(null),
				BufferedImage.TYPE_INT_ARGB);

		
		Graphics2D  g2d = bufferedImage.createGraphics();
		g2d.drawImage(image, 0, 0, null);
		g2d.dispose();
		
		
		return bufferedImage;
	}
	
	public static BufferedImage toBImage(ImageIcon imageIcon) {
		return toBImage(imageIcon.getImage());
	}
	
	
	public static int[] getArrayInt(BufferedImage bufferedImage) {
		
		Raster raster = bufferedImage.getData();
		// The cast holds for the int-backed images built above; getData returns a copy, so writing
		// to the array leaves the image unchanged.
		DataBufferInt bufferInt = (DataBufferInt) raster.getDataBuffer();
		return bufferInt.getData();
	}

}
