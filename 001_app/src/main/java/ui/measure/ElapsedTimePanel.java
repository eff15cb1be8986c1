/*
 * Shows the time elapsed since construction in minutes and seconds, in a large serif font. A Swing
 * timer ticking every second runs ElapsedTimeListener, which writes the package-private time
 * fields and repaints. paintComponent then draws those fields, and stop halts the ticks so the
 * display keeps its last value.
 */
package ui.measure;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.Timer;

public class ElapsedTimePanel extends JPanel {

	
	
	
	
	//------------------
	// Attributs
	//------------------
	
	private	Timer	timer ;
	private	Font	font ;
	
	/**
	 * Set once in configure, so elapsed time is measured from when the panel is built.
	 */
	long			startTime ;
	long			elapsedMillis ;
	int				minutes ;
	int				seconds ;
	
	
	

	
	//-----------------
	// Constructeur
	//-----------------
	
	public 			ElapsedTimePanel ()			{
		
		// Configuration
		configure ();
		
	}
	
	
	
	
	//------------------
	// Redessiner
	//------------------

	@Override
	public void 	paintComponent (Graphics g)	{
		
		// Parent
		super.paintComponent(g);
		
		// Dessin
		drawElapsed ((Graphics2D) g) ;
		
	}



	
	//-----------------
	// Timer
	//-----------------
	
	public void  		stop ()		{ timer.stop() ; }

	
	
	
	
	//--------
	// Config
	//--------

	private void	 	configure ()				{
		
		// Bordure
		setBorder	(BorderFactory.createTitledBorder("Time elapsed [mm:ss]")) ;
		
		// Police
		font = new Font ("serif", Font.PLAIN, 30) ;
		
		// Timer et son gestionnaire d'événements
		timer = new Timer (1000, new ElapsedTimeListener(this));  
		timer.start();
 
		// The timer was started just before, but its first tick is scheduled one second later,
		// after startTime is set.
		startTime = System.currentTimeMillis() ;
		elapsedMillis = 0 ;
		
	}
	
	
	
	
	//-----------------
	// Dessin
	//-----------------
	
	private void drawElapsed (Graphics2D g)	{

		int y = 65 ;
		int x = 47 ;
		
		// Antialiasing
		g.setRenderingHint (RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

		// Dessiner le temps écoulé
		g.setFont (font) ;
		// Values are not zero-padded: 125,400 ms gives minutes 2 and seconds 5, drawn as "2 : 5".
		g.drawString (minutes + " : " + seconds, x, y) ;
		
		// Antialiasing à off
		g.setRenderingHint (RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF) ;
		
	}
			

	
}
