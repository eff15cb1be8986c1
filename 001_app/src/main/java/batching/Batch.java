package batching;

/**
 * Range of items from {@code start} to {@code end}, both 1-based and inclusive.
 */
public class Batch {

	private int start;
	private int end;

	public Batch(int start, int end) {
		this.start = start;
		this.end = end;
	}

	public int start() {
		return start;
	}

	/**
	 * Number of items, e.g. Batch(3, 5) holds 3.
	 */
	public int length() {
		return end - start + 1;
	}
}
