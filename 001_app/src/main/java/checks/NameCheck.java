package checks;

import errors.ErrorDialog;
import ui.resolve.NameSource;
import ui.resolve.SplitSource;

/**
 * Checks that a folder, and a name when one is given, were entered. When not, tells the user and
 * shows the dialog again.
 */
public class NameCheck implements Runnable {
	private SplitSource source;
	private NameSource names;
	private boolean valid;

	public NameCheck(SplitSource source, NameSource names) {
		this.source = source;
		this.names = names;
	}

	@Override
	public void run() {
		String path = names.getPath();
		String name = names.getName();
		// A null name means only the folder is checked.
		if (path.isEmpty()) {
			fail("No folder was given.");
		} else if (name != null && name.isBlank()) {
			fail("No name was given.");
		} else {
			valid = true;
		}
	}

	public boolean isValid() {
		return valid;
	}

	private void fail(String reason) {
		valid = false;
		ErrorDialog.show(reason);
		source.reload();
	}
}
