package events;

/**
 * A task that publishes its results to {@code MatchListener}s while it runs.
 */
public interface ListenableRunnable extends Runnable {

	void addListener(MatchListener listener);

	void removeListener(MatchListener listener);
}
