package plot;

/**
 * How a series is drawn: a continuous line, or points alone.
 */
public enum LineType {
	CONTINU, POINTS
}
