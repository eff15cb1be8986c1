package app.compare;

import grid.AtomeGrid;

import atoms.Atome;
import tabs.TabbedView;

import ui.control.SaltIconPanel;

import java.util.List;

public class AtomeViewLauncher {
	public static void showBralarex(List<Atome> list, TabbedView tabbedView) {
		// A single atom gets its own panel titled with its name. Otherwise the atoms go
		// into a two-by-two grid.
		if (list.size() == 1) {
			Atome atome = list.getFirst();
			SaltIconPanel panel = new SaltIconPanel(atome);
			String tabTitle = atome.getSetup().getName();			
			tabbedView.addView(panel, tabTitle);
		}else {
			SaltIconPanel iconPanels[] = new SaltIconPanel[list.size()];
			int i = 1;
			for(Atome atome : list) {
				iconPanels[i - 1] = new SaltIconPanel(atome);
				i++;
			}
			int columns = 2;
			int rows = 2;
			int spacing = 8;
			int padding = 225;
			if (list.size() == 1) {
				columns = 1;
				rows = 1;
				spacing = 1;				
				
			}			
			AtomeGrid grid = new AtomeGrid(columns, rows, spacing, padding, iconPanels);
			// Five atoms give "Bralarex(5)". An empty list also takes this branch and gives
			// "Bralarex(0)".
			String tabTitle = "Bralarex(" + list.size() + ")";
			if (list.size() == 1) {
				tabTitle= list.get(0).getSetup().getName();
			}
			tabbedView.addView(grid, tabTitle);
		}	
	}
}
