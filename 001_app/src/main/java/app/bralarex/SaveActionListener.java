/*
 * Handles the OK of a SplitSamplesFrame: it copies the frame's settings into the options and
 * builds the list of names to save, then saves only after a folder check and a check of every name
 * have passed.
 */
package app.bralarex;

import app.model.AppOptions;
import app.model.DataStore;

import checks.AtomeSaveCheck;
import checks.NameCheck;

import ui.resolve.NameSource;

import core.Context;

import colors.ColorScheme;

import util.NameBuilder;

import split.SplitSamplesFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

class SaveActionListener implements ActionListener {
	final DataStore workspace;
	final Context obsalia;

	SaveActionListener(DataStore workspace, Context obsalia) {
		this.workspace = workspace;
		this.obsalia = obsalia;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// The event source must be a SplitSamplesFrame, otherwise the cast throws a
		// ClassCastException.
		SplitSamplesFrame source = (SplitSamplesFrame) event.getSource();
		String seed = source.getName();
		String path = source.getPath();	
		boolean withSize = source.isSize();
		boolean withTimestamp = source.isTimestamp();
		boolean withStain = source.isStain();
		ColorScheme scheme = source.getPathChooser().getScheme();
		// Options are updated before any check runs, so the chosen scheme and folder stay stored
		// even when saving is refused; saveOne reads that folder when it opens the next frame.
		workspace.getOptions().setExtension(scheme);
		applySettings(workspace.getOptions(), source);
		boolean keepSolution = true;
		List<String> names = NameBuilder.build(obsalia, seed, keepSolution, withSize, withStain, withTimestamp);
		boolean folderGiven = checkFolder(path, source);
		// checkNames runs only if the folder check passed. Nothing is saved unless every generated
		// name passes.
		if (folderGiven && checkNames(names, path, source, workspace, scheme)) {		
			AtomeSaver.saveBralarex(this.obsalia, workspace, names, path, scheme);
		}		
	}
	
	private void applySettings(AppOptions options, SplitSamplesFrame source) {
		source.getNameField().getOptionsPanel().applyToModel();
		options.setAtomFolder(source.getPath());
	}

	/**
	 * Checks every generated name against the already known ones.
	 */
	private boolean checkNames(List<String> names, String path, SplitSamplesFrame source, DataStore workspace, ColorScheme scheme) {
		// The known names are read once, before any atom of this batch is saved, and the loop
		// stops at the first name that fails.
		List<String> existingNames = workspace.getBralarex().getNames();
		for (String name : names) {			
			AtomeSaveCheck check = new AtomeSaveCheck(source, namesFor(name, path), existingNames, scheme);
			check.run();
			if (!check.isValid()) {
				return false;
			}
		}
		return true;
	}

	private boolean checkFolder(String path, SplitSamplesFrame source) {
		// A null name makes this check see only the path.
		NameCheck check = new NameCheck(source, namesFor(null, path));
		check.run();
		return check.isValid();
	}

	private NameSource namesFor(String name, String path) {
		return new SaveNames(this, name, path);
	}
}
