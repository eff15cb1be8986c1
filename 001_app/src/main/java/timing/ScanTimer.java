package timing;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import errors.ErrorLog;
import measure.MeasureListener;
import meter.PotentialMeter;

/**
 * One scan session: every period ms reads one potential from the meter and hands it to the measure
 * listeners, until count measures are read, the session is stopped or cancelled, or the meter
 * fails. The session listener is then told once.
 */
public class ScanTimer {
	private final long period;
	private final int count;
	private final SessionListener listener;
	// Listeners may be added from the event thread while the session runs.
	private final List<MeasureListener> measureListeners = new CopyOnWriteArrayList<>();
	// Counted down by stop or cancel, which also wakes the waiting tick.
	private final CountDownLatch ending = new CountDownLatch(1);
	private volatile SessionStatus request;

	public ScanTimer(long period, int count, SessionListener listener) {
		this.period = period;
		this.count = count;
		this.listener = listener;
	}

	public void addMeasureListener(MeasureListener l) {
		measureListeners.add(l);
	}

	/**
	 * Runs the session on the calling thread until it ends.
	 */
	public void run() {
		int measures = 0;
		SessionStatus status;
		try (PotentialMeter meter = new PotentialMeter()) {
			while (measures < count && !ending.await(period, TimeUnit.MILLISECONDS)) {
				float value = meter.read();
				measures++;
				for (MeasureListener l : measureListeners) {
					l.onMeasure(value);
				}
			}
			// A stop or cancel asked at the last measure still wins over completion.
			status = request != null ? request : SessionStatus.COMPLETED;
		} catch (IOException e) {
			ErrorLog.log("Scan: the meter failed after " + measures + " measures", e);
			status = SessionStatus.FAILED;
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			status = SessionStatus.CANCELLED;
		}
		listener.onSessionEnded(new SessionEvent(status, measures));
	}

	public void stop() {
		end(SessionStatus.STOPPED);
	}

	public void cancel() {
		end(SessionStatus.CANCELLED);
	}

	private synchronized void end(SessionStatus status) {
		// The first request decides.
		if (request == null) {
			request = status;
			ending.countDown();
		}
	}
}
