/*
 * Holds what was noted for one solution of a test, in mutable fields. The constructor sets the
 * element, stain, fluctuations and time delay; the A, B and C flags start false and change only
 * through their setters.
 */
package model.state;

import chemistry.Element;

/**
 * What was noted for one solution of a test: stain, fluctuations, time delay and the A, B, C
 * flags.
 */
public class ElementState {
	/**
	 * Has no setter, so it stays fixed for the life of the state.
	 */
	private Element element;
	/**
	 * Copied into the atom's Composition when a test is split into atoms, so a stained solution
	 * gives an atom marked not available.
	 */
	private boolean stain;
	private int fluctuations;
	private int timeDelay;
	private boolean flagA;
	private boolean flagB;
	private boolean flagC;

	public ElementState(Element element, boolean stain, int fluctuations, int timeDelay) {
		this.element = element;
		this.stain = stain;
		this.fluctuations = fluctuations;
		this.timeDelay = timeDelay;
	}

	public Element getElement() {
		return element;
	}

	public boolean getStain() {
		return stain;
	}

	public void setStain(boolean stain) {
		this.stain = stain;
	}

	public int getFluctuations() {
		return fluctuations;
	}

	public void setFluctuations(int fluctuations) {
		this.fluctuations = fluctuations;
	}

	public int getTimeDelay() {
		return timeDelay;
	}

	public void setTimeDelay(int timeDelay) {
		this.timeDelay = timeDelay;
	}

	public boolean isFlagA() {
		return flagA;
	}

	public void setFlagA(boolean flagA) {
		this.flagA = flagA;
	}

	public boolean isFlagB() {
		return flagB;
	}

	public void setFlagB(boolean flagB) {
		this.flagB = flagB;
	}

	public boolean isFlagC() {
		return flagC;
	}

	public void setFlagC(boolean flagC) {
		this.flagC = flagC;
	}
}
