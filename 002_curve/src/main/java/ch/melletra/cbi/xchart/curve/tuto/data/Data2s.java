package ch.melletra.cbi.xchart.curve.tuto.data;

import java.util.Arrays;
import java.util.stream.IntStream;

/**
 * A curve of m points on the x range of Data1s, 0 to 10 (excluded).
 */
public class Data2s {

	public static double[] x(int m) {
		return IntStream.range(0, m).mapToDouble(i -> 10.0 * i / m).toArray();
	}

	public static double[] y(int m) {
		return Arrays.stream(x(m)).map(x -> Math.exp(-x / 5.0) * Math.sin(3 * x)).toArray();
	}

}
