/*
 * Turns a context into a saved composition. run opens a ConvertTestDialog with a numbered default
 * name and the stored composition folder. buildComposition then checks the entered name, reads the
 * chosen file as atom elements, wraps them with the context in an AlloyList, saves it and shows it
 * in a new tab. The workspace options carry the scheme and folder from one dialog to the next.
 */
package app.composition;

import project.ProjectContext;

import app.gui.state.ElementStatePanel;

import app.model.DataStore;

import save.CompositionSaveTask;

import checks.AtomeSaveCheck;
import checks.NameCheck;

import alloy.AlloyList;
import alloy.AtomeElement;

import core.Context;

import colors.ColorScheme;

import tabs.TabbedView;

import util.AtomeFileReader;
import util.NameBuilder;

import errors.ErrorDialog;
import errors.ErrorLog;

import ui.convert.test.ConvertTestDialog;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Assertions;

/**
 * Opens the conversion dialog for one obsalia. Building happens in buildComposition after the
 * dialog returns.
 */
public class CompositionBuilder implements Runnable {
	private DataStore workspace;
	private ProjectContext context;
	private TabbedView view;
	private Context obsalia;
	private String compositionName;
	/**
	 * Static, so all builders share one counter and default names keep counting across instances.
	 */
	private static final AtomicInteger counter = new AtomicInteger(0);

	public CompositionBuilder(DataStore workspace, ProjectContext context, Context obsalia, TabbedView view) {
		this.workspace = workspace;
		this.context = context;
		this.obsalia = obsalia;
		this.view = view;
		// Fixed at construction; buildComposition may replace it with the entered name before
		// reopening the dialog.
		compositionName = NameBuilder.build("Composition", counter);
	}	

	@Override
	public void run() {
		CompositionOkListener listener = new CompositionOkListener(this);			
		ActionListener actionCancel = new CompositionCancelListener(this);
		String path = this.workspace.getOptions().getCompositionFolder();
		new ConvertTestDialog(compositionName, path, listener, actionCancel, obsalia, workspace.getOptions());

	}

	void buildComposition(ConvertTestDialog source) {
		//recup des noms des compositions pour contrôle
		List<String> names = namesOf(workspace.getCompositions());
		//check nom unicité
		NameCheck nameCheck = new NameCheck(source, source);
		nameCheck.run();	

		boolean validByName = nameCheck.isValid();
		ColorScheme scheme = source.getFileChooser().getScheme();
		// The scheme is stored in the options before the checks run, so it stays even when they
		// fail.
		workspace.getOptions().setExtension(scheme);
		
		if (validByName) {
			AtomeSaveCheck atomeCheck = new AtomeSaveCheck(source, source, names, scheme);
			atomeCheck.run();
			validByName = atomeCheck.isValid();
		}
		
		if (validByName){
			String filePath = source.getName();
			String path = source.getPath();	
			workspace.getOptions().setCompositionFolder(path);
			// The file is read here only to test it, and loadElements reads it again.
			if (isLoadable(filePath)) {	
				List<AtomeElement> elements = loadElements(filePath);
				System.out.println("obsalia " + obsalia);
				AlloyList compo = new AlloyList(obsalia, elements);				
				compo.getSetup().setFolder(path);
				compo.getSetup().setColorScheme(scheme);
				CompositionSaveTask compositionSaveTask = new CompositionSaveTask(compo);
				compositionSaveTask.run();
				if( compositionSaveTask.isSaved() ){
					// On success the obsalia is discarded and then registered again in the tests.
					workspace.getMysters().discard(obsalia);
					workspace.getMysters().register(obsalia);
				}else {
					String mess = "Savingt \n" + compo.getSetup().getName() + "\n failed in \n" + path;
					ErrorDialog.show(mess);
				}
				
				String tabTitle = compo.getSetup().getName();
				ElementStatePanel panel = new ElementStatePanel<AlloyList>(compo, tabTitle);
				view.addView(panel, tabTitle);

				// The composition is shown and added to the workspace even if its save failed.
				workspace.getCompositions().add(compo);
				
				List<AlloyList> compositions = context.getSession().getWorkspace().getCompositions();	
			}else {
				// not a readable test file: ask again with the entered name
				compositionName = source.getName();
				run();
			}
		}
	}	


	/**
	 * Any exception from reading counts as not loadable; the elements read are discarded.
	 */
	public static boolean isLoadable(String filePath) {
		try {
			  AtomeFileReader.read(filePath);
			  return true;
		}catch (Exception ex) {
			return false;
		}
	}

	public static List<AtomeElement> loadElements(String filePath) {
		try {
			return AtomeFileReader.read(filePath);
	    } catch (Exception ex) {
	    	ErrorLog.log("MystersToCompositions : toListElementAtomiques : Ne devrait jamais se produire!");
	    	// Assertions.fail throws an AssertionFailedError, so the null return is not reached;
	    	// callers are expected to test the path with isLoadable first.
	    	Assertions.fail("[MystersToCompositions] :panic error");
	    	return null;
	    }
	}
	
	private static List<String> namesOf(List<AlloyList> compositions) {
		// Keeps list order and duplicate names; an empty list gives an empty result.
		List<String> names = new ArrayList<String>(compositions.size());
		for (AlloyList alloy : compositions) {
			names.add(alloy.getSetup().getName());
		}
		return names;
	}

}
