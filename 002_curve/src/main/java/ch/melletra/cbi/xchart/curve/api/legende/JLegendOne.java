/*
 * Builds a transparent panel with one label showing the legend text in the given color, and keeps
 * the series, text and color passed in.
 */
package ch.melletra.cbi.xchart.curve.api.legende;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.knowm.xchart.XYSeries;

public class JLegendOne extends JPanel {

	private XYSeries xySerie;
	private String legende;
	private Color color;

	private JLabel jlabel;

	public JLegendOne(XYSeries xySerie, String legende, Color color) {
		this.xySerie = xySerie;
		this.legende = legende;
		this.color = color;

		// geometry must run before appearance, because appearance sets the color on the label that
		// geometry creates; reversed, jlabel would still be null.
		geometry();
		control();
		appearance();

	}

	private void geometry() {
		jlabel = new JLabel(legende);
		add(jlabel);
	}

	private void control() {

	}

	private void appearance() {
		jlabel.setForeground(color);

		setOpaque(false); // rend ce jpanel transparent
	}
}
