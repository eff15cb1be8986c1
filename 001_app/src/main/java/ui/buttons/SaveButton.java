package ui.buttons;

import javax.swing.JButton;

import icons.IconSet;

/**
 * Keeps the scanned data.
 */
public class SaveButton extends JButton {

	public SaveButton() {
		super("Save", IconSet.buttonIcon);
	}
}
