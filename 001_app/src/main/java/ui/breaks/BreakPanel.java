/*
 * Lays out a titled "Break" panel with Now and Delayed buttons and a numeric spinner in a
 * FlowLayout. The spinner's bounds come from static values set once when the class loads. The
 * constructor creates the components, then the tooltips, then icons, border, width and gap, and
 * exposes the three controls through getters so callers can attach listeners.
 */
package ui.breaks;

import ch.melletra.cbi.xchart.curve.tools.Sizes;

import java.awt.FlowLayout;

import icons.IconSet;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class BreakPanel extends JPanel {

	
	
	
	

	//-----------------
	// Attributs
	//-----------------

	private	SpinnerNumberModel	model ;
	private	JButton 			nowButton ;
	private	JButton 			delayedButton ;
	private	JSpinner 			intervalSpinner ;
	private	FlowLayout			layout;
	
	/**
	 * Inclusive upper bound of the spinner, so the model accepts whole values from 1 to 901.
	 */
	private	static	int			maxInterval ;
	private	static	int			defaultInterval ;
	
	static {
		maxInterval			= 901;
		defaultInterval		= 300;
	}
	
	
	
	
	//-----------------
	// Constructeur
	//-----------------
	
	public		BreakPanel ()	{

		// Initialisations
		createComponents () ;
		configureToolTips () ;
		configureLayout () ;
		
	}

	
	
	
	//-----------------
	// Get / Set
	//-----------------
	
	public		JButton				getNowButton ()			{ return nowButton; }
	public		JButton				getDelayedButton ()		{ return delayedButton; }
	public		JSpinner			getIntervalSpinner ()	{ return intervalSpinner; }
	
	
	
	
	//-----------------
	// Init
	//-----------------
	
	private		void 	createComponents ()		{
		
		// Modèle du spinner
		model	 		= new SpinnerNumberModel (defaultInterval,	1, maxInterval, 1) ;
		
		// Boutons
		nowButton 		= new JButton ("Now") ;
		delayedButton 	= new JButton ("Delayed") ;
		
		// Spinner
		intervalSpinner 		= new JSpinner (model) ;
		
		// Layout
		layout 			= new FlowLayout () ;
		setLayout (layout) ;
		
		// Construction
		add (nowButton) ;
		add (delayedButton) ;
		add (intervalSpinner) ;
		
	}

	private void 	configureToolTips ()	{
			
		nowButton.setToolTipText  		("Data of this scanning will be kept, inserted in the Sample workspace but not used to identify a Test alloy") ;
		delayedButton.setToolTipText   	("Performs a delayed break after the indicated number of measures") ;
		
	}

	private void 	configureLayout ()	{

		// Icones
		nowButton.setIcon		(IconSet.buttonIcon);
		delayedButton.setIcon	(IconSet.buttonIcon);

		// Proprietes
		setBorder			(BorderFactory.createTitledBorder("Break")) ;
		// Passes a width of 340 pixels for this panel to Sizes.setW.
		Sizes.setW  		(this, 340) ;
		
		// Layout
		layout.setHgap  	(20) ;

	}

}
