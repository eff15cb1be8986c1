package ch.melletra.cbi.xchart.curve.api.legende;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;

import org.knowm.xchart.XYSeries;

/**
 * 
 * classe a completer a voir comment je peux selectionner une serie en cliquant dessus et la cacher et faire en sorte que la legende se cache, se montre
 *
 */
public class JLegend extends Box {

	/**
	 * Keyed by series so an entry can be found from its series alone; adding the same series again
	 * replaces its map entry.
	 */
	private Map<XYSeries, JLegendOne> mapSerieLegend = new HashMap<>();



	public JLegend() {
		super(BoxLayout.Y_AXIS);

		geometry();
		control();
		appearance();
	}



	public JLegendOne add(XYSeries xySerie, String legend, Color color) {
		JLegendOne jLegendOne = new JLegendOne(xySerie, legend, color);
		mapSerieLegend.put(xySerie, jLegendOne);

		// Revalidate re-runs the vertical layout and repaint redraws, so the new entry shows at
		// once.
		add(jLegendOne);
		revalidate();
		repaint();

		return jLegendOne;
	}

	public void remove(JLegendOne jLegendOne) {
		super.remove(jLegendOne);
		revalidate();
		repaint();
	}



	/**
	 * Does nothing for a series that was never added.
	 */
	public void remove(XYSeries xySerie) {
		if(mapSerieLegend.containsKey(xySerie)) {
			JLegendOne jLegendOne = mapSerieLegend.get(xySerie);
			remove(jLegendOne);
		}
	}




	private void geometry() {

	}

	private void control() {

	}

	private void appearance() {

	}

}
