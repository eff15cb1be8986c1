package app.listview;

import app.gui.state.ElementStatePanel;

import app.model.DataStore;

import core.Context;

import tabs.TabbedView;

import ui.graph.GraphPanel;

import java.util.List;

import javax.swing.JScrollPane;

public class AtomeListPanel {
	/**
	 * Shows a single element in its own panel, several in a scrollable grid.
	 */
	public static <T extends Context> void showAtomeList(List<T> items, TabbedView tabbedView
								, String tabTitle, DataStore workspace ) {
		// An empty list takes the grid branch and shows an empty scroll pane.
		if (items.size() == 1) {
			T alloy = items.getFirst();
			ElementStatePanel panel = new ElementStatePanel<T>(alloy, alloy.getSetup().getName());			
			tabbedView.addView(panel, alloy.getSetup().getName());
		}else {
			// The grid is one row high and gridW wide. The spacing is at least 10: a grid size of 4
			// gives 10, and 12 gives 12.
			int gridW = workspace.getOptions().getMagasinGridSize();
			int gridH = 1;
			int minBlockSize = workspace.getOptions().getMinBlockSize();
			int spacing = Math.max(gridW, 10);
			GraphPanel graphPanel = new GraphPanel<T>(items, gridW, gridH, spacing, minBlockSize);
			
			JScrollPane scrollPane = new JScrollPane(graphPanel);
			tabbedView.addView(scrollPane, tabTitle);
		}
		
	}

}
