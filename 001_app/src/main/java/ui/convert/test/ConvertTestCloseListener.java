package ui.convert.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel and close handler: marks the dialog confirmed, then closes it.
 */
class ConvertTestCloseListener implements ActionListener	{
	
	
	
	
	//-----------
	// Donnees
	//-----------
	
	final ConvertTestDialog dialog ;
	
	
	
	
	//-----------
	// Constructeur
	//-----------
	
	ConvertTestCloseListener (ConvertTestDialog dialog)	{
		
		this.dialog = dialog ;
		
	}
	
	
	
	
	//-----------
	// Ecouteur 
	//-----------
	
	@Override
	public void actionPerformed (ActionEvent e)	{
				
		// Set before dispose, so code that checks confirmed once the window closes sees true.
		dialog.confirmed = true ;
		dialog.dispose() ;
		
	}

}
