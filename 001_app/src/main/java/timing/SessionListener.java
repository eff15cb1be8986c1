package timing;

/**
 * Told once, on the scan thread, when a scan session ends.
 */
public interface SessionListener {

	void onSessionEnded(SessionEvent event);
}
