package kinds;

import colors.ColorScheme;
import util.AtomeFileReader;

import java.io.File;

/**
 * The kinds of files a folder is loaded from: atoms, tests (obsalia) and library compositions.
 */
public enum DataKind {
	ATOME, OBSALIA, ALLIAGE;

	/**
	 * A file in one of the save formats (its extension).
	 */
	public boolean accepts(File file) {
		for (ColorScheme scheme : ColorScheme.values()) {
			if (file.getName().endsWith("." + scheme.name())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The item the file holds: an Atome, a Context or an AlloyList by kind.
	 */
	public Object read(File file) throws Exception {
		switch (this) {
		case ATOME:
			return AtomeFileReader.readAtome(file);
		case OBSALIA:
			return AtomeFileReader.readTest(file);
		default:
			return AtomeFileReader.readComposition(file);
		}
	}
}
