/*
 * Shows the workspace's three lists as fixed branches under one root and keeps each branch in step
 * with its list. Each list's listener runs after every add and queues a rebuild of only that
 * branch on the event dispatch thread, so the tree changes only there, even when items are added
 * from other threads. A rebuild drops the branch's children, adds one leaf per item in list order,
 * tells the model the branch changed and expands it.
 */
package project;

import app.model.DataStore;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The workspace tree: Bralarex (atoms), Mysters (tests) and Compositions (library), each rebuilt
 * from its workspace list.
 */
public class NavigatorTree extends JTree {
	private DataStore workspace;
	private DefaultMutableTreeNode root;
	private DefaultMutableTreeNode bralarex;
	private DefaultMutableTreeNode mysters;
	private DefaultMutableTreeNode compositions;

	public NavigatorTree(DataStore workspace) {
		this.workspace = workspace;
		root = new DefaultMutableTreeNode("Workspace");
		bralarex = new DefaultMutableTreeNode("Bralarex");
		mysters = new DefaultMutableTreeNode("Mysters");
		compositions = new DefaultMutableTreeNode("Compositions");
		root.add(bralarex);
		root.add(mysters);
		root.add(compositions);
		// With true, the model asks each node whether it allows children, so an empty branch still
		// shows as a folder while item leaves, made with false, do not.
		setModel(new DefaultTreeModel(root, true));
		workspace.getBralarex().addListener(() -> SwingUtilities.invokeLater(this::refreshBralarex));
		workspace.getMysters().addListener(() -> SwingUtilities.invokeLater(this::refreshMysters));
		workspace.getCompositions().addListener(() -> SwingUtilities.invokeLater(this::refreshCompositions));
	}

	public void refreshBralarex() {
		refresh(bralarex, workspace.getBralarex());
	}

	public void refreshMysters() {
		refresh(mysters, workspace.getMysters());
	}

	public void refreshCompositions() {
		refresh(compositions, workspace.getCompositions());
	}

	/**
	 * The selected items that belong to the given workspace list, in selection order.
	 */
	public <T> List<T> getSelected(List<T> list) {
		List<T> selected = new ArrayList<>();
		TreePath[] paths = getSelectionPaths();
		if (paths != null) {
			for (TreePath path : paths) {
				Object item = ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
				for (T candidate : list) {
					// Matched by identity, since the nodes hold the list's own objects; a selected
					// branch node or an item from another list matches nothing.
					if (candidate == item) selected.add(candidate);
				}
			}
		}
		return selected;
	}

	private void refresh(DefaultMutableTreeNode branch, List<?> items) {
		branch.removeAllChildren();
		for (Object item : items) {
			branch.add(new DefaultMutableTreeNode(item, false));
		}
		((DefaultTreeModel) getModel()).nodeStructureChanged(branch);
		expandPath(new TreePath(branch.getPath()));
	}
}
