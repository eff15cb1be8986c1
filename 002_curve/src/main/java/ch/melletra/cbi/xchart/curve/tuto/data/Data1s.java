/*
 * Tutorial sample curves: x(n) gives n evenly spaced points 10·i/n, so n = 4 gives 0, 2.5, 5 and
 * 7.5. Each y method maps those same x values through its own function.
 */
package ch.melletra.cbi.xchart.curve.tuto.data;

import java.util.Arrays;
import java.util.stream.IntStream;

/**
 * Curves of n points, all on the same x from 0 to 10 (excluded).
 */
public class Data1s {

	public static double[] x(int n) {
		return IntStream.range(0, n).mapToDouble(i -> 10.0 * i / n).toArray();
	}

	public static double[] y0(int n) {
		return Arrays.stream(x(n)).map(Math::sin).toArray();
	}

	public static double[] y1(int n) {
		return Arrays.stream(x(n)).map(Math::cos).toArray();
	}

	public static double[] y2(int n) {
		return Arrays.stream(x(n)).map(x -> 0.5 * Math.sin(2 * x)).toArray();
	}

	public static double[] y3(int n) {
		return Arrays.stream(x(n)).map(x -> x / 10.0 - 0.5).toArray();
	}

}
