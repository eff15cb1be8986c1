package app.data;

import chemistry.Element;

/**
 * The solution an atom was measured in, and whether the sample was stained.
 */
public class Composition {
	private Element element;
	private boolean stain;

	public Composition(Element element, boolean stain) {
		this.element = element;
		this.stain = stain;
	}

	public Element getElement() {
		return element;
	}

	public boolean isStain() {
		return stain;
	}

	/**
	 * A stained sample is kept but marked as not available.
	 */
	public boolean isAvailable() {
		return !stain;
	}
}
