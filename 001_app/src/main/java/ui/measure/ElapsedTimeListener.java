package ui.measure;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs on each timer tick: recomputes the elapsed time from the panel's start time and repaints
 * the panel.
 */
class ElapsedTimeListener implements ActionListener {

	
	
	
	//--------
	// Donnees
	//--------
	
	final ElapsedTimePanel	panel ;
	
	
	
	
	//-----------
	// Constructeur
	//-----------
	
	ElapsedTimeListener (ElapsedTimePanel panel) 	{
		this.panel = panel ;
	}
	
	
	
	
	//-----------
	// Ecouteur 
	//-----------
	
	@Override
	public void	actionPerformed (ActionEvent e) {

		long	millis = System.currentTimeMillis() ;
		panel.elapsedMillis	= millis - panel.startTime ;
		// Whole minutes, hours included, and the seconds left over, whatever the time zone.
		panel.minutes = (int) (panel.elapsedMillis / 60_000) ;
		panel.seconds = (int) (panel.elapsedMillis / 1000 % 60) ;
		
		// Dessin
		panel.repaint () ;  	// -> paintComponent ()
		
	}

}
