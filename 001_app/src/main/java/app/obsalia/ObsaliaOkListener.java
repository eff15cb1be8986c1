/*
 * Handles OK on the samples conversion dialog: two checks in order, then building, saving and
 * registering the test. The name check runs first, so the save check never builds a file path from
 * an empty folder or a blank name. A check that fails has already told the user and reloaded the
 * dialog, so the listener only returns.
 */
package app.obsalia;

import app.gui.state.ElementStatePanel;
import atoms.Atome;
import checks.AtomeSaveCheck;
import checks.NameCheck;
import core.Context;
import errors.ErrorDialog;
import save.CompositionSaveTask;
import tabs.TabbedView;
import ui.convert.samples.ConvertSamplesDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

/**
 * OK of the conversion dialog: checks the name, builds the test from the dialog, saves it, adds it
 * to the workspace and opens its tab.
 */
class ObsaliaOkListener implements ActionListener {
	final ObsaliaBuilder builder;
	final TabbedView view;

	ObsaliaOkListener(ObsaliaBuilder builder, List<Atome> bralarex, TabbedView view) {
		this.builder = builder;
		this.view = view;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		ConvertSamplesDialog source = (ConvertSamplesDialog) event.getSource();
		NameCheck nameCheck = new NameCheck(source, source);
		nameCheck.run();
		if (!nameCheck.isValid()) {
			return;
		}
		List<String> names = builder.workspace.getMysters().getNames();
		AtomeSaveCheck saveCheck = new AtomeSaveCheck(source, source, names, source.getFileChooser().getScheme());
		saveCheck.run();
		if (!saveCheck.isValid()) {
			return;
		}
		Context obsalia = source.buildResult();
		// The folder is remembered before saving, whether or not the save succeeds.
		builder.workspace.getOptions().setObsaliaFolder(source.getPath());
		CompositionSaveTask task = new CompositionSaveTask(obsalia);
		task.run();
		// A failed save only shows an error; the test is still added to the workspace and its tab
		// opened.
		if (!task.isSaved()) {
			ErrorDialog.show("Saving\n" + obsalia.getSetup().getName() + "\n failed in \n" + source.getPath());
		}
		builder.workspace.getMysters().add(obsalia);
		String title = obsalia.getSetup().getName();
		view.addView(new ElementStatePanel<Context>(obsalia, title), title);
	}
}
