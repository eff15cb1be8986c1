/*
 * Builds a horizontal strip holding a BreakPanel and Save and Discard buttons, with fixed margins
 * and flexible gaps between them. The constructor creates the children first, then sets tooltips
 * and opacity. No listeners are added here, so callers reach the children through the getters to
 * wire their behaviour.
 */
package ui.breaks;

import javax.swing.Box;
import javax.swing.BoxLayout;

import ui.buttons.DiscardButton;
import ui.buttons.SaveButton;

public class BreakBox extends Box {

	
	
	
	

	//-----------------
	// Attributs
	//-----------------

	private	SaveButton			saveButton ;
	private	DiscardButton		discardButton ;
	private	BreakPanel			breakPanel ;
	
	
	

	
	//-----------------
	// Constructeur
	//-----------------

	public 	BreakBox ()		{
		
		// Parent
		super (BoxLayout.X_AXIS) ;
		
		// Initialisations
		createComponents () ;
		// Must follow createComponents, since configureToolTips dereferences both buttons and
		// would throw NullPointerException on null fields.
		configureToolTips () ;
		configure ();
		
	}
	
	
	
	
	//-----------------
	// Get/Set
	//-----------------
	
	public	DiscardButton 	getDiscardButton ()	{ return discardButton ; }
	public	SaveButton		getSaveButton ()		{ return saveButton ; }
	public	BreakPanel		getBreakPanel ()		{ return breakPanel ; }
	

	
	
	//-----------------
	// Init
	//-----------------

	private void createComponents ()	{
		
		// Construction composants
		saveButton 			= new SaveButton () ;
		discardButton 		= new DiscardButton () ;
		breakPanel 			= new BreakPanel () ;
		
		// Etats des boutons
		saveButton.setEnabled		(false);
		discardButton.setEnabled	(true);
	
		// Construction
		add (Box.createHorizontalStrut	(20)) ;
		add (breakPanel) ;
		add (Box.createHorizontalGlue()) ;
		add (saveButton) ;
		add (Box.createHorizontalGlue()) ;
		add (discardButton) ;
		add (Box.createHorizontalStrut	(20)) ;
		
	}
	
	private void  configureToolTips ()		{
		
		saveButton.setToolTipText 		("Data of this scanning will be kept, inserted in the Sample workspace and can be next assembvle to build a Testr") ;
		discardButton.setToolTipText 	("Data of this scanning will be definitevely lost") ;
		
	}

	private	void	configure ()	{
		
		setOpaque (true) ;
		
	}
	
}
