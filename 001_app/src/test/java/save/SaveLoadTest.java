/*
 * Saves an Atome or a test Context through its save task into a temporary folder, once per
 * ColorScheme format. It then reads the file back through the DataKind for its kind and compares
 * values, flags and setup. The file is named by the setup name, a dot and the scheme. A folder
 * path that cannot be written makes the task report that it was not saved.
 */
package save;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import alloy.AlloyList;
import app.data.Composition;
import atome.AtomeInfo;
import atoms.Atome;
import chemistry.Element;
import colors.ColorScheme;
import core.Context;
import device.DeviceSetup;
import kinds.DataKind;
import model.state.ElementState;
import model.state.Result;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

/**
 * Saving then loading gives the item back, in each format.
 */
class SaveLoadTest {
	@TempDir
	File folder;

	@ParameterizedTest
	@EnumSource(ColorScheme.class)
	void atomeComesBack(ColorScheme scheme) throws Exception {
		// 901 points: more than an xls row holds, and values that need every float digit
		float[] values = new float[901];
		for (int i = 0; i < values.length; i++) {
			// Values run from (0 - 450) * 0.123 + 1e-5 ≈ -55.35 up to about 55.35, with 1e-5 at i
			// = 450; the exact float comparison below fails on any lost digit.
			values[i] = (i - 450) * 0.123f + 1e-5f;
		}
		// The true flag comes back through isStain, so it marks the salt as stained.
		Atome atome = new Atome(new AtomeInfo(values, 1000), new Composition(Element.KNO3, true),
				new DeviceSetup("A1", folder.getPath(), scheme));
		AtomeSaveTask task = new AtomeSaveTask(atome);
		task.run();
		assertTrue(task.isSaved());

		File file = new File(folder, "A1." + scheme);
		// The kind must accept the file by itself before reading it.
		assertTrue(DataKind.ATOME.accepts(file));
		Atome read = (Atome) DataKind.ATOME.read(file);
		assertArrayEquals(values, read.getInfo().getValues());
		assertEquals(Element.KNO3, read.getSalt().getElement());
		assertTrue(read.getSalt().isStain());
		assertEquals("A1", read.toString());
		assertEquals(folder.getPath(), read.getSetup().getFolder());
		assertEquals(scheme, read.getSetup().getColorScheme());
	}

	@ParameterizedTest
	@EnumSource(ColorScheme.class)
	void testComesBack(ColorScheme scheme) throws Exception {
		Result[] results = new Result[Element.count()];
		for (Element element : Element.values()) {
			float[] values = new float[Atome.TEST_SIZE];
			for (int i = 0; i < values.length; i++) {
				// For element index 2, point 3 is 200 - 0.75 = 199.25, so each element has its own
				// level.
				values[i] = element.index() * 100 - i * 0.25f;
			}
			// Every element's state differs: only KNO3 is stained, fluctuations equal the index
			// and the time delay is 10 plus it, so states swapped between elements on reading
			// would fail.
			ElementState state = new ElementState(element, element == Element.KNO3, element.index(), 10 + element.index());
			results[element.index() - 1] = new Result(values, state);
		}
		Context test = new Context(results[0], results[1], results[2], new DeviceSetup("T1", folder.getPath(), scheme));
		CompositionSaveTask task = new CompositionSaveTask(test);
		task.run();
		assertTrue(task.isSaved());

		File file = new File(folder, "T1." + scheme);
		Context read = (Context) DataKind.OBSALIA.read(file);
		assertEquals("T1", read.toString());
		assertEquals(scheme, read.getSetup().getColorScheme());
		for (Element element : Element.values()) {
			ElementState state = read.getContext(element).getState();
			assertArrayEquals(test.getContext(element).getValues(), read.getContext(element).getValues());
			assertEquals(element, state.getElement());
			assertEquals(element == Element.KNO3, state.getStain());
			assertEquals(element.index(), state.getFluctuations());
			assertEquals(10 + element.index(), state.getTimeDelay());
		}
		// The same file also reads as an ALLIAGE item, an AlloyList whose NaSesq curve is the
		// saved one.
		AlloyList composition = (AlloyList) DataKind.ALLIAGE.read(file);
		assertArrayEquals(test.getContext(Element.NaSesq).getValues(), composition.getContext(Element.NaSesq).getValues());
	}

	@ParameterizedTest
	@EnumSource(ColorScheme.class)
	void unwritableFolderIsNotSaved(ColorScheme scheme) throws Exception {
		File notFolder = new File(folder, "plain");
		// The path names an existing plain file, so no folder can be made there; the task reports
		// the failure through isSaved instead of throwing.
		Files.writeString(notFolder.toPath(), "");
		Atome atome = new Atome(new AtomeInfo(new float[] { 1f }, Atome.TEST_DT_MS), new Composition(Element.Henniez, false),
				new DeviceSetup("A2", notFolder.getPath(), scheme));
		AtomeSaveTask task = new AtomeSaveTask(atome);
		task.run();
		assertFalse(task.isSaved());
	}
}
