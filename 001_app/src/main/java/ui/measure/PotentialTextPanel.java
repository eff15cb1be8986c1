package ui.measure;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import org.junit.jupiter.api.Assertions;

import errors.ErrorLog;
import colors.Palette;
import text.DecimalFormatter;

/**
 * Shows a potential as a five-character integer part in a large font and two decimals in a smaller
 * one. setPotential turns a double into those two strings.
 */
public class PotentialTextPanel extends JPanel {

	
	
	
	
	//-----------------
	// Attributs
	//-----------------
	
	private	String 		integerPart ;		// -  933
	private	String 		decimalPart ;		// -  44
	private boolean		negative ;
	
	private Font		bigFont ;
	private Font		mediumFont ;
	private Font		smallFont ;
	
	
	
	//-----------------
	// Initialisations
	//-----------------
	
	public		PotentialTextPanel (String integerPart, String decimalPart)	{
	
		// Initialisation
		this.integerPart = integerPart ;
			this.decimalPart = decimalPart ;
		
		// Configuration
		configure () ;
				
	}
		
	
		
	
	//--------------------
	// Methodes graphiques
	//--------------------
	
	@Override
	public void 		paintComponent (Graphics g)		{
		
		// Parent
		super.paintComponent(g);

		// On dessine le texte
		drawText ((Graphics2D) g) ;
		
	}
	
	
	
	
	//-----------------
	// Modification
	//-----------------
	
	public void			setValue (String integer, String decimal, boolean negative)		{
		
		this.integerPart	= integer ;
		decimalPart			= decimal ;
		this.negative		= negative ;
		repaint () ;  		// -> paintComponent ()
		
	}
	
	/**
	 * Example: -933.4417 gives integer " -933", decimals "44" and negative true. These Assertions
	 * throw whatever the JVM flags, and the catch below does not handle that failure. Values of
	 * -10000 or below pass the first check but give a six-character integer part, which fails the
	 * length check.
	 */
	public	void	setPotential (double v)		{
		
		// V doit etre inferieur à 10000
		Assertions.assertTrue (v < 10000) ;

		// Est-ce negatif
		boolean negative = (v < 0) ;
		v = Math.abs(v) ;
		
		try	{
			
			// Partie entiere
			int intPart = (int) v ;							// -933
			// v is now the fraction in [0, 1). The branches below expect fractionText to return
			// "1", "0" or "0.xy". A one-digit "0.5" keeps "5", and padRight turns that into "50".
			v -= intPart ;									// .441 729 75 et des poussieres ...
			
			// Arrondi
			String str = DecimalFormatter.fractionText (v, 2) ;
			
			// Arrondir de .994999999 à .99 et non à 1.00 -> on tronque
			if (str.equals ("1"))
				str = "99" ;
			
			// Arrondir de 1.00499999999 à 1 et non à 0.99 -> on tronque
			else if	 (str.equals ("0"))
				str = "00" ;
			
			// On tronque "0.xy" à "xy"
			else
				str = str.substring (2, Math.min (4, str.length())) ;	// 0.99
			
			StringBuilder integer = new StringBuilder()	;
			integer.append (intPart)	;				// 933
			if (negative)
					integer.insert (0, "-") ;		// -933
			else	integer.insert (0, " ") ; 		//  933
			
			StringBuilder decimal = new StringBuilder()	;
			decimal.append (str) ;					// 44
			
			// On complete jusqu'a la longueur voulue
			padLeft  (integer,	" ", 5) ;			// longueur 5
			padRight (decimal,	"0", 2) ;			// longueur 2
			
			// Test
			Assertions.assertTrue (integer.length() == 5);
			// setValue is reached only with a five-character integer part and a two-character
			// decimal part.
			Assertions.assertTrue (decimal.length() == 2);
			
			// Affichage
			setValue (integer.toString(), decimal.toString(), negative);
		
		}
		catch  (NumberFormatException e)	{
						
			// Afficher "bug" si le format est mauvais
			setValue ("bug", "bug", false) ;
			
			// Message
			ErrorLog.log ("JPanelPotentielText : Error graphic : Pas grave , mais ne devrait jamais se produire!");
			
		}

	}
	
	
	
	
	//-----------------
	// Initiatlisation
	//-----------------
	
	private	void	configure ()	{
		
		// Bordure
		setBorder	(BorderFactory.createTitledBorder("Potential [mv]  (Ag-AgCl)")) ;
		
		// Création des polices		
		bigFont		= new Font ("Courier", Font.BOLD, 40) ;
		mediumFont	= new Font ("Courier", Font.BOLD, 20) ;
		smallFont	= new Font ("Courier", Font.BOLD, 10) ;
			
	}
	
	
		
	
	//-----------------
	// Dessin	
	//-----------------
	
	private void  drawText (Graphics2D g)	{

		int y = 70 ;
		int x = 0  ;
		
		// Antialiasing
		g.setRenderingHint (RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON) ;


		// Choix couleur
		g.setColor(Palette.textColor) ;
		
		// Dessiner la partie entiere
		g.setFont (bigFont) ;
		// The dot and the decimals are drawn at fixed offsets. They line up only because the
		// integer part always has five characters in a monospaced font.
		g.drawString (integerPart, x, y) ;

		// Dessiner "."
		g.setFont (mediumFont) ;
		g.drawString (".", x+120, y) ;
		
		// Dessiner décimales
		g.setFont (mediumFont) ;
		g.drawString (decimalPart, x+130, y);
			
		// Antialiasing à off
		g.setRenderingHint (RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
			
	}
	
	private static	void  	padLeft (StringBuilder s, String toAdd, int goalLength)	{
		
		while (s.length() < goalLength)
			s.insert(0, toAdd) ;
		
	}
	
	private static	void  	padRight (StringBuilder s, String toAdd, int goalLength)	{
		
		while (s.length() < goalLength)
			s.append(toAdd) ;
		
	}
	
}
