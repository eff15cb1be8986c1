package timing;

/**
 * Measures the time since it was built; toString gives it in ms.
 */
public class Stopwatch {
	private final long start = System.currentTimeMillis();

	public long elapsed() {
		return System.currentTimeMillis() - start;
	}

	@Override
	public String toString() {
		return elapsed() + " ms";
	}
}
