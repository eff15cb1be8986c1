package atome;

import java.util.Arrays;

/**
 * The potentials of one atom, in mV, one every duration ms, filled measure by measure up to the
 * point count.
 */
public class AtomeInfo {
	private float[] values;
	private int size;
	private long date;

	public AtomeInfo(int pointCount, int duration) {
		this(new float[pointCount], duration);
		this.size = 0;
	}

	public AtomeInfo(float[] values, int duration) {
		this.values = values;
		this.size = values.length;
		this.date = System.currentTimeMillis();
	}

	public synchronized void addMeasure(float value) {
		values[size++] = value;
	}

	/**
	 * A copy of the measures taken so far.
	 */
	public synchronized float[] getValues() {
		return Arrays.copyOf(values, size);
	}

	public double[] getData() {
		float[] measures = getValues();
		double[] data = new double[measures.length];
		for (int i = 0; i < measures.length; i++) {
			data[i] = measures[i];
		}
		return data;
	}

	public synchronized int getSize() {
		return size;
	}

	public int getPointCount() {
		return values.length;
	}

	public long getDate() {
		return date;
	}
}
