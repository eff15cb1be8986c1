/*
 * Runs NameCheck and AtomeSaveCheck against a fixed name and folder and a SplitSource that only
 * counts reload calls. A passing check must report valid without reloading; a failing one must
 * report invalid and reload exactly once, which the count shows.
 */
package checks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import colors.ColorScheme;
import ui.resolve.NameSource;
import ui.resolve.SplitSource;

/**
 * The name and save checks: a valid entry passes quietly, a wrong one fails and shows the dialog
 * again.
 */
class ChecksTest {

	@TempDir
	Path dir;

	/** Counts how often the dialog was shown again. */
	int reloads;
	/**
	 * SplitSource has the single method reload, so a lambda that bumps the counter is enough.
	 */
	final SplitSource source = () -> reloads++;

	static NameSource names(String name, String path) {
		return new NameSource() {
			public String getName() { return name; }
			public String getPath() { return path; }
		};
	}

	private boolean nameCheck(String name, String path) {
		NameCheck check = new NameCheck(source, names(name, path));
		check.run();
		return check.isValid();
	}

	private boolean saveCheck(String name, List<String> existing, ColorScheme scheme) {
		AtomeSaveCheck check = new AtomeSaveCheck(source, names(name, dir.toString()), existing, scheme);
		check.run();
		return check.isValid();
	}

	/** Closes the error dialogs the failed checks showed, one event round each. */
	@AfterEach
	void closeErrorDialogs() throws Exception {
		// One round more than the reloads, so a dialog queued while an earlier round ran is
		// disposed too; with no reload there is still one round.
		for (int i = 0; i <= reloads; i++) {
			SwingUtilities.invokeAndWait(() -> {
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog) window.dispose();
				}
			});
		}
	}

	@Test
	void nameCheckFailsAnEmptyFolderOrABlankName() {
		assertFalse(nameCheck("Obsalia1", ""));
		// A name of spaces counts as blank even though its folder is given.
		assertFalse(nameCheck("  ", "tests"));
		assertEquals(2, reloads);
	}

	@Test
	void saveCheckFailsANameOfTheWorkspace() {
		// The name is refused because the workspace already holds it, with no file on disk.
		assertFalse(saveCheck("Atome2", List.of("Atome1", "Atome2"), ColorScheme.xml));
		assertEquals(1, reloads);
	}

	@Test
	void saveCheckFailsAnExistingFileOfTheSameFormatOnly() throws IOException {
		Files.createFile(dir.resolve("Atome3.xml"));
		assertFalse(saveCheck("Atome3", List.of(), ColorScheme.xml));
		assertEquals(1, reloads);
		// Only Atome3.xml exists, so the same name saved as xls passes and the reload count stays
		// at 1.
		assertTrue(saveCheck("Atome3", List.of(), ColorScheme.xls));
		assertEquals(1, reloads);
	}
}
