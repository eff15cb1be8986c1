package scanner;

import timing.ScanTimer;

/**
 * Runs the scan sessions on the meter; stop and cancel act on the session started last.
 */
public class ScannerManager {
	private static final ScannerManager instance = new ScannerManager();

	private volatile ScanTimer timer;

	private ScannerManager() {
	}

	public static ScannerManager getInstance() {
		return instance;
	}

	/**
	 * Runs the session on the calling thread until it ends.
	 */
	public void start(ScanTimer scanTimer) {
		timer = scanTimer;
		scanTimer.run();
	}

	/**
	 * Ends the session, keeping its measures.
	 */
	public void stop() {
		if (timer != null) {
			timer.stop();
		}
	}

	/**
	 * Ends the session, whose measures are dropped.
	 */
	public void cancel() {
		if (timer != null) {
			timer.cancel();
		}
	}
}
