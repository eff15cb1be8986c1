package actions;

import app.model.DataStore;
import errors.ErrorLog;
import kinds.DataKind;
import lists.AtomeList;
import project.ProjectContext;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;

import javax.swing.JFileChooser;

/**
 * Loads every file of one kind from a folder the user picks into a workspace list, then lets the
 * subclass refresh the navigator.
 */
public abstract class BaseAction<T> implements ActionListener {
	private DataStore workspace;
	private ProjectContext session;

	public BaseAction(DataStore workspace, ProjectContext session) {
		this.workspace = workspace;
		this.session = session;
	}

	public abstract void execute();

	public abstract void loadFrom(String path);

	public abstract AtomeList<T> getLoader();

	public abstract DataKind getKind();

	public abstract String getTitle();

	public abstract String getPath();

	public DataStore getWorkspace() {
		return workspace;
	}

	public ProjectContext getSession() {
		return session;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		JFileChooser chooser = new JFileChooser(getPath());
		chooser.setDialogTitle(getTitle());
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (chooser.showOpenDialog(session) == JFileChooser.APPROVE_OPTION) {
			load(chooser.getSelectedFile());
		}
	}

	/**
	 * Reads every file of this kind in the folder; a file that can't be read is logged and left
	 * out.
	 */
	@SuppressWarnings("unchecked")
	public void load(File folder) {
		loadFrom(folder.getAbsolutePath());
		File[] files = folder.listFiles(getKind()::accepts);
		Arrays.sort(files);
		for (File file : files) {
			try {
				getLoader().add((T) getKind().read(file));
			} catch (Exception e) {
				ErrorLog.log("DiscoveryMat : Load : " + file, e);
			}
		}
		execute();
	}
}
