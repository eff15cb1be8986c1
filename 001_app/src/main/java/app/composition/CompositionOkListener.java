package app.composition;

import ui.convert.test.ConvertTestDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK of the conversion dialog: the builder checks the names and builds the composition.
 */
class CompositionOkListener implements ActionListener {
	final CompositionBuilder builder;

	CompositionOkListener(CompositionBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		builder.buildComposition((ConvertTestDialog) event.getSource());
	}
}
