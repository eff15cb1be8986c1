package util;

/**
 * Number formatting and comparison.
 */
public class Numbers {

	/**
	 * {@code value} with {@code digits} fraction digits, e.g. format(12.6, 0) gives "13".
	 */
	public static String format(double value, int digits) {
		return String.format("%." + digits + "f", value);
	}

	/**
	 * True when a and b differ by at most {@code tolerance}.
	 */
	public static boolean isClose(double a, double b, double tolerance) {
		return Math.abs(a - b) <= tolerance;
	}
}
