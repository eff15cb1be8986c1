package util;

import chemistry.Element;
import core.Context;
import model.state.Result;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds item names: a numbered default name, or a base name followed by the parts the name
 * options ask for (solution, stain, size, timestamp).
 */
public class NameBuilder {

	private static final String TIMESTAMP = "yyyyMMdd-HHmmss";

	/**
	 * The next name of a sequence shared by the counter's users, e.g. "Obsalia_1", "Obsalia_2".
	 */
	public static String build(String base, AtomicInteger counter) {
		return base + "_" + counter.incrementAndGet();
	}

	/**
	 * The name of a scanned atom. keepSolution names the solution whatever withSolution says.
	 */
	public static String build(String seed, Element solution, boolean stain, long date, boolean withSolution,
			boolean withStain, boolean withTimestamp, boolean keepSolution) {
		return name(seed, solution, stain, 0, date, withSolution || keepSolution, withStain, false, withTimestamp);
	}

	/**
	 * One name per solution of the test, in Element order. keepSolution names the solution, so
	 * that the three names differ.
	 */
	public static List<String> build(Context obsalia, String seed, boolean keepSolution, boolean withSize,
			boolean withStain, boolean withTimestamp) {
		long date = System.currentTimeMillis();
		List<String> names = new ArrayList<>();
		for (Element element : Element.values()) {
			Result result = obsalia.getContext(element);
			names.add(name(seed, element, result.getState().getStain(), result.getSize(), date, keepSolution,
					withStain, withSize, withTimestamp));
		}
		return names;
	}

	private static String name(String seed, Element solution, boolean stain, int size, long date,
			boolean withSolution, boolean withStain, boolean withSize, boolean withTimestamp) {
		StringBuilder name = new StringBuilder(seed);
		if (withSolution) {
			name.append("_").append(solution.name());
		}
		if (withStain && stain) {
			name.append("_stain");
		}
		if (withSize) {
			name.append("_").append(size);
		}
		if (withTimestamp) {
			name.append("_").append(new SimpleDateFormat(TIMESTAMP).format(new Date(date)));
		}
		return name.toString();
	}
}
