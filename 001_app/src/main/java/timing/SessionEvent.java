package timing;

/**
 * The end of a scan session: its status and the number of measures read.
 */
public class SessionEvent {
	private final SessionStatus status;
	private final int measures;

	public SessionEvent(SessionStatus status, int measures) {
		this.status = status;
		this.measures = measures;
	}

	public SessionStatus getStatus() {
		return status;
	}

	@Override
	public String toString() {
		return status + " after " + measures + " measures";
	}
}
