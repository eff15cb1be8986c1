package ch.melletra.cbi.xchart.curve.tools.image;

import javax.swing.ImageIcon;

public class ImageLoader {

	/**
	 * The ImageIcon constructor waits until the image is fully loaded. The path is relative to the
	 * classpath root, without a leading '/'.
	 */
	public static ImageIcon loadSynchroneJar(String path) {
		return new ImageIcon(ImageLoader.class.getClassLoader().getResource(path));
	}

}
