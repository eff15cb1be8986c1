/*
 * A component that paints an image scaled by its TypeRendering and acts as a button. Each mouse
 * click becomes an ActionEvent sent to every listener registered through addActionListener, which
 * stores them in JComponent's listenerList.
 */
package ch.melletra.cbi.xchart.curve.tools.image.decorator;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * Image drawn on the component, which acts as a button: a mouse click fires its ActionListeners.
 */
public class JImage extends JComponent {

	private Image image;
	private TypeRendering typeRendering;

	public JImage(Image image, TypeRendering typeRendering) {
		this.image = image;
		this.typeRendering = typeRendering;

		control();
	}

	public void addActionListener(ActionListener actionListener) {
		listenerList.add(ActionListener.class, actionListener);
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		switch (typeRendering) {
			case KEEP_RATIO:
				// The smaller scale fits both sides: a 100x100 image in a 200x100 component gets
				// ratio min(2, 1) = 1 and is drawn 100x100 at (50, 0).
				double ratio = Math.min((double) getWidth() / image.getWidth(this),
						(double) getHeight() / image.getHeight(this));
				int w = (int) (image.getWidth(this) * ratio);
				int h = (int) (image.getHeight(this) * ratio);
				g.drawImage(image, (getWidth() - w) / 2, (getHeight() - h) / 2, w, h, this);
				break;
		}
	}

	private void control() {
		addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent e) {
				// The event carries this component as its source and a null command string.
				ActionEvent actionEvent = new ActionEvent(JImage.this, ActionEvent.ACTION_PERFORMED, null);
				for (ActionListener actionListener : listenerList.getListeners(ActionListener.class)) {
					actionListener.actionPerformed(actionEvent);
				}
			}
		});
	}

}
