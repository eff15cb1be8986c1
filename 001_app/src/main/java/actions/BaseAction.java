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
	private ProjectContext context;

	public BaseAction(DataStore workspace, ProjectContext context) {
		this.workspace = workspace;
		this.context = context;
	}

	public abstract void execute();

	public abstract void setPath(String path);

	public abstract AtomeList<T> getList();

	public abstract DataKind getKind();

	public abstract String getTitle();

	public abstract String getPath();

	public DataStore getWorkspace() {
		return workspace;
	}

	public ProjectContext getContext() {
		return context;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		JFileChooser chooser = new JFileChooser(getPath());
		chooser.setDialogTitle(getTitle());
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (chooser.showOpenDialog(context) == JFileChooser.APPROVE_OPTION) {
			load(chooser.getSelectedFile());
		}
	}

	/**
	 * Reads every file of this kind in the folder; a file that can't be read is logged and left
	 * out.
	 */
	@SuppressWarnings("unchecked")
	public void load(File folder) {
		setPath(folder.getAbsolutePath());
		File[] files = folder.listFiles(getKind()::accepts);
		Arrays.sort(files);
		for (File file : files) {
			try {
				getList().add((T) getKind().read(file));
			} catch (Exception e) {
				ErrorLog.log("DiscoveryMat : Load : " + file, e);
			}
		}
		execute();
	}
}
