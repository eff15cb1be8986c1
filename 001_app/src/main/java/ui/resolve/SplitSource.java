package ui.resolve;

/**
 * A dialog that can be shown again, with the values entered so far, after a failed check.
 */
public interface SplitSource {

	/**
	 * Disposes the dialog and opens a new one in its place.
	 */
	void reload();
}
