/*
 * Drives ScanController as the Scan menu does: PotentialMeter reads its measures from a temp file
 * named by a system property, the atom folder points at the temp folder, and the host is a proxy
 * that records its method names. Each test fires Digitize on the event thread, then presses a
 * break, discard or close control with invokeLater, because these open modal confirmations that
 * answer then clicks from the test thread. tearDown cancels the scanner, disposes the windows and
 * puts back the atoms the workspace held before.
 */
package digitization;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.*;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.swing.*;
import javax.swing.tree.TreeNode;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import app.data.Composition;
import app.model.AppOptions;
import app.model.DataStore;
import atome.AtomeInfo;
import atoms.Atome;
import ch.melletra.cbi.xchart.curve.api.JXYChart;
import chemistry.Element;
import colors.ColorScheme;
import device.DeviceSetup;
import kinds.DataKind;
import meter.PotentialMeter;
import project.ProjectContext;
import scanhost.ScanHost;
import scanner.ScannerManager;
import session.Session;
import ui.control.SaltIconPanel;

/**
 * Digitize and save or drop the scan, run as the Scan menu runs them, with 1 s measures.
 */
class ScanControllerTest {
	/**
	 * Measure i is -180.5 - 0.75 i: -180.5, -181.25, -182.0 and so on.
	 */
	static final float[] METER = new float[60]; // more than the waits last
	@TempDir
	File dir;
	final DataStore ws = Session.getInstance().getWorkspace();
	/**
	 * Copied before setUp clears the list, so tearDown can restore it.
	 */
	final List<Atome> kept = new ArrayList<>(ws.getBralarex());
	final List<String> calls = new CopyOnWriteArrayList<>();
	/**
	 * Every host call appends its method name; the list is copy-on-write because the controller
	 * appends while the test thread reads it.
	 */
	final ScanHost host = (ScanHost) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] { ScanHost.class }, (p, m, a) -> calls.add(m.getName()));
	ProjectContext pc;
	ScanController c;

	@BeforeEach
	void setUp() throws Exception {
		File meter = new File(dir, "meter.txt");
		StringBuilder lines = new StringBuilder();
		// Fills METER and the file together, so saved values can be compared against the array.
		for (int i = 0; i < METER.length; i++) lines.append(METER[i] = -180.5f - 0.75f * i).append('\n');
		Files.writeString(meter.toPath(), lines);
		System.setProperty(PotentialMeter.FILE_PROPERTY, meter.getPath());
		AppOptions o = AppOptions.getInstance();
		o.setAtomFolder(dir.getPath());
		o.setExtension(ColorScheme.xml);
		o.setRevelateurName(false);
		o.setTacheName(false);
		o.setTimeStampName(false);
		ws.getBralarex().clear();
		edt(() -> pc = new ProjectContext());
	}

	@AfterEach
	void tearDown() throws Exception {
		// The scanner is cancelled before its window is disposed, so no measure arrives for a
		// window that is already gone.
		ScannerManager.getInstance().cancel();
		edt(() -> { if (c != null) c.window.dispose(); pc.dispose(); });
		ws.getBralarex().clear();
		ws.getBralarex().addAll(kept);
		System.clearProperty(PotentialMeter.FILE_PROPERTY);
	}

	@Test
	void measuresShowLiveThenNowBreakSavesTheAtom() throws Exception {
		String name = open(pc);
		// The chart title counts measures out of 901; waiting for 2 proves two live measures have
		// been shown.
		waitFor(() -> title().equals("2 / 901"));
		assertTrue(c.counter.getCount() >= 2);
		// invokeLater, because Now opens a modal confirmation that would block invokeAndWait.
		later(() -> c.controlPanel.getBreakBox().getBreakPanel().getNowButton().doClick());
		answer(true);
		File file = new File(dir, name + ".xml");
		waitFor(() -> !c.window.isDisplayable() && file.exists());
		// An empty task queued behind the save returns only once the save's event-thread work is
		// done.
		edt(() -> {}); // the save ends on the event thread
		float[] values = ((Atome) DataKind.ATOME.read(file)).getInfo().getValues();
		assertTrue(values.length >= 2);
		// The saved atom holds the first meter values in order, however many were taken before the
		// break.
		assertArrayEquals(Arrays.copyOf(METER, values.length), values);
		assertEquals(name, ws.getBralarex().getFirst().toString());
		assertEquals(1, pc.getWorkArea().getTabCount());
		assertEquals(name, pc.getWorkArea().getTitleAt(0));
		assertNotNull(find((Container) pc.getWorkArea().getComponentAt(0), SaltIconPanel.class));
		// The navigator's first root child holds the atoms.
		TreeNode atoms = ((TreeNode) pc.getNavigator().getTree().getModel().getRoot()).getChildAt(0);
		assertEquals(name, atoms.getChildAt(0).toString());
	}

	@Test
	void delayedBreakAsksToCreateTheFolderAndOverridesTheName() throws Exception {
		// The folder does not exist yet, so the break asks to create it; the atom added under the
		// same name further down makes it also ask to override.
		File folder = new File(dir, "new/sub");
		AppOptions.getInstance().setAtomFolder(folder.getPath());
		String name = open(pc);
		ws.getBralarex().add(new Atome(new AtomeInfo(new float[] { 1f }, 1000), new Composition(Element.KNO3, false),
				new DeviceSetup(name, dir.getPath(), ColorScheme.xml)));
		edt(() -> {
			find(c.controlPanel.getRecordingOptions().getSampleView(), JComboBox.class).setSelectedItem(ColorScheme.xls);
			// With xls picked and an interval of 2, the delayed break saves exactly the first two
			// measures as an .xls file.
			c.controlPanel.getBreakBox().getBreakPanel().getIntervalSpinner().setValue(2);
		});
		later(() -> c.controlPanel.getBreakBox().getBreakPanel().getDelayedButton().doClick());
		answer(true);
		answer(true); // create the folder
		answer(true); // override the name
		File file = new File(folder, name + ".xls");
		waitFor(file::exists);
		edt(() -> {});
		Atome read = (Atome) DataKind.ATOME.read(file);
		assertArrayEquals(Arrays.copyOf(METER, 2), read.getInfo().getValues());
		assertEquals(1, ws.getBralarex().size()); // the new atom took the old one's place
		assertArrayEquals(read.getInfo().getValues(), ws.getBralarex().getFirst().getInfo().getValues());
		edt(() -> assertEquals(name, pc.getWorkArea().getTitleAt(0)));
		// The second open must show its window, as only one atom remains under this name.
		open(pc); // one reference curve a name
		waitFor(() -> c.window.isShowing());
	}

	@Test
	void discardOrCloseAsksThenDropsTheSession() throws Exception {
		// The discard button and a window-closing event must both ask first.
		List<Runnable> asks = List.of(() -> c.controlPanel.getBreakBox().getDiscardButton().doClick(),
				() -> c.window.dispatchEvent(new WindowEvent(c.window, WindowEvent.WINDOW_CLOSING)));
		for (Runnable ask : asks) {
			open(host);
			waitFor(() -> c.window.isShowing());
			later(ask);
			// Answering no keeps the window; the yes that follows drops it and tells the host
			// onScanClosed.
			answer(false);
			edt(() -> assertTrue(c.window.isShowing()));
			later(ask);
			answer(true);
			waitFor(() -> !c.window.isDisplayable() && calls.contains("onScanClosed"));
			calls.clear();
		}
		// Nothing but the meter file may be left, and no atom or tab added.
		assertEquals(0, dir.listFiles(f -> !f.getName().equals("meter.txt")).length);
		assertTrue(ws.getBralarex().isEmpty());
		assertEquals(0, pc.getWorkArea().getTabCount());
	}

	@Test
	void failingMeterClosesTheWindowAndTellsTheHost() throws Exception {
		System.setProperty(PotentialMeter.FILE_PROPERTY, new File(dir, "missing.txt").getPath());
		open(host);
		waitFor(() -> calls.contains("onScanFailed"));
		// A missing meter file makes the controller start, close and then report the failure to
		// the host, in that order.
		assertEquals(List.of("onScanStarted", "onScanClosed", "onScanFailed"), calls);
		edt(() -> assertFalse(c.window.isDisplayable()));
	}

	@Test
	void liveChartGrowsPastAShortReferenceAtom() throws Exception {
		// a one-measure atom, as an early Now break leaves it
		ws.getBralarex().add(new Atome(new AtomeInfo(new float[] { -170f }, 1000), new Composition(Element.Henniez, false),
				new DeviceSetup("short", dir.getPath(), ColorScheme.xml)));
		open(pc);
		// The chart must reach two measures even though the reference atom holds only one.
		waitFor(() -> title().equals("2 / 901"));
	}

	private String open(ScanHost h) throws Exception {
		String[] name = new String[1];
		edt(() -> {
			c = new ScanController(ws, pc, h);
			c.actionPerformed(new ActionEvent(pc, ActionEvent.ACTION_PERFORMED, "Digitize"));
			// The default sample name is read from the panel, since tests look up the saved file
			// and tab by it.
			name[0] = c.controlPanel.getRecordingOptions().getAcquisitionPanel().getSampleNamePanel().getSampleName();
		});
		return name[0];
	}

	private String title() {
		return find(c.controlPanel, JXYChart.class).getXchartPanel().getChart().getTitle();
	}

	/** Answers the confirmation now showing. */
	private void answer(boolean yes) throws Exception {
		// Button texts come from UIManager, so the match follows the look and feel's locale.
		String text = UIManager.getString(yes ? "OptionPane.yesButtonText" : "OptionPane.noButtonText");
		JButton[] b = new JButton[1];
		waitFor(() -> Arrays.stream(Window.getWindows()).filter(w -> w.isShowing() && w instanceof JDialog)
				.map(w -> find(w, JOptionPane.class)).filter(Objects::nonNull)
				.flatMap(p -> all(p, new ArrayList<>()).stream())
				.anyMatch(k -> k instanceof JButton j && text.equals(j.getText()) && (b[0] = j) != null));
		edt(() -> b[0].doClick());
	}

	private static <T> T find(Container root, Class<T> type) {
		return all(root, new ArrayList<>()).stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
	}

	private static List<Component> all(Container root, List<Component> out) {
		for (Component k : root.getComponents()) {
			out.add(k);
			if (k instanceof Container ck) all(ck, out);
		}
		return out;
	}

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Gives up after 10 s, polling every 20 ms.
		long end = System.currentTimeMillis() + 10_000;
		while (!done.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end, "timed out");
			Thread.sleep(20);
		}
	}

	private static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	private static void later(Runnable r) {
		SwingUtilities.invokeLater(r);
	}
}
