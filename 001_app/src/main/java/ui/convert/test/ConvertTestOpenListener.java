/*
 * Opens a PathSelector for the test dialog when its path button is pressed, using the test path
 * resolver built from the shared options.
 */
package ui.convert.test;

import app.model.AppOptions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ui.path.PathSelector;
import ui.resolve.PathResolver;

class ConvertTestOpenListener implements ActionListener	{
	
	
	
	
	//-----------
	// Donnees
	//-----------
	
	final AppOptions		options ;
	final ConvertTestDialog dialog ;
	
	
	
	
	//-----------
	// Constructeur
	//-----------
	
	ConvertTestOpenListener (ConvertTestDialog dialog, AppOptions options)	{
		
		this.dialog = dialog ;
		this.options = options ;
		
	}
	
	
	
	
	//-----------
	// Ecouteur 
	//-----------
	
	@Override
	public void actionPerformed (ActionEvent e)		{
		
		// Starts from the field's current path and passes the dialog itself; each click creates a
		// new selector.
		new PathSelector (PathResolver.forTest(options), dialog, dialog.pathField.getPath());

	}

}
