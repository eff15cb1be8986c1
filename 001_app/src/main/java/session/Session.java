package session;

import app.model.DataStore;

/**
 * The one workspace of the running program.
 */
public class Session {
	private static final Session instance = new Session();

	private final DataStore workspace = new DataStore();

	public static Session getInstance() {
		return instance;
	}

	public DataStore getWorkspace() {
		return workspace;
	}
}
