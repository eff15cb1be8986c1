package ch.melletra.cbi.xchart.curve.tools;

import java.awt.Dimension;

import javax.swing.JComponent;

public class Sizes {

	/**
	 * Fixes the width; the height stays the component's current preferred height, so call it
	 * once the children are added.
	 */
	public static void setW(JComponent component, int w) {
		setWH(component, w, component.getPreferredSize().height);
	}

	/**
	 * Preferred, minimum and maximum sizes are all set, so any layout keeps this size.
	 */
	public static void setWH(JComponent component, int w, int h) {
		Dimension dimension = new Dimension(w, h);
		component.setPreferredSize(dimension);
		component.setMinimumSize(dimension);
		component.setMaximumSize(dimension);
	}

}
