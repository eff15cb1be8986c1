package chemistry;

/**
 * The three solutions a sample is measured in, in the order a test pairs them with its atoms.
 */
public enum Element {
	Henniez, KNO3, NaSesq;

	/**
	 * 1-based position: Henniez is 1.
	 */
	public int index() {
		return ordinal() + 1;
	}

	public static int count() {
		return values().length;
	}
}
