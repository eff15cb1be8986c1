/*
 * Opens a PathSelector for the samples dialog when its path button is pressed, using the sample
 * path resolver built from the shared options.
 */
package ui.convert.samples;

import app.model.AppOptions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ui.path.PathSelector;
import ui.resolve.PathResolver;

class ConvertSamplesOpenListener implements ActionListener	{
	
	
	
	
	//-----------
	// Donnees
	//-----------
	
	final AppOptions				options ;
	final ConvertSamplesDialog dialog ;
	
	
	
	
	//-----------
	// Constructeur
	//-----------
	
	ConvertSamplesOpenListener (ConvertSamplesDialog dialog, AppOptions options)	{
		
		this.dialog = dialog ;
		this.options = options ;
		
	}
	
	
	
	
	//-----------
	// Ecouteur 
	//-----------
	
	@Override
	public void actionPerformed (ActionEvent e)		{
		
		// Starts from the field's current path and passes the dialog itself; a new selector is
		// created on every click.
		new PathSelector (PathResolver.forSamples(options), dialog, dialog.pathField.getPath());

	}

}
