/*
 * Asks for a library path and name while showing the element states of a given Context in an
 * ElementStatePanel. The constructor builds the path field, name field and panel, wires the path
 * button to ConvertTestOpenListener, registers listeners and displays itself. getPath and getName
 * read the live fields and fall back to the constructor values while those are null. reload
 * rebuilds the dialog with the current name and absolute path and the same Context.
 */
package ui.convert.test;

import app.gui.state.ElementStatePanel;

import app.model.AppOptions;

import icons.IconSet;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;

import core.Context;
import images.Images;
import ui.base.BaseDialog;
import ui.base.Defaults;
import ui.path.PathField;
import ui.path.SamplePathField;
import ui.resolve.NameSource;
import ui.resolve.SplitSource;

public class ConvertTestDialog	extends BaseDialog implements SplitSource, NameSource	{
	
	
	
	
	
	//------------------
	// Attributs
	//------------------
	
	private	ActionListener 		okListener ;
	private ActionListener 		cancelListener ;
	
	private	AppOptions			options ;
	private	String				defaultName ;
	private	String 				defaultPath ;
	/**
	 * This class only hands the Context to the element panel and, on reload, to the rebuilt
	 * dialog.
	 */
	private	Context             context ;
	
	/**
	 * Package-private so ConvertTestCloseListener can set it. It stays false until Cancel is pressed
	 * or the window is closed.
	 */
	boolean 					confirmed ;
	
	SamplePathField				pathField ;
	private	PathField 			nameField ;
	private	ElementStatePanel<Context> elementPanel ;
	
	public	static final	Dimension	DEFAULT_SIZE	= new Dimension (50, 50) ;
	
	
	
	
	//-----------------
	// Constructeur
	//-----------------
	
	public ConvertTestDialog	(String defaultName, 
								 String defaultPath, 
									
								 ActionListener okListener, 
								 ActionListener cancelListener,
								 Context context,
								 AppOptions options)	{
		
		// Parent
		super (Defaults.DEFAULT, Defaults.DEFAULT, "Convert Test to Library", Images.convertIcon, createWindowSize ()) ;
		
		// Initialisations
		this.okListener = okListener ;
		this.cancelListener = cancelListener ;
		this.options = options ;
		this.context = context ;
		this.defaultName = defaultName ;
		this.defaultPath = defaultPath  ;
		
		// Path
		pathField = new SamplePathField (defaultPath, "Library", options) ;
		
		// Name
		nameField = new PathField (defaultName, "Library", IconSet.libraryIcon) ;
		
		// Liste
		elementPanel = new ElementStatePanel<Context>(context, "") ;
		
		// Confirmation
		confirmed = false ;
		
		// Listener
		pathField.getButton().addActionListener (new ConvertTestOpenListener(this, options)) ;
		
		// Contenu
		addContent 		(buildContent ()) ;
		addOkListener (okListener) ;
		// The close listener is created inline and added before the caller's cancelListener; it
		// sets confirmed and disposes the dialog.
		addCancelListener (createCloseListener ()) ;
		addCancelListener (cancelListener) ;
		
		// Focus par defaut
		requestFocusInWindow () ;
		
		// Affichage
		display () ;
		
	}
	
	
	
	
	//-----------------
	// Refresh
	//-----------------
	
	@Override
	public void 	reload ()	{
		
		// Parametres precedents
		String 		fileName  = getName() ;
		// A relative path is made absolute against the working directory before the rebuilt dialog
		// receives it.
		String 		pathName  =	new File(getPath()).getAbsolutePath() ;
		
		// Recreer la boite avec les memes parametres
		dispose() ;
		// The same Context object and listeners are reused; only name and path are taken from the
		// current fields.
		new ConvertTestDialog (fileName, pathName, okListener, cancelListener, context, options);

	}

	

	
	//-----------------
	// Get/Set
	//-----------------
	
	@Override
	public	String 		getPath ()			{
		
		if (pathField != null) 	return pathField.getFile().toString();
		else					return defaultPath ;
		
	}
	
	@Override
	public String 		getName ()			{
		
		// The name comes from the Library name field, not from the window's component name.
		if (nameField != null)	return nameField.getValue() ;
		else					return defaultName ;
		
	}
		
	public	SamplePathField		getFileChooser ()		 {
		return pathField ;
	}
	
	
	
	
	//-----------------
	// Construction
	//-----------------

	private	JComponent buildContent ()	{
				
		Box box = Box.createVerticalBox() ;
		box.add (pathField) ;
		box.add (nameField) ;
		
		JPanel panel = new JPanel() ;
		panel.setLayout (new BorderLayout()) ;
		panel.add (box, BorderLayout.NORTH) ;
		panel.add (elementPanel, BorderLayout.CENTER) ;
		// Width follows the panel's own preferred and maximum widths; only the height of both is
		// pinned to 400 pixels.
		elementPanel.setPreferredSize (new Dimension (elementPanel.getPreferredSize().width, 400)) ;
		elementPanel.setMaximumSize   (new Dimension (elementPanel.getMaximumSize().width,   400)) ;
		
		
		return panel ;
		
	}
	
	private ActionListener createCloseListener () 	{
		return new ConvertTestCloseListener (this);
	}

	private static	Dimension 	createWindowSize()	{
		// 1275 by 680, taller than the 550 used by the samples dialog.
		return new Dimension (1275, 680) ;
	}
	
}
