package errors;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Shows an error message to the user, on the event dispatch thread, and logs it.
 */
public class ErrorDialog {

	public static void show(String message) {
		ErrorLog.log(message);
		SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE));
	}
}
