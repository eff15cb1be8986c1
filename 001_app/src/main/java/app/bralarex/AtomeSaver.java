/*
 * Saving atoms starts by opening one SplitSamplesFrame per context, each wired to a
 * SaveActionListener; when that listener accepts the input, it calls saveBralarex, which builds
 * the atoms, saves each one synchronously and adds it to the workspace's bralarex list.
 */
package app.bralarex;

import project.ProjectContext;

import app.model.AppOptions;
import app.model.DataStore;

import save.AtomeSaveTask;

import atoms.Atome;

import core.Context;

import colors.ColorScheme;

import ui.base.Defaults;

import errors.ErrorDialog;

import split.SplitSamplesFrame;

import java.awt.event.ActionListener;
import java.util.List;

public class AtomeSaver {

	public static <T extends Context> void saveAll(List<T> obsalia, ProjectContext context, DataStore workspace) {
		for (T test : obsalia) {
			saveOne(test, context, workspace);			
		}
		List<Atome> bralarex = context.getSession().getWorkspace().getBralarex();	
	}

	private static <T extends Context> void saveOne(T obsalia, ProjectContext context, DataStore workspace) {
		// The frame opens with the context's setup name and the atom folder last stored in the
		// options; cancelling does nothing.
		SaveActionListener actionOK = new SaveActionListener(workspace, obsalia);	
		AppOptions options = workspace.getOptions();
		
		ActionListener actionCancel = Defaults.NO_ACTION;
		String name = obsalia.getSetup().getName();
		String path = options.getAtomFolder();
		new SplitSamplesFrame<T>(name, path, actionOK, actionCancel, obsalia, options);
		
	}

	static <T extends Context> void saveBralarex(T obsalia, DataStore workspace,
			List<String> names, String path, ColorScheme scheme) {	
		List<Atome> bralarex = Atome.buildBralarex(obsalia, names, path, scheme);
		for (Atome atome : bralarex) {			
			/* on saveTask l'atome*/
			AtomeSaveTask task = new AtomeSaveTask(atome);
			task.run();
			if (task.isSaved()) {
			}else {
				ErrorDialog.show("Failed to save into 3-bralarex\n" + obsalia.getSetup().getName());
			}
			// The atom is added to the workspace whether or not its save succeeded; a failure only
			// shows a dialog naming the context.
			workspace.getBralarex().add(atome);
		}
	}
}
