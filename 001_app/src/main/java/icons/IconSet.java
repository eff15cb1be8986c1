package icons;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import ch.melletra.cbi.xchart.curve.tools.image.ImageLoader;

/**
 * The program's small icons, loaded once from the jar. Each is a plain placeholder for now: an
 * unset flag or an unavailable salt shows an empty frame, every other icon a filled square.
 */
public class IconSet {

	private static final String PLACEHOLDER = "icons/placeholder.png";
	private static final String MISSING = "icons/missing.png";

	// Solutions
	public static final ImageIcon HENNIEZ = load(PLACEHOLDER);
	public static final ImageIcon KNO3 = load(PLACEHOLDER);
	public static final ImageIcon NA_SESQ = load(PLACEHOLDER);
	public static final ImageIcon UNAVAILABLE = load(MISSING);

	// State flags, per solution, and an unset flag
	public static final ImageIcon HENNIEZ_A = load(PLACEHOLDER);
	public static final ImageIcon HENNIEZ_B = load(PLACEHOLDER);
	public static final ImageIcon HENNIEZ_C = load(PLACEHOLDER);
	public static final ImageIcon KNO3_A = load(PLACEHOLDER);
	public static final ImageIcon KNO3_B = load(PLACEHOLDER);
	public static final ImageIcon KNO3_C = load(PLACEHOLDER);
	public static final ImageIcon NA_SESQ_A = load(PLACEHOLDER);
	public static final ImageIcon NA_SESQ_B = load(PLACEHOLDER);
	public static final ImageIcon NA_SESQ_C = load(PLACEHOLDER);
	public static final ImageIcon MISSING_A = load(MISSING);
	public static final ImageIcon MISSING_B = load(MISSING);
	public static final ImageIcon MISSING_C = load(MISSING);

	// Tabs of the matching results
	public static final ImageIcon GRAPHS_TAB = load(PLACEHOLDER);
	public static final ImageIcon FIRST_SALT_TAB = load(PLACEHOLDER);
	public static final ImageIcon SECOND_SALT_TAB = load(PLACEHOLDER);
	public static final ImageIcon THIRD_SALT_TAB = load(PLACEHOLDER);

	// Forms and buttons
	public static final ImageIcon NAME = load(PLACEHOLDER);
	public static final ImageIcon OPTIONS = load(PLACEHOLDER);
	public static final ImageIcon STAIN = load(PLACEHOLDER);
	public static final ImageIcon buttonIcon = load(PLACEHOLDER);
	public static final ImageIcon libraryIcon = load(PLACEHOLDER);

	public static JLabel createLabel(ImageIcon icon) {
		return new JLabel(icon);
	}

	private static ImageIcon load(String path) {
		return ImageLoader.loadSynchroneJar(path);
	}
}
