/*
 * Revalidates and repaints a chart and its tabbed view; CompareLauncher queues it on the Swing
 * event thread after adding the chart's tab.
 */
package app.compare;

import app.gui.chart.ChartPanel;
import tabs.TabbedView;

/** Rafraichissement de l'interface graphique  */
class RepaintTask implements Runnable{
	final ChartPanel chart;
	final TabbedView view;
	
	RepaintTask(ChartPanel chart, TabbedView view) {
		this.chart = chart;
		this.view = view;			
	}

	@Override
	public void run() {
		chart.revalidate();
		chart.validate();
		view.revalidate();
		view.validate();		
		chart.repaint();
		view.repaint();	
	}
}
