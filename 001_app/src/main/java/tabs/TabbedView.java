package tabs;

import java.awt.Component;

import javax.swing.JTabbedPane;

/**
 * The work area: one tab a view, the newest selected.
 */
public class TabbedView extends JTabbedPane {

	public void addView(Component view, String title) {
		addTab(title, view);
		setSelectedComponent(view);
	}
}
