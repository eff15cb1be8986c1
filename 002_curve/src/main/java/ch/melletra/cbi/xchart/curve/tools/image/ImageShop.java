/*
 * Holds icons as static constants, each obtained by calling ImageLoader.loadSynchroneJar on
 * PATH_IN_JAR followed by a file name. All eight loads run once, when the class is first
 * initialized, so reading any one constant triggers every load.
 */
package ch.melletra.cbi.xchart.curve.tools.image;

import javax.swing.ImageIcon;

/**
 * Permet d'utiliser les images du jar
 *
 */
public class ImageShop {

	// images dans le jar
	private static final String PATH_IN_JAR = "ch/melletra/cbi/xychart/images/";

	/**
	 * Resource paths are joined by plain concatenation, so PATH_IN_JAR must keep its trailing
	 * slash.
	 */
	public static final ImageIcon SAVE = ImageLoader
			.loadSynchroneJar(PATH_IN_JAR + "save48.png");

	public static final ImageIcon LEGENDE = ImageLoader
			.loadSynchroneJar(PATH_IN_JAR + "legende48.png");

	public static final ImageIcon MARKER = ImageLoader
			.loadSynchroneJar(PATH_IN_JAR + "marker48.png");

	public static final ImageIcon AXEX = ImageLoader
			.loadSynchroneJar(PATH_IN_JAR + "axeX48.png");
	public static final ImageIcon AXEY = ImageLoader
			.loadSynchroneJar(PATH_IN_JAR + "axeY48.png");

	public static final ImageIcon PLUS = ImageLoader
			.loadSynchroneJar(PATH_IN_JAR + "plus48.png");
	public static final ImageIcon MOINS = ImageLoader
			.loadSynchroneJar(PATH_IN_JAR + "moins48.png");

	public static final ImageIcon BLACK_WHITE = ImageLoader
			.loadSynchroneJar(PATH_IN_JAR + "whiteBlack48.png");
}
