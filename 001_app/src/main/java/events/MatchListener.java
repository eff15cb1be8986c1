package events;

/**
 * Receives one {@code MatchEvent} per matched item.<br>
 * Called from the pool threads that run the matching.
 */
public interface MatchListener {

	void onResult(MatchEvent event);
}
