package text;

/**
 * One line of text made of columns, each padded to its width.
 */
public class TextCell {

	private StringBuilder line = new StringBuilder();

	/**
	 * Left-aligned, padded with spaces to {@code width}; longer text is kept whole.
	 */
	public void addColumn(Object text, int width) {
		line.append(String.format("%-" + width + "s", text));
	}

	@Override
	public String toString() {
		return line.toString();
	}
}
