/*
 * Builds the main window, a horizontal split with the navigator tree over the session's workspace
 * on the left and the tabbed work area on the right. A menu bar sends the tree's selection to the
 * load, scan, build, view and match actions, reading it when an item is clicked. The window is
 * also the listener for match results and the host for scan notices. Match results and scan start
 * and close are posted to the event thread before they touch the tabs or the Digitize item.
 */
package project;

import app.bralarex.AtomeSaver;
import app.compare.AtomeViewLauncher;
import app.compare.CompareLauncher;
import app.composition.CompositionRunner;
import app.listview.AtomeListPanel;
import app.model.AppOptions;
import app.model.DataStore;
import app.obsalia.ObsaliaBuilder;
import atoms.Atome;
import concurrency.TaskPool;
import core.Context;
import dalvatix.LoadBralarexAction;
import dalvatix.LoadCompositionsAction;
import dalvatix.LoadMysters;
import digitization.ScanController;
import errors.ErrorDialog;
import events.MatchEvent;
import events.MatchListener;
import matching.MatchingPipeline;
import matching.MatchingRunner;
import ranking.EuclideanDistance;
import scanhost.ScanHost;
import session.Session;
import tabs.TabbedView;
import ui.tabs.ResultTabs;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

/**
 * The main window: the workspace navigator beside the work area, and the menus that run every action
 * on the navigator's selection.
 */
public class ProjectContext extends JFrame implements ScanHost, MatchListener {
	private Session session;
	private Navigator navigator;
	private TabbedView workArea;
	/**
	 * Kept so the scan callbacks can disable Digitize while a scan runs and enable it again
	 * afterwards; it is assigned in buildMenus, which the constructor calls.
	 */
	private JMenuItem scanItem;

	public ProjectContext() {
		super("DiscoveryMat");
		session = Session.getInstance();
		navigator = new Navigator(getWorkspace());
		workArea = new TabbedView();
		setJMenuBar(buildMenus());
		setLayout(new BorderLayout());
		add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, navigator, workArea), BorderLayout.CENTER);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(1400, 900);
		setLocationRelativeTo(null);
	}

	/**
	 * The window is built and shown on the Swing event thread.
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> new ProjectContext().setVisible(true));
	}

	public Session getSession() {
		return session;
	}

	public Navigator getNavigator() {
		return navigator;
	}

	public TabbedView getWorkArea() {
		return workArea;
	}

	private DataStore getWorkspace() {
		return session.getWorkspace();
	}

	private JMenuBar buildMenus() {
		DataStore workspace = getWorkspace();
		JMenu load = new JMenu("Load");
		LoadBralarexAction loadBralarex = new LoadBralarexAction(workspace, this);
		LoadMysters loadMysters = new LoadMysters(workspace, this);
		LoadCompositionsAction loadCompositions = new LoadCompositionsAction(workspace, this);
		load.add(item(loadBralarex.getTitle(), loadBralarex));
		load.add(item(loadMysters.getTitle(), loadMysters));
		load.add(item(loadCompositions.getTitle(), loadCompositions));

		JMenu scan = new JMenu("Scan");
		// The window is passed to the controller both times; it is the ScanHost whose callbacks
		// below toggle this item.
		scanItem = item("Digitize", new ScanController(workspace, this, this));
		scan.add(scanItem);

		JMenu build = new JMenu("Build");
		// Each lambda reads the selection and the work area when its item is clicked, not when the
		// menus are built.
		build.add(item("Convert Samples to Test", e -> new ObsaliaBuilder(workspace, this, selectedAtoms(),
				workspace.getBralarex(), null, workArea).run()));
		build.add(item("Convert Test to Library",
				e -> CompositionRunner.runAll(selectedTests(), this, workspace, workArea)));
		build.add(item("Split to Samples", e -> AtomeSaver.saveAll(selectedTests(), this, workspace)));

		JMenu view = new JMenu("View");
		view.add(item("Compare", e -> CompareLauncher.launch(selectedAtoms(), workArea)));
		view.add(item("Show", e -> show(workspace)));

		JMenu match = new JMenu("Match");
		match.add(item("Match with Library", e -> match(workspace)));

		JMenuBar bar = new JMenuBar();
		bar.add(load);
		bar.add(scan);
		bar.add(build);
		bar.add(view);
		bar.add(match);
		return bar;
	}

	private static JMenuItem item(String title, ActionListener action) {
		JMenuItem item = new JMenuItem(title);
		item.addActionListener(action);
		return item;
	}

	/**
	 * Called anew for each action, so every action sees the tree's current selection, taken
	 * against the workspace's bralarex (or, for selectedTests, its mysters).
	 */
	private List<Atome> selectedAtoms() {
		return navigator.getTree().getSelected(getWorkspace().getBralarex());
	}

	private List<Context> selectedTests() {
		return navigator.getTree().getSelected(getWorkspace().getMysters());
	}

	/**
	 * Selected atoms, else selected tests, else selected compositions.
	 */
	private void show(DataStore workspace) {
		List<Atome> atoms = selectedAtoms();
		List<Context> tests = selectedTests();
		List<Context> compositions = new ArrayList<>(navigator.getTree().getSelected(workspace.getCompositions()));
		// Atoms win over tests, and tests over compositions: with two atoms and three tests
		// selected, only the two atoms are shown. With nothing selected, no tab opens.
		if (!atoms.isEmpty()) {
			AtomeViewLauncher.showBralarex(atoms, workArea);
		} else if (!tests.isEmpty()) {
			AtomeListPanel.showAtomeList(tests, workArea, "Mysters(" + tests.size() + ")", workspace);
		} else if (!compositions.isEmpty()) {
			AtomeListPanel.showAtomeList(compositions, workArea, "Compositions(" + compositions.size() + ")", workspace);
		}
	}

	/**
	 * Matches the selected tests against the whole library on the task pool; each result opens its
	 * tab.
	 */
	private void match(DataStore workspace) {
		// The library is copied into a new list before the runner, which runs on the task pool,
		// works on it.
		List<Context> library = new ArrayList<>(workspace.getCompositions());
		MatchingRunner<Context> runner = new MatchingRunner<>(library, selectedTests(), new EuclideanDistance());
		// Registered before the runner is submitted, so a result that comes early still reaches
		// onResult.
		runner.addListener(this);
		TaskPool.EXECUTOR.submit(runner);
	}

	@Override
	public void onResult(MatchEvent event) {
		// The options are read when each result arrives, so the grid size, kept count and minimum
		// block size in use are those set at that moment.
		AppOptions options = getWorkspace().getOptions();
		@SuppressWarnings("unchecked")
		MatchingPipeline<Context> pipeline = event.getPipeline();
		// The tab is added on the event thread because this callback can come from the task pool;
		// its title names the pipeline's target.
		SwingUtilities.invokeLater(() -> workArea.addView(new ResultTabs<>(pipeline, options.getMatchingGridSize(),
				options.getKeepMatchingCount(), options.getMinBlockSize()), "Matching : " + pipeline.getTarget()));
	}

	@Override
	public void onScanStarted() {
		// Posted to the event thread because the scan host can be told from another thread.
		SwingUtilities.invokeLater(() -> scanItem.setEnabled(false));
	}

	@Override
	public void onScanClosed() {
		SwingUtilities.invokeLater(() -> scanItem.setEnabled(true));
	}

	@Override
	public void onScanFailed() {
		ErrorDialog.show("The scan failed: the meter could not be read.");
	}
}
