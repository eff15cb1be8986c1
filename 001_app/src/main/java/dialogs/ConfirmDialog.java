package dialogs;

import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import ui.base.Defaults;

/**
 * A yes/no question, asked on the event dispatch thread. Yes runs the confirm action, no (or
 * closing the question) the decline action.
 */
public class ConfirmDialog {

	private final String message;
	private final ActionListener confirm;
	private final ActionListener decline;

	public ConfirmDialog(String message, ActionListener confirm) {
		this(message, confirm, Defaults.NO_ACTION);
	}

	public ConfirmDialog(String message, ActionListener confirm, ActionListener decline) {
		this.message = message;
		this.confirm = confirm;
		this.decline = decline;
		if (SwingUtilities.isEventDispatchThread()) {
			ask();
		} else {
			SwingUtilities.invokeLater(this::ask);
		}
	}

	private void ask() {
		// Owned by the active window, so it stays above an always-on-top scan window.
		int answer = JOptionPane.showConfirmDialog(KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(),
				message, "Confirm", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
		ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "Confirm");
		if (answer == JOptionPane.YES_OPTION) {
			confirm.actionPerformed(event);
		} else {
			decline.actionPerformed(event);
		}
	}
}
