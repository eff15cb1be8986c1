/*
 * Runs the three Build menu actions end to end on the Swing event thread against the session's
 * shared workspace, then checks the files written, the workspace lists and the selected tab. Each
 * test starts an action with edt, waits for its window with await, and fills in the folder and
 * name and clicks OK through okWith. Wrong entries are then checked by closing the error pane and
 * looking for the dialog that comes back. The ProjectContext is built once for the whole class,
 * options are reset before each test, and every window still showing is disposed after it.
 */
package app;

import static chemistry.Element.*;
import static colors.ColorScheme.*;
import static org.junit.jupiter.api.Assertions.*;

import app.bralarex.AtomeSaver;
import app.composition.CompositionRunner;
import app.data.Composition;
import app.model.DataStore;
import app.obsalia.ObsaliaBuilder;
import atome.AtomeInfo;
import atoms.Atome;
import chemistry.Element;
import core.Context;
import device.DeviceSetup;
import model.state.ElementState;
import model.state.Result;
import project.ProjectContext;
import session.Session;
import split.SplitSamplesFrame;
import ui.convert.samples.ConvertSamplesDialog;
import ui.convert.test.ConvertTestDialog;
import ui.path.SamplePathField;
import ui.resolve.NameSource;

import java.awt.*;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;
import javax.swing.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/**
 * Convert Samples to Test, Convert Test to Library and Split to Samples as the Build menu runs
 * them, then their wrong entries.
 */
class BuildMenuTest {
	@TempDir
	File dir;
	static ProjectContext pc;
	/**
	 * The session workspace is shared, so lists filled by one test stay filled for the next; find
	 * only needs its own name to be present.
	 */
	final DataStore workspace = Session.getInstance().getWorkspace();

	@BeforeAll
	static void open() throws Exception {
		edt(() -> pc = new ProjectContext());
	}

	@BeforeEach
	void options() {
		var o = workspace.getOptions();
		o.setExtension(xml);
		o.setSizeName(false);
		o.setTacheName(false);
		o.setTimeStampName(false);
	}

	@AfterEach
	void close() throws Exception {
		// Windows left open, for example by a failed test, would otherwise be matched by the next
		// test's await.
		edt(() -> Stream.of(Window.getWindows()).filter(Window::isShowing).forEach(Window::dispose));
	}

	@Test
	void buildsATestFromOneAtomPerSolution() throws Exception {
		// Overrides the xml set in options, so the saved test must come out as T4.xls.
		workspace.getOptions().setExtension(xls);
		List<Atome> atoms = List.of(atom(NaSesq, 901), atom(Henniez, 901), atom(KNO3, 901));
		build(atoms);
		okWith(await(ConvertSamplesDialog.class::isInstance), "T4");
		Context test = find(workspace.getMysters(), "T4");
		assertTrue(new File(dir, "T4.xls").exists());
		for (Atome atome : atoms) {
			Result result = test.getContext(atome.getSalt().getElement());
			// The three atoms hold 901 values each, and the test keeps every fifteenth: i = 0..60
			// reads indexes 0, 15, ... 900, which is 61 values ending on the last one.
			assertEquals(61, result.getSize());
			for (int i = 0; i < 61; i++) {
				assertEquals(atome.getInfo().getValues()[15 * i], result.getValues()[i]);
			}
		}
		assertTab("T4");
	}

	@Test
	void convertsATestToTheLibrary() throws Exception {
		File elements = new File(dir, "bronze.txt");
		Files.writeString(elements.toPath(), "Cu 88\nSn 12\n");
		// ConvertTestDialog's name field holds the elements file path, so okWith puts bronze.txt
		// there rather than a name.
		edt(() -> CompositionRunner.runAll(List.of(test("T5")), pc, workspace, pc.getWorkArea()));
		okWith(await(ConvertTestDialog.class::isInstance), elements.getPath());
		find(workspace.getCompositions(), "T5");
		assertTrue(new File(dir, "T5.xml").exists());
		assertTab("T5");
	}

	@Test
	void splitsATestIntoOneSavedAtomPerSolution() throws Exception {
		Context test = test("T6");
		edt(() -> AtomeSaver.saveAll(List.of(test), pc, workspace));
		// Entering S6 must give one atom per solution, named S6_ plus the element, each with the
		// test's values for that solution.
		okWith(await(SplitSamplesFrame.class::isInstance), "S6");
		for (Element element : Element.values()) {
			Atome atome = find(workspace.getBralarex(), "S6_" + element);
			assertArrayEquals(test.getContext(element).getValues(), atome.getInfo().getValues());
			assertTrue(new File(dir, "S6_" + element + ".xml").exists());
		}
	}

	@Test
	void wrongEntriesShowTheErrorOrBringTheDialogBack() throws Exception {
		Atome h = atom(Henniez, 901), k = atom(KNO3, 901);
		// Four entries the builder must refuse: only two atoms, Henniez given twice, one atom of
		// 61 values among 901-value ones, and three atoms of 100 values. Each must show an error
		// and leave no ConvertSamplesDialog open.
		for (List<Atome> atoms : List.of(List.of(h, k), List.of(h, h, k), List.of(h, k, atom(NaSesq, 61)),
				List.of(atom(Henniez, 100), atom(KNO3, 100), atom(NaSesq, 100)))) {
			build(atoms);
			closeError();
			assertFalse(Stream.of(Window.getWindows()).anyMatch(w -> w.isShowing() && w instanceof ConvertSamplesDialog));
		}
		String missing = new File(dir, "missing.txt").getPath();
		edt(() -> CompositionRunner.runAll(List.of(test("T7")), pc, workspace, pc.getWorkArea()));
		Window dialog = await(ConvertTestDialog.class::isInstance);
		okWith(dialog, missing);
		// A missing elements file brings a new dialog back that still holds the entered path, and
		// nothing is written.
		assertEquals(missing, ((NameSource) await(w -> w instanceof ConvertTestDialog && w != dialog)).getName());
		assertFalse(new File(dir, "T7.xml").exists());

		// An existing E8_KNO3.xml makes the split fail; the count further down shows that this
		// empty file is still the only E8 file, so none of the three atoms was saved.
		Files.createFile(new File(dir, "E8_KNO3.xml").toPath());
		edt(() -> AtomeSaver.saveAll(List.of(test("T8")), pc, workspace));
		Window frame = await(SplitSamplesFrame.class::isInstance);
		okWith(frame, "E8");
		closeError();
		// back with a new name numbered from the one entered
		assertTrue(((NameSource) await(w -> w instanceof SplitSamplesFrame && w != frame)).getName().matches("E8_\\d+"));
		assertEquals(1, dir.list((d, name) -> name.startsWith("E8")).length);
	}

	private Atome atom(Element element, int size) {
		float[] values = new float[size];
		for (int i = 0; i < size; i++) {
			// Values start at element index times 100 and rise by 0.5, e.g. index 2 at i = 4 gives
			// 202.0, so the solutions' curves never share values.
			values[i] = element.index() * 100 + i * 0.5f;
		}
		return new Atome(new AtomeInfo(values, 1000), new Composition(element, false),
				new DeviceSetup(element + "_" + size, dir.getPath(), xml));
	}

	private Context test(String name) {
		Result[] results = new Result[3];
		for (Element e : Element.values()) {
			// Every solution gets 61 values; only KNO3 is stained.
			results[e.index() - 1] = Atome.combine(atom(e, 61), new ElementState(e, e == KNO3, 0, 0));
		}
		return new Context(results[0], results[1], results[2], new DeviceSetup(name, dir + "/tests", xml));
	}

	private void build(List<Atome> atoms) throws Exception {
		edt(() -> new ObsaliaBuilder(workspace, pc, atoms, workspace.getBralarex(), null, pc.getWorkArea()).run());
	}

	private static void assertTab(String title) {
		assertEquals(title, pc.getWorkArea().getTitleAt(pc.getWorkArea().getSelectedIndex()));
	}

	private static <T> T find(List<T> items, String name) {
		// Items are matched by toString; orElseThrow fails the test when the name is absent.
		return items.stream().filter(item -> item.toString().equals(name)).findFirst().orElseThrow();
	}

	/** Enters the temp folder and the name, then clicks OK. */
	private void okWith(Window dialog, String name) throws Exception {
		// The current name is read first because the name field is found by that text; the folder
		// goes into the SamplePathField's own text field.
		String old = ((NameSource) dialog).getName();
		edt(() -> {
			parts(dialog, SamplePathField.class).findFirst().get().getPath().setText(dir.getPath());
			parts(dialog, JTextField.class).filter(f -> f.getText().equals(old)).findFirst().get().setText(name);
			click(dialog, "OK");
		});
	}

	private static void closeError() throws Exception {
		// Any showing window that holds a JOptionPane counts as the error.
		Window error = await(w -> parts(w, JOptionPane.class).findAny().isPresent());
		edt(() -> click(error, "OK"));
	}

	private static void click(Window window, String text) {
		parts(window, AbstractButton.class).filter(b -> text.equals(b.getText())).findFirst().get().doClick();
	}

	private static <T> Stream<T> parts(Component c, Class<T> type) {
		Stream<T> self = type.isInstance(c) ? Stream.of(type.cast(c)) : Stream.empty();
		// Depth first, a component before its children, so findFirst returns the outermost match.
		return c instanceof Container k ? Stream.concat(self, Stream.of(k.getComponents()).flatMap(p -> parts(p, type))) : self;
	}

	private static Window await(Predicate<Window> wanted) throws InterruptedException {
		// Polls up to 200 times, 50 ms apart, about 10 s in all.
		for (int i = 0; i < 200; i++, Thread.sleep(50)) {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && wanted.test(w)) {
					return w;
				}
			}
		}
		// fail throws, so its generic return value only satisfies the return type.
		return fail("no such window");
	}

	private static void edt(Runnable r) throws Exception {
		// invokeAndWait blocks until the code has run on the event thread and rethrows its
		// failures wrapped, so assertions inside still fail the test.
		SwingUtilities.invokeAndWait(r);
	}
}
