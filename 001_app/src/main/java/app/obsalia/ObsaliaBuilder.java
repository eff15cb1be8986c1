/*
 * Builds an obsalia from selected atoms. run first checks that the selection holds exactly three
 * atoms, one each of Henniez, KNO3 and NaSesq, all of one size that is Atome.TEST_SIZE or 901, and
 * shows an error otherwise. A valid selection opens a ConvertSamplesDialog with a numbered default
 * name, the stored obsalia folder and the atoms grouped by ElementGrouper, with an
 * ObsaliaOkListener and an ObsaliaCancelListener attached.
 */
package app.obsalia;

import ui.group.ElementGrouper;

import project.ProjectContext;

import app.model.DataStore;

import lists.AtomeList;

import atoms.Atome;
import atome.AtomeInfo;
import chemistry.Element;

import core.Context;

import model.state.ElementState;

import tabs.TabbedView;

import util.NameBuilder;

import errors.ErrorDialog;
import errors.ErrorLog;

import ui.convert.samples.ConvertSamplesDialog;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JList;

public class ObsaliaBuilder implements Runnable{
	DataStore workspace;
	ProjectContext context;
	private List<Atome> bralarex;
	AtomeList<Atome> atomeList;
	JList list;
	private TabbedView view;
	/**
	 * Static, so every builder numbers its default name from the same counter.
	 */
	private static AtomicInteger counter = new AtomicInteger(0);

	public ObsaliaBuilder(DataStore workspace, ProjectContext context, List<Atome> bralarex,
			AtomeList<Atome> atomeList, JList list, TabbedView view) {
		this.workspace = workspace;
		this.context = context;
		this.bralarex = bralarex;
		this.atomeList = atomeList;
		this.list = list;
		this.view = view;		
	}
	
	@Override
	public void run() {
		if(isValidSelection(bralarex)) {
			buildObsalia(bralarex, view);
		}else {
			// On an invalid selection this message is the only result; no dialog opens.
			ErrorDialog.show("You must select 3-element of size=61 or size=901 !\n" 
								+ "exactly one Henniez, one KNO3, one NaSesq\n"
								+ "in order to build a obsalia!");
		}
	}
	
	private void buildObsalia(List<Atome> bralarex, TabbedView view) {
		String name = NameBuilder.build("Obsalia", counter);
		// The dialog opens with the folder last stored for obsalias in the options.
		String path = workspace.getOptions().getObsaliaFolder();
		
		ObsaliaOkListener actionOK = new ObsaliaOkListener(this, bralarex, view);
		ActionListener actionCancel = new ObsaliaCancelListener(this);	
		
		List<ElementState> groups = ElementGrouper.group(bralarex);
		new ConvertSamplesDialog(name, path, actionOK, actionCancel, bralarex, groups, workspace.getOptions());			
	}
	
	private static List<String> namesOf(AtomeList<Context> atomeList) {
		List<String> names = new ArrayList<String>(atomeList.size());
		for (Context alloy : atomeList) {
			names.add(alloy.getSetup().getName());
		}
		return names;	
	}
	
	/** A obsalia needs three atoms, one per revelator, all of the same allowed size. */
	private static boolean isValidSelection(List<Atome> bralarex) {
		// The count is checked first, which also keeps hasSameSize's get(0) from running on an
		// empty list; the checks stop at the first failure.
		if (bralarex.size() !=3) {
			return false;
		}
		if (!hasRevelators(bralarex)) {
			return false;
		}
		
		if (!hasSameSize(bralarex)) {
			return false;
		}
		
		if (!hasAllowedSize(bralarex)) {
			return false;
		}
		
		return true;
	}

	/**
	 * Each flag is set once per matching atom. With exactly three atoms, all three flags are true
	 * only if there is one of each, so duplicates fail. Any other element is logged and fails the
	 * selection.
	 */
	private static boolean hasRevelators(List<Atome> bralarex) {
		boolean hasHenniez = false;
		boolean hasKNO3 = false;
		boolean hasNaSesq = false;
		for(Atome atome : bralarex) {
			Element e = atome.getSalt().getElement(); 
			switch (e) {
				case Henniez :
					hasHenniez = true;
					break;
				
				case KNO3 :
					hasKNO3 = true;
					break;
				
				case NaSesq :
					hasNaSesq = true;
					break;
		
			default:
				ErrorLog.log("AtomeToMysters : isToObsaliaCompatible : ne devrait pas de produire : revelateur inconnu: " + e.name());
				return false;
			}
			
		}
		// Example: Henniez, KNO3, KNO3 leaves hasNaSesq false and fails.
		return (hasHenniez && hasKNO3 && hasNaSesq);
	}
	
	private static boolean hasSameSize(List<Atome> bralarex) {
		// Every size is compared with the first: sizes 901, 901 and any other size fail at the
		// third atom.
		int size = bralarex.get(0).getInfo().getSize();
		for(Atome atome : bralarex) {
			AtomeInfo info = atome.getInfo();
			if (size != info.getSize()) {
				return false;
			}
		}
		return true;
	}
	
	private static boolean hasAllowedSize(List<Atome> bralarex) {
		for(Atome atome : bralarex) {
			AtomeInfo info = atome.getInfo();
			int size = info.getSize();
			// Sizes are already equal by this point, so in practice the first atom decides; any
			// size other than Atome.TEST_SIZE or 901 fails.
			if (size == Atome.TEST_SIZE || size== 901) {
			}else {
				return false;
			}
		}
		return true;
	}
}
