package checks;

import java.io.File;
import java.util.List;

import colors.ColorScheme;
import device.DeviceSetup;
import errors.ErrorDialog;
import ui.resolve.NameSource;
import ui.resolve.SplitSource;

/**
 * Checks that a name is new: no item of the workspace has it and no file of that name and format
 * is in the folder. When not, tells the user and shows the dialog again.
 */
public class AtomeSaveCheck implements Runnable {
	private SplitSource source;
	private NameSource names;
	private List<String> existingNames;
	private ColorScheme scheme;
	private boolean valid;

	public AtomeSaveCheck(SplitSource source, NameSource names, List<String> existingNames, ColorScheme scheme) {
		this.source = source;
		this.names = names;
		this.existingNames = existingNames;
		this.scheme = scheme;
	}

	@Override
	public void run() {
		String name = names.getName();
		// The file the item would be saved to.
		String file = new DeviceSetup(name, names.getPath(), scheme).getPath();
		if (existingNames.contains(name)) {
			fail("The name " + name + " is already used.");
		} else if (new File(file).exists()) {
			fail("The file " + file + " already exists.");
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
