/*
 * Mutable style of one chart series. A new style draws a white continuous line of width 1 until
 * its setters change it, as Context.styleOf does for solution curves.
 */
package plot;

import java.awt.Color;

/**
 * Colour, line type and width of one chart series.
 */
public class SeriesStyle {
	private Color color = Color.WHITE;
	private LineType lineType = LineType.CONTINU;
	private int width = 1;

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public LineType getLineType() {
		return lineType;
	}

	public void setLineType(LineType lineType) {
		this.lineType = lineType;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
