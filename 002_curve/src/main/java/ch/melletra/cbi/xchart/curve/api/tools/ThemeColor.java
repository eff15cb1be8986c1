/*
 * Two fixed color themes, each holding a background, a grid and a legend color that are read
 * through getters.
 */
package ch.melletra.cbi.xchart.curve.api.tools;

import java.awt.Color;

public enum ThemeColor {
	
	/**
	 * Arguments are background, grid and legend in that order, so DARK draws light gray legend
	 * text on black.
	 */
	DARK(Color.BLACK,Color.DARK_GRAY,Color.LIGHT_GRAY),
	LIGHT(Color.WHITE,Color.LIGHT_GRAY,Color.BLACK);
	
	
	
	private Color background;
	private Color grid;
	private Color legend;
	
	private ThemeColor(Color background, Color grid, Color legend) {
		this.background = background;
		this.grid = grid;
		this.legend = legend;
	}



	public Color getBackground() {
		return background;
	}



	public Color getGrid() {
		return grid;
	}



	public Color getLegend() {
		return legend;
	}
	
	
	

}
