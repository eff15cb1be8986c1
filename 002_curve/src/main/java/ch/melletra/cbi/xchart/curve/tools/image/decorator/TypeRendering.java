package ch.melletra.cbi.xchart.curve.tools.image.decorator;

/**
 * How JImage fits its image into the component.
 */
public enum TypeRendering {

	/**
	 * As large as fits, centered, with the width/height ratio of the image.
	 */
	KEEP_RATIO;

}
