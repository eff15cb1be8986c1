package ui.resolve;

import app.model.AppOptions;

/**
 * The folder a folder chooser starts at when its field is empty: the last folder used for the
 * kind of item being saved.
 */
public class PathResolver {

	private final String folder;

	private PathResolver(String folder) {
		this.folder = folder;
	}

	/**
	 * A test converted to the library: the compositions folder.
	 */
	public static PathResolver forTest(AppOptions options) {
		return new PathResolver(options.getCompositionFolder());
	}

	/**
	 * Samples converted to a test: the tests (obsalia) folder.
	 */
	public static PathResolver forSamples(AppOptions options) {
		return new PathResolver(options.getObsaliaFolder());
	}

	/**
	 * Atoms, split from a test or digitized: the atoms folder.
	 */
	public static PathResolver forAtoms(AppOptions options) {
		return new PathResolver(options.getAtomFolder());
	}

	public String getFolder() {
		return folder;
	}
}
