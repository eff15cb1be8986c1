package ui.measure;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;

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
	public void	actionPerformed (ActionEvent arg0) {

		long	millis = System.currentTimeMillis() ;
		panel.elapsedMillis	= millis - panel.startTime ;
		// The duration is read as an instant after the epoch. Only MINUTE and SECOND are taken
		// from it, so whole hours are dropped.
		panel.calendar.setTimeInMillis (panel.elapsedMillis) ;
		panel.minutes = panel.calendar.get (Calendar.MINUTE) ;
		panel.seconds = panel.calendar.get (Calendar.SECOND) ;
		
		// Dessin
		panel.repaint () ;  	// -> paintComponent ()
		
	}

}
