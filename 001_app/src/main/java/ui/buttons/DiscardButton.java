/*
 * A Discard button with the shared button icon; it adds no behaviour.
 */
package ui.buttons;

import javax.swing.JButton;

import icons.IconSet;

/**
 * Drops the scanned data.
 */
public class DiscardButton extends JButton {

	public DiscardButton() {
		super("Discard", IconSet.buttonIcon);
	}
}
