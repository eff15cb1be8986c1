package scanhost;

/**
 * The window that starts a scan and gets told how it goes.
 */
public interface ScanHost {
	void onScanStarted();

	void onScanClosed();

	void onScanFailed();
}
