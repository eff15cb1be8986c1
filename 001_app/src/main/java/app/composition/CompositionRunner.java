/*
 * Runs a fresh CompositionBuilder on the calling thread for each context in order, each opening
 * its own dialog.
 */
package app.composition;

import project.ProjectContext;

import app.model.DataStore;

import core.Context;

import tabs.TabbedView;

import java.util.List;

public class CompositionRunner {
	
	
	public static void runAll(List<Context> list, ProjectContext context, DataStore workspace, TabbedView view) {
		for (Context obsalia : list) {
			new CompositionBuilder(workspace, context, obsalia, view).run();
		}
	}
	
}
