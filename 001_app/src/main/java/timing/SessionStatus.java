package timing;

/**
 * How a scan session ended: all measures read, stopped (the measures are kept), cancelled (they
 * are dropped) or the meter failed.
 */
public enum SessionStatus {
	COMPLETED, STOPPED, CANCELLED, FAILED
}
