/*
 * Cancel handler that only prints a line to standard output; the builder passed in is not kept.
 */
package app.composition;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CompositionCancelListener implements ActionListener {
	CompositionCancelListener(CompositionBuilder compositionBuilder){}
	
	@Override
	public void actionPerformed(ActionEvent event) {		
		System.out.println("MystersToCompositions : actionCancel");
	}

}
