package images;

import javax.swing.ImageIcon;

import ch.melletra.cbi.xchart.curve.tools.image.ImageLoader;

/**
 * The icons of the windows and of the result tabs, loaded once from the jar. Each is a plain
 * placeholder for now.
 */
public class Images {

	private static final String PLACEHOLDER = "icons/placeholder.png";

	public static final ImageIcon convertIcon = ImageLoader.loadSynchroneJar(PLACEHOLDER);
	public static final ImageIcon SPLIT_SAMPLES = ImageLoader.loadSynchroneJar(PLACEHOLDER);
	public static final ImageIcon SALTS_TAB = ImageLoader.loadSynchroneJar(PLACEHOLDER);
	public static final ImageIcon PROPOSALS_TAB = ImageLoader.loadSynchroneJar(PLACEHOLDER);
}
