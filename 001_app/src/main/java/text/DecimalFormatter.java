package text;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number texts that do not depend on the user's locale.
 */
public class DecimalFormatter {

	/**
	 * A fraction rounded to at most digits decimals, with "." as separator and no trailing zeros:
	 * 0.4417 with 2 digits gives "0.44", 0.5 gives "0.5", 0.996 gives "1" and 0.001 gives "0".
	 */
	public static String fractionText(double v, int digits) {
		DecimalFormat format = new DecimalFormat("0." + "#".repeat(digits), DecimalFormatSymbols.getInstance(Locale.ROOT));
		format.setRoundingMode(RoundingMode.HALF_UP);
		return format.format(v);
	}
}
