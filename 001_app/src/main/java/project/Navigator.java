/*
 * Wraps the workspace tree in a scroll pane that asks for 260 pixels of width and no height of its
 * own.
 */
package project;

import app.model.DataStore;

import java.awt.Dimension;

import javax.swing.JScrollPane;

/**
 * The scrollable side panel holding the workspace tree.
 */
public class Navigator extends JScrollPane {
	private NavigatorTree tree;

	public Navigator(DataStore workspace) {
		tree = new NavigatorTree(workspace);
		setViewportView(tree);
		setPreferredSize(new Dimension(260, 0));
	}

	public NavigatorTree getTree() {
		return tree;
	}
}
