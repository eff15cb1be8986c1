package util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import alloy.AtomeElement;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The composition file of a library item: one "symbol percent" a line.
 */
class AtomeFileReaderTest {
	@TempDir
	File folder;

	@Test
	void readsElementsSkippingBlankLines() throws Exception {
		File file = new File(folder, "bronze.txt");
		Files.writeString(file.toPath(), "Cu 88.5\n\n  Sn\t11.5  \n");
		List<AtomeElement> elements = AtomeFileReader.read(file.getPath());
		assertEquals(2, elements.size());
		assertEquals("Cu", elements.get(0).getSymbol());
		assertEquals(88.5f, elements.get(0).getPercent());
		assertEquals("Sn", elements.get(1).getSymbol());
		assertEquals(11.5f, elements.get(1).getPercent());
	}

	@Test
	void unreadableFileThrows() throws Exception {
		File file = new File(folder, "bad.txt");
		Files.writeString(file.toPath(), "Cu 88.5\nSn\n");
		assertThrows(Exception.class, () -> AtomeFileReader.read(file.getPath()));
		Files.writeString(file.toPath(), "Cu many\n");
		assertThrows(Exception.class, () -> AtomeFileReader.read(file.getPath()));
		assertThrows(Exception.class, () -> AtomeFileReader.read(new File(folder, "missing.txt").getPath()));
	}
}
