/*
 * Holds one name and path for the checks to read through NameSource; the listener passed in is not
 * kept.
 */
package app.bralarex;

import ui.resolve.NameSource;

class SaveNames implements NameSource {
	final String name;
	final String path;
		
	SaveNames(SaveActionListener listener, String name, String path) {
		this.name = name;
		this.path = path;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getPath() {
		return path;
	}
}
