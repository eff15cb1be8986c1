/*
 * Drives the main window as a user would and checks what each menu action leaves behind. Each test
 * fills the program's single workspace, either directly through add or by saving files into a
 * temporary folder. It then selects items in the navigator tree and clicks a menu item by its
 * text. The click is queued on the event thread and returns a FutureTask, so the polling helper
 * onEdt can answer a modal file chooser before the click completes. Results are read from the
 * newest work-area tab, and all walks component trees, menus included.
 */
package project;

import static colors.ColorScheme.xml;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import alloy.AlloyList;
import app.data.Composition;
import app.gui.state.ElementStatePanel;
import app.model.AppOptions;
import app.model.DataStore;
import atome.AtomeInfo;
import atoms.Atome;
import ch.melletra.cbi.xchart.curve.api.JXYChart;
import chemistry.Element;
import colors.ColorScheme;
import core.Context;
import device.DeviceSetup;
import grid.AtomeGrid;
import model.state.ElementState;
import model.state.Result;
import save.AtomeSaveTask;
import save.CompositionSaveTask;
import tabs.TabbedView;
import ui.control.SaltIconPanel;
import ui.tabs.ResultTabs;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.stream.IntStream;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The main window's menu actions, driven as a user does: navigator selection, then a menu item.
 */
class MainWindowTest {
	/**
	 * A fresh temporary directory for each test, which JUnit removes afterwards; saved files and
	 * the chooser's opening folder live here.
	 */
	@TempDir
	File folder;
	private ProjectContext window;
	/**
	 * Taken from the session singleton, so the window under test and every test see the same
	 * lists; this is why empty runs both before and after each test.
	 */
	private DataStore workspace = session.Session.getInstance().getWorkspace();
	private TabbedView workArea;

	@BeforeEach
	void open() throws Exception {
		// Emptied before the window is built, so its navigator starts without items left by
		// another test; building and showing stay on the event thread.
		SwingUtilities.invokeAndWait(() -> {
			empty();
			(window = new ProjectContext()).setVisible(true);
		});
		workArea = window.getWorkArea();
	}

	@AfterEach
	void close() throws Exception {
		// Disposing and emptying on the event thread, and waiting for both, keeps the next test's
		// open from seeing this window's items.
		SwingUtilities.invokeAndWait(() -> {
			window.dispose();
			empty();
		});
	}

	// The workspace is the program's one: each test starts and leaves it empty.
	private void empty() {
		workspace.getBralarex().clear();
		workspace.getMysters().clear();
		workspace.getCompositions().clear();
	}

	@Test
	void loadReadsEveryFileOfItsKindIntoWorkspaceAndNavigator() throws Exception {
		File atoms = new File(folder, "atoms"), tests = new File(folder, "tests"), library = new File(folder, "library");
		for (ColorScheme scheme : ColorScheme.values()) {
			// The name joins a letter and the scheme, so the two schemes give Axls and Axml, as
			// the assertions below expect.
			new AtomeSaveTask(atome("A" + scheme, atoms, scheme)).run();
			new CompositionSaveTask(test("T" + scheme, tests, scheme, 0)).run();
			new CompositionSaveTask(test("C" + scheme, library, scheme, 0)).run();
		}
		// Neither a file of another kind nor an unreadable one is loaded.
		Files.writeString(new File(atoms, "notes.txt").toPath(), "A3");
		// This file has an accepted extension but broken content, so reading failures are checked
		// apart from the extension filter that notes.txt meets.
		Files.writeString(new File(atoms, "A0.xml").toPath(), "<Reaction>");
		AppOptions options = workspace.getOptions();
		// All three folders point at the temporary root, which load checks as the chooser's
		// opening folder; after loading, each option holds the folder picked.
		options.setAtomFolder(folder.getPath());
		options.setObsaliaFolder(folder.getPath());
		options.setCompositionFolder(folder.getPath());

		load("Load Bralarex", atoms);
		load("Load Mysters", tests);
		load("Load Compositions", library);

		assertEquals(List.of("Axls", "Axml"), workspace.getBralarex().getNames());
		assertEquals(List.of("Txls", "Txml"), workspace.getMysters().getNames());
		assertEquals(List.of("Cxls", "Cxml"), workspace.getCompositions().getNames());
		assertEquals(List.of(atoms.getPath(), tests.getPath(), library.getPath()),
				List.of(options.getAtomFolder(), options.getObsaliaFolder(), options.getCompositionFolder()));
		// After loading, every group is expanded, so all ten rows show: the root, the three groups
		// and each group's two items.
		assertEquals("[Workspace, Bralarex, Axls, Axml, Mysters, Txls, Txml, Compositions, Cxls, Cxml]",
				onEdt(() -> rows().stream().map(TreePath::getLastPathComponent).toList().toString()));
	}

	@Test
	void compareDrawsOneCurvePerSelectedAtom() throws Exception {
		// Three atoms exist but only A1 and A3 are selected, so the chart must hold exactly their
		// two series, keyed by name, with A3's y values equal to its stored data.
		Atome a1 = add(atome("A1", folder, xml)), a3 = add(atome("A3", folder, xml));
		add(atome("A2", folder, xml));

		JXYChart chart = all(view("Compare", "Compare", a1, a3), JXYChart.class).getFirst();

		var series = chart.getXchartPanel().getChart().getSeriesMap();
		assertEquals(List.of("A1", "A3"), List.copyOf(series.keySet()));
		assertArrayEquals(a3.getInfo().getData(), series.get("A3").getYData());
	}

	@Test
	void showOpensOneViewOrAGrid() throws Exception {
		Atome a1 = add(atome("A1", folder, xml)), a2 = add(atome("A2", folder, xml));
		Context t1 = add(test("T1", folder, xml, 0)), t2 = add(test("T2", folder, xml, 9));
		AlloyList c1 = add(new AlloyList(t1, List.of())), c2 = add(new AlloyList(t2, List.of()));

		assertInstanceOf(SaltIconPanel.class, view("Show", "A1", a1));
		// Atoms come first in a mixed selection.
		AtomeGrid atoms = assertInstanceOf(AtomeGrid.class, view("Show", "Bralarex(2)", a1, a2, t1));
		assertEquals(2, all(atoms, SaltIconPanel.class).size());
		assertInstanceOf(ElementStatePanel.class, view("Show", "T1", t1));
		// Several tests share one scroll pane titled with the group and count, holding one state
		// panel per test, while one test alone gets its panel directly.
		JScrollPane tests = assertInstanceOf(JScrollPane.class, view("Show", "Mysters(2)", t1, t2));
		assertEquals(2, all(tests, ElementStatePanel.class).size());
		assertEquals(2, all(view("Show", "Compositions(2)", c1, c2), ElementStatePanel.class).size());
	}

	@Test
	void matchOpensOneResultTabPerSelectedTestProposingTheNearestComposition() throws Exception {
		for (int offset : new int[] { 0, 40, 100 }) {
			// Compositions sit at offsets 0, 40 and 100 from the common curves, so T5 is 5 from C0
			// and T45 is 5 from C40; T99 would be nearest C100 but is never selected.
			add(new AlloyList(test("C" + offset, folder, xml, offset), List.of()));
		}
		Context t5 = add(test("T5", folder, xml, 5)), t45 = add(test("T45", folder, xml, 45));
		add(test("T99", folder, xml, 99));
		select(t5, t45);
		// True only says the menu item was found and clicked; the matching tabs may still be
		// coming, hence the poll below.
		assertTrue(click("Match with Library").get(10, SECONDS));

		// Returns null, so onEdt keeps polling, until both tabs are there or ten seconds pass.
		onEdt(() -> workArea.getTabCount() >= 2 ? true : null);
		Thread.sleep(300); // time for a tab too many to show
		onEdt(() -> {
			assertEquals(2, workArea.getTabCount());
			for (int i = 0; i < 2; i++) {
				// Maps each tab's title to the composition expected in first place, so tab order
				// is not assumed.
				String nearest = Map.of("Matching : T5", "C0", "Matching : T45", "C40").get(workArea.getTitleAt(i));
				// The all-solutions tab and one per solution, each with its proposals, best first.
				ResultTabs<?> tabs = (ResultTabs<?>) workArea.getComponentAt(i);
				assertEquals(1 + Element.count(), tabs.getTabCount());
				// The pattern needs a line starting with rank [1], then spaces, then the expected
				// name; (?s) lets the dots cross line breaks.
				assertEquals(1 + Element.count(), all(tabs, JTextArea.class).stream()
						.filter(text -> text.getText().matches("(?s).*\\n\\[1] +" + nearest + " .*")).count());
			}
			return true;
		});
	}

	private static Atome atome(String name, File dir, ColorScheme scheme) {
		// The middle point moves with the name: hashCode % 50 lies in -49..49, so it ends between
		// 251 and 349.
		float[] values = { 310, 300 + name.hashCode() % 50, 305 };
		return new Atome(new AtomeInfo(values, Atome.TEST_DT_MS), new Composition(Element.KNO3, false),
				new DeviceSetup(name, dir.getPath(), scheme));
	}

	private static Context test(String name, File dir, ColorScheme scheme, float offset) {
		Result[] results = new Result[Element.count()];
		for (Element element : Element.values()) {
			float[] values = new float[Atome.TEST_SIZE];
			for (int i = 0; i < values.length; i++) {
				// A straight line per element, raised 7 per element index and by the offset; for
				// index 2 and offset 5, point 0 is 300 + 0 + 14 + 5 = 319. Two tests built this
				// way differ by their offset gap at every point.
				values[i] = 300 + 2 * i + 7 * element.index() + offset;
			}
			// Element indexes start at 1, hence the minus one; the Context below takes the first
			// three results in index order.
			results[element.index() - 1] = new Result(values, new ElementState(element, false, 0, 0));
		}
		return new Context(results[0], results[1], results[2], new DeviceSetup(name, dir.getPath(), scheme));
	}

	/**
	 * Routes by type: an Atome goes to Bralarex, an AlloyList to Compositions and anything else,
	 * here a Context, to Mysters. The cast is unchecked because the lists hold different types.
	 */
	@SuppressWarnings("unchecked")
	private <T> T add(T item) {
		((List<T>) (item instanceof Atome ? workspace.getBralarex()
				: item instanceof AlloyList ? workspace.getCompositions() : workspace.getMysters())).add(item);
		return item;
	}

	// The navigator's shown rows.
	private List<TreePath> rows() {
		// Only rows of expanded nodes count, since getRowCount and getPathForRow cover visible
		// rows.
		NavigatorTree tree = window.getNavigator().getTree();
		return IntStream.range(0, tree.getRowCount()).mapToObj(tree::getPathForRow).toList();
	}

	private void select(Object... items) throws Exception {
		onEdt(() -> {
			// Matches rows by each tree node's user object; the size check fails the test when a
			// selected item has no row in the navigator.
			List<TreePath> paths = rows().stream().filter(path -> List.of(items)
					.contains(((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject())).toList();
			assertEquals(items.length, paths.size());
			window.getNavigator().getTree().setSelectionPaths(paths.toArray(TreePath[]::new));
			return true;
		});
	}

	private Component view(String item, String title, Object... selection) throws Exception {
		select(selection);
		// The click's task finishes only after the menu action returns, so the tab it adds is in
		// place when read; the new tab is expected last, under the given title.
		assertTrue(click(item).get(10, SECONDS));
		return onEdt(() -> {
			int last = workArea.getTabCount() - 1;
			assertEquals(title, workArea.getTitleAt(last));
			return workArea.getComponentAt(last);
		});
	}

	// Picks the folder in the chooser, which opens at the folder the options hold.
	private void load(String item, File dir) throws Exception {
		// The click stays pending while the modal chooser is open; meanwhile the probe below still
		// runs on the event thread, pumped by the dialog's own event loop.
		FutureTask<Boolean> done = click(item);
		onEdt(() -> {
			for (Window shown : Window.getWindows()) {
				// Only showing windows are searched, since hidden or disposed windows may still be
				// listed by Window.getWindows.
				for (JFileChooser chooser : shown.isShowing() ? all(shown, JFileChooser.class) : List.<JFileChooser>of()) {
					assertEquals(folder.getPath(), chooser.getCurrentDirectory().getPath());
					chooser.setSelectedFile(dir);
					chooser.approveSelection();
					return true;
				}
			}
			// No chooser yet: null makes onEdt try again 20 ms later.
			return null;
		});
		assertTrue(done.get(10, SECONDS));
	}

	// Later on the EDT, since a menu item may open a modal dialog.
	private FutureTask<Boolean> click(String text) {
		// Runs on the event thread and clicks the first menu item whose text matches; it returns
		// false when none does, which the callers' assertTrue turns into a failure.
		FutureTask<Boolean> done = new FutureTask<>(() -> {
			for (JMenuItem item : all(window.getJMenuBar(), JMenuItem.class)) {
				if (item.getText().equals(text)) {
					item.doClick();
					return true;
				}
			}
			return false;
		});
		// invokeLater rather than invokeAndWait, so the test thread stays free to answer a modal
		// dialog that the click opens.
		SwingUtilities.invokeLater(done);
		return done;
	}

	private static <T> T onEdt(Callable<T> probe) throws Exception {
		// Each try runs the probe on the event thread and waits for it; null means not ready, and
		// the loop sleeps 20 ms between tries until ten seconds are up. An exception in the probe,
		// an assertion included, comes out of get as an ExecutionException and fails the test at
		// once.
		for (long end = System.nanoTime() + SECONDS.toNanos(10); System.nanoTime() < end; Thread.sleep(20)) {
			FutureTask<T> task = new FutureTask<>(probe);
			SwingUtilities.invokeLater(task);
			T value = task.get(10, SECONDS);
			if (value != null) {
				return value;
			}
		}
		throw new AssertionError("timed out");
	}

	private static <T> List<T> all(Component component, Class<T> type) {
		List<T> found = new ArrayList<>(type.isInstance(component) ? List.of(type.cast(component)) : List.of());
		// A JMenu keeps its items in a popup menu, not as children, so getMenuComponents is needed
		// to reach them; the search visits a component before its children.
		Component[] children = component instanceof JMenu menu ? menu.getMenuComponents()
				: component instanceof Container container ? container.getComponents() : new Component[0];
		for (Component child : children) {
			found.addAll(all(child, type));
		}
		return found;
	}
}
