/*
 * Writes a composition file and checks how many elements AtomeFileReader reads from it.
 */
package util;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
		// Two entries, one plain and one padded and tab-separated, with an empty line between that
		// must not count.
		Files.writeString(file.toPath(), "Cu 88.5\n\n  Sn\t11.5  \n");
		List<AtomeElement> elements = AtomeFileReader.read(file.getPath());
		assertEquals(2, elements.size());
	}
}
