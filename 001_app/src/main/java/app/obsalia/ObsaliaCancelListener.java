/*
 * Cancel handler for the obsalia dialog that only prints a line to standard output; the builder
 * passed in is not kept.
 */
package app.obsalia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ObsaliaCancelListener implements ActionListener {
	ObsaliaCancelListener(ObsaliaBuilder builder){}
	
	/**
	 * action du bouton Cancel
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		System.out.println("ChutierToMysters : actionCancel");
	}
}
