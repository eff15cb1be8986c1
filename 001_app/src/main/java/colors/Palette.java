package colors;

import java.awt.Color;

/**
 * The program's own colours: PRIMARY for the live curve and the progress bar, textColor for text
 * drawn on the light panels.
 */
public class Palette {

	public static final Color PRIMARY = new Color(30, 144, 255);

	public static final Color textColor = new Color(0, 40, 90);
}
