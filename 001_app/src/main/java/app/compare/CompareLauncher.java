/*
 * Shows the given atoms as curves in one chart tab titled Compare, each drawn as a continuous
 * two-pixel line in its own hue, then queues a repaint of the chart and the tab.
 */
package app.compare;

import app.gui.chart.ChartPanel;
import app.gui.chart.CurveData;

import atoms.Atome;
import atome.AtomeInfo;
import tabs.TabbedView;

import plot.LineType;
import plot.SeriesStyle;

import java.awt.Color;
import java.util.List;

import javax.swing.SwingUtilities;

public class CompareLauncher {
	
	public static void launch(List<Atome> atoms, TabbedView tabbedView) {
		buildCompareView(atoms, tabbedView);
	}

	private static void buildCompareView(List<Atome> atoms, TabbedView tabbedView) {
		int n = atoms.size();
		CurveData[] curves = new CurveData[n];
		int i = 1;
		float offset = 0;
		// Hues are spaced evenly, so three atoms get offsets 0, 1/3 and 2/3; an empty list gives
		// an infinite step, but the loop never runs.
		float step = 1f / n;
		for (Atome atome : atoms) {
			AtomeInfo info = atome.getInfo();
			SeriesStyle style = new SeriesStyle();	
			// one hue per curve, spread over the colour wheel
			Color c = Color.getHSBColor(offset, 1f, 1f);			
			style.setColor(c);
			style.setLineType(LineType.CONTINU);
			style.setWidth(2);
				
			CurveData curve = new CurveData(info.getValues(), style, atome.getSetup().getName());
			curves[i - 1] = curve;
			i++;
			offset +=step;
		}
		ChartPanel chartPanel = new ChartPanel("Compare", curves);
			
		tabbedView.addView(chartPanel, "Compare");
		SwingUtilities.invokeLater(new RepaintTask(chartPanel, tabbedView));
	}

	
}
