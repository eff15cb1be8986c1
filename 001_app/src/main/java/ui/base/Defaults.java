package ui.base;

import java.awt.Window;
import java.awt.event.ActionListener;

/**
 * Defaults shared by the dialogs: no owner window and no location reference, and an action that
 * does nothing.
 */
public class Defaults {

	/**
	 * Passed as owner and as location reference: the window has no owner and opens centred on
	 * the screen.
	 */
	public static final Window DEFAULT = null;

	/**
	 * For a button that only has to close its dialog, or a question whose answer needs nothing.
	 */
	public static final ActionListener NO_ACTION = event -> {};
}
