/*
 * Collects a destination path and a list of per-element sample states, then turns them, together
 * with the given atoms, into a Context. The constructor stores its arguments, builds the path
 * field and sample list, wires the path button to ConvertSamplesOpenListener, registers the OK and
 * cancel listeners and shows itself. As a SplitSource and NameSource it reports the current path
 * and name, falling back to the constructor values while the fields are null. reload replaces the
 * dialog with a fresh one that carries over the current name, path and samples.
 */
package ui.convert.samples;

import app.model.AppOptions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

import atoms.Atome;
import chemistry.Element;
import colors.ColorScheme;
import device.DeviceSetup;
import core.Context;
import model.state.ElementState;
import model.state.Result;
import images.Images;
import ui.base.BaseDialog;
import ui.base.Defaults;
import ui.group.ElementGrouper;
import ui.group.SampleList;
import ui.path.SamplePathField;
import ui.resolve.NameSource;
import ui.resolve.SplitSource;

public class ConvertSamplesDialog 	extends BaseDialog implements SplitSource, NameSource	{
	
	
	
	
	
	//------------------
	// Attributs
	//------------------
	
	private	ActionListener		okListener ;
	private	ActionListener 		cancelListener ;
	
	private	AppOptions			options ;
	private	String				defaultName ;
	private String				defaultPath ;
	private	List<Atome>			atoms ;
	private	List<ElementState> states ;
	
	/**
	 * Package-private so ConvertSamplesCloseListener can set it. It stays false until Cancel is pressed
	 * or the window is closed.
	 */
	boolean 					confirmed ;
	
	private	SampleList			sampleList ;
	SamplePathField				pathField ;
	private	ActionListener      closeListener ;
	
	/**
	 * A public 50 by 50 constant; the window itself is sized 1275 by 550 by createWindowSize.
	 */
	public	static final	Dimension	DEFAULT_SIZE	= new Dimension (50, 50) ;
	
	
	
	
	//-----------------
	// Constructeur
	//-----------------
	
	public ConvertSamplesDialog (String defaultName, 
								 String defaultPath, 
									
								 ActionListener okListener, 
								 ActionListener cancelListener,
										
								 List<Atome> 	 atoms,
								 List<ElementState> states,
								
								 AppOptions options)	{
		
		// Parent
		super (Defaults.DEFAULT, Defaults.DEFAULT, "Convert Samples to Test", Images.convertIcon, createWindowSize ()) ;
		
		// Initialisations
		this.okListener = okListener ;
		this.cancelListener = cancelListener ;
		this.options = options ;
		this.atoms = atoms ;
		this.defaultName = defaultName ;
		this.defaultPath = defaultPath ;
		this.states = states ;
		
		// Path
		pathField = new SamplePathField (defaultPath, "Test", options) ;
		
		// Liste
		sampleList = new SampleList (defaultName, states, "Test", this, options) ;
		
		// Confirmation
		confirmed = false ;
		
		// Listener
		pathField.getButton().addActionListener (new ConvertSamplesOpenListener (this, options)) ;
		
		// Contenu
		createCloseListener () ;
		addContent 		(buildContent()) ;
		addOkListener (okListener) ;
		// closeListener must already be assigned by createCloseListener at this point.
		addCancelListener (closeListener) ;
		// The internal close listener and the caller's cancelListener are both passed to
		// addCancelListener, so the caller's handler sits alongside the one that sets confirmed
		// and disposes.
		addCancelListener (cancelListener) ;
		
		// Focus par defaut
		requestFocusInWindow () ;
		
		// Affichage
		display () ;
	}
	

	
	
	//-------------
	// Resultats
	//-------------
	
	public	Context		buildResult ()		{
		
		// Groupes d'bralarex
		Atome	firstGroup  = ElementGrouper.firstGroup(atoms) ;
		Atome	secondGroup = ElementGrouper.secondGroup(atoms) ;
		Atome	thirdGroup  = ElementGrouper.thirdGroup(atoms) ;
		
		// Titre liste echantillons
		String	name = getName () ;
		String	path = getPath() ;
		
		// Echantillons
		ElementState Henniez = getSampleInfo(Element.Henniez) ;
		ElementState KNO3    = getSampleInfo(Element.KNO3) ;
		ElementState NaSesq  = getSampleInfo(Element.NaSesq) ;
			
		// Resultats
		Result firstGroupResult  = Atome.combine(firstGroup, Henniez) ;
		// Each group is paired with one sample: the first with Henniez, the second with KNO3, the
		// third with NaSesq; the Context below keeps them in that order.
		Result secondGroupResult = Atome.combine(secondGroup, KNO3) ;
		Result thirdGroupResult  = Atome.combine(thirdGroup, NaSesq) ;
		ColorScheme colorScheme = pathField.getScheme() ;
		// name and path are read through getName and getPath, so they reflect edits made in the
		// dialog rather than the constructor defaults.
		DeviceSetup	deviceSetup = new DeviceSetup (name, path, colorScheme) ;
		// Side effect on the shared options: the chosen colour scheme is stored before the Context
		// is returned, even if the caller later discards it.
		options.setExtension(colorScheme);
	
		// Empaquetage des resultats
		Context context = new Context (firstGroupResult, secondGroupResult, thirdGroupResult, deviceSetup) ;
		return context ;
		
	}

	
	
	
	//-----------------
	// Refresh
	//-----------------
	
	@Override
	public void 	reload ()	{
		
		// Parametres precedents
		String 		fileName  = getName() ;
		// A relative path is resolved against the working directory here, so the rebuilt dialog
		// receives an absolute path.
		String 		pathName  = new File (getPath()).getAbsolutePath() ;
		// The list's current states are read before dispose, so edits made in this dialog carry
		// over to the rebuilt one.
		List<ElementState> states = sampleList.getSamples() ;
		
		// Recreer la boite avec les memes parametres
		dispose() ;
		// The new dialog displays itself from its constructor; no reference is kept, and this
		// instance stays disposed.
		new ConvertSamplesDialog (fileName, pathName, okListener, cancelListener, atoms, states,  options);

	}

	

	
	//-----------------
	// Get/Set
	//-----------------
	
	@Override
	public	String 		getPath ()			{
		
		// Reads the file chosen in pathField; defaultPath is used only while pathField is null.
		if (pathField != null) 	return pathField.getFile().toString();
		else					return defaultPath ;
		
	}
	
	@Override
	public String 		getName ()			{
		
		// Overrides Component.getName as well as the NameSource method, returning the test name
		// from the sample list.
		if (sampleList != null)	return sampleList.getTestName() ;
		else					return defaultName ;
		
	}
	
	public	ElementState	getSampleInfo (Element element)		{
		
		// Without the list, states is indexed by element.index() minus one, so an element whose
		// index is 1 reads states.get(0).
		if (sampleList != null)
			return sampleList.getSampleInfo(element) ;
		else
			return states.get(element.index()-1) ;
		
	}
	
	public SampleList		getSampleList	()				{
		return sampleList ;
	}
	
	public	SamplePathField		getFileChooser ()		 {
		return pathField ;
	}
	
	
	
	
	//-----------------
	// Construction
	//-----------------

	private JComponent 		buildContent () 	{
	
		// Panel
		JPanel panel = new JPanel() ;
		panel.setLayout (new BorderLayout()) ;
		panel.add (pathField,  BorderLayout.NORTH) ;
		panel.add (sampleList, BorderLayout.SOUTH) ;
		
		return panel;
		
	}
	
	private void createCloseListener () 	{
		// Kept in a field so the constructor can register it with addCancelListener right after
		// this call.
		closeListener =  new ConvertSamplesCloseListener (this) ;
	}
	
	private static	Dimension 	createWindowSize()	{
		return new Dimension (1275, 550) ;
	}
	
}
