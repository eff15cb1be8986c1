package device;

import colors.ColorScheme;

import java.io.File;

/**
 * Where and how an item is saved: its name, its folder and its file format.
 */
public class DeviceSetup {
	private String name;
	private String folder;
	private ColorScheme colorScheme;
	private boolean valid;

	public DeviceSetup(String name, String folder, ColorScheme colorScheme) {
		this.name = name;
		this.folder = folder;
		this.colorScheme = colorScheme;
		this.valid = true;
	}

	public String getName() {
		return name;
	}

	public String getFolder() {
		return folder;
	}

	public void setFolder(String folder) {
		this.folder = folder;
	}

	public ColorScheme getColorScheme() {
		return colorScheme;
	}

	public void setColorScheme(ColorScheme colorScheme) {
		this.colorScheme = colorScheme;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	/**
	 * The file: folder, name and the format as extension.
	 */
	public String getPath() {
		return folder + File.separator + name + "." + colorScheme.name();
	}
}
