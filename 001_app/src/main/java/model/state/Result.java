package model.state;

/**
 * The potentials of one solution of a test, with its state.
 */
public class Result {
	private float[] values;
	private ElementState state;

	public Result(float[] values, ElementState state) {
		this.values = values;
		this.state = state;
	}

	public int getSize() {
		return values.length;
	}

	public float[] getValues() {
		return values;
	}

	public ElementState getState() {
		return state;
	}
}
