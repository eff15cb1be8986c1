/*
 * Checks that MatchingPipeline with EuclideanDistance ranks candidate tests against a target, both
 * overall and per solution, and that its filter keeps items out of the ranking. Each candidate's
 * curves are the target's shape shifted by one offset per solution.
 */
package ranking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import chemistry.Element;
import colors.ColorScheme;
import core.Context;
import device.DeviceSetup;
import matching.MatchingPipeline;
import model.state.ElementState;
import model.state.Result;

class RankingTest {

	/**
	 * Each of the 61 points differs by the same offset d, so a per-solution distance is
	 * sqrt(61·d²) = d·ROOT.
	 */
	private static final float ROOT = (float) Math.sqrt(61);

	/**
	 * A test whose curve in each solution is one shared shape shifted by that solution's offset.
	 */
	static Context context(String name, float henniez, float kno3, float naSesq) {
		return new Context(result(Element.Henniez, henniez), result(Element.KNO3, kno3),
				result(Element.NaSesq, naSesq), new DeviceSetup(name, "tests", ColorScheme.xml));
	}

	private static Result result(Element element, float offset) {
		float[] values = new float[61];
		for (int index = 0; index < values.length; index++) {
			values[index] = 200 + 50 * (float) Math.sin(index / 5.0) + offset;
		}
		return new Result(values, new ElementState(element, false, 0, 0));
	}

	/**
	 * Offset sums set the overall order: near 30, mixed 102, far 2700. Per solution, mixed wins
	 * Henniez and KNO3 with 1, and near wins NaSesq with 10 against 100.
	 */
	private final Context target = context("target", 0, 0, 0);
	private final Context near = context("near", 10, 10, 10);
	private final Context mixed = context("mixed", 1, 1, 100);
	private final Context far = context("far", 400, 300, 2000);

	@Test
	void nearestItemRanksFirstOverallAndPerSolution() {
		MatchingPipeline<Context> pipeline = new MatchingPipeline<>(List.of(far, mixed, near), target,
				new EuclideanDistance());
		pipeline.run();
		CompositeRanking<Context> ranking = pipeline.getRanking();

		assertEquals(near, pipeline.getBest());
		assertEquals(List.of(near, mixed, far), pipeline.getRankedItems());
		// The overall score is the sum of the three distances: 10 + 10 + 10 = 30 gives 30·ROOT for
		// near.
		assertEquals(30 * ROOT, ranking.getAtomeResult().scoreOf(near), 1e-2);
		assertEquals(2700 * ROOT, ranking.getAtomeResult().scoreOf(far), 1);

		assertEquals(List.of(mixed, near, far), ranking.getSolutionResult(Element.Henniez).getItems());
		assertEquals(List.of(mixed, near, far), ranking.getSolutionResult(Element.KNO3).getItems());
		assertEquals(List.of(near, mixed, far), ranking.getSolutionResult(Element.NaSesq).getItems());
		// In the proposals text, near's Henniez distance 10·ROOT ≈ 78.1 shows as 78, which is 10
		// of its 30, or 33%.
		assertEquals(ROOT, ranking.getSolutionResult(Element.KNO3).scoreOf(mixed), 1e-3);

		// Proposals text: each solution's distance and its share of the total.
		assertTrue(ranking.getAtomeResult().toString().contains("Henniez  ( 78 , 33% )"));
	}

	@Test
	void filteredItemsAreNotRanked() {
		// The filter keeps an item only when it returns true, so near is never ranked and mixed
		// leads.
		MatchingPipeline<Context> pipeline = new MatchingPipeline<>(List.of(far, mixed, near), target,
				new EuclideanDistance(), (test, item) -> item != near);
		pipeline.run();

		assertEquals(List.of(mixed, far), pipeline.getRankedItems());
	}
}
