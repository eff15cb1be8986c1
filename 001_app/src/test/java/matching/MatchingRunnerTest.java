/*
 * Builds tests and library compositions whose three solutions each hold 61 values, 300 + 2 i +
 * offset, and runs a MatchingRunner over them with a given distance and filters, collecting every
 * MatchEvent it fires. One test shows that a test whose distance throws yields no event while the
 * other still yields one; the other shows that a filter removes a library item from the ranking.
 */
package matching;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import org.junit.jupiter.api.Test;

import alloy.AlloyList;
import colors.ColorScheme;
import core.Context;
import device.DeviceSetup;
import events.MatchEvent;
import filtering.ItemFilter;
import model.state.ElementState;
import model.state.Result;
import chemistry.Element;
import ranking.DistanceFunction;
import ranking.EuclideanDistance;

class MatchingRunnerTest {

	private static Context context(String name, float offset) {
		Result[] results = new Result[3];
		for (Element element : Element.values()) {
			float[] values = new float[61];
			for (int index = 0; index < values.length; index++) {
				// Offset 5 at index 0 gives 305, and at index 60 gives 425.
				values[index] = 300 + 2 * index + offset;
			}
			results[element.index() - 1] = new Result(values, new ElementState(element, false, 0, 0));
		}
		return new Context(results[0], results[1], results[2], new DeviceSetup(name, "tests", ColorScheme.xml));
	}

	private static AlloyList composition(String name, float offset) {
		return new AlloyList(context(name, offset), List.of());
	}

	private static List<MatchEvent> run(List<Context> library, List<Context> tests,
			DistanceFunction<Context> distance, ItemFilter<Context>... filters) {
		// Synchronized, as listeners may be called from the runner's batches rather than from the
		// test thread.
		List<MatchEvent> events = Collections.synchronizedList(new ArrayList<>());
		MatchingRunner<Context> runner = new MatchingRunner<>(library, tests, distance, filters);
		runner.addListener(events::add);
		runner.run();
		return events;
	}

	@Test
	void aFailingTestDoesNotStopTheOthers() {
		Context bad = context("bad", 0);
		Context good = context("good", 5);
		EuclideanDistance euclidean = new EuclideanDistance();
		// Throws only for the bad test; the good one is measured with the plain Euclidean
		// distance.
		DistanceFunction<Context> distance = (test, item, solution) -> {
			if (test == bad) {
				throw new IllegalStateException("broken curve");
			}
			// Slow, so the run must wait for this batch after the other one failed.
			LockSupport.parkNanos(50_000_000);
			return euclidean.distance(test, item, solution);
		};

		List<MatchEvent> events = run(List.of(composition("A", 0)), List.of(bad, good), distance);

		// Only the good test yields an event, and the run still waits for it after the bad one
		// failed.
		assertEquals(1, events.size());
		assertEquals(good, events.get(0).getPipeline().getTarget());
	}

	@Test
	void theRunnersFiltersRejectLibraryItemsBeforeRanking() {
		AlloyList near = composition("near", 1);
		AlloyList kept = composition("kept", 9);
		// The filter compares by identity, so only the near item is rejected.
		ItemFilter<Context> notNear = (test, item) -> item != near;

		List<MatchEvent> events = run(List.of(near, kept), List.of(context("test", 0)), new EuclideanDistance(), notNear);

		// The ranking holds only the kept item, so the filter acted before ranking.
		assertEquals(List.of(kept), events.get(0).getPipeline().getRankedItems());
	}
}
