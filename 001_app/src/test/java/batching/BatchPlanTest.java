/*
 * Checks that a BatchPlan splits an inclusive index range into batches that, walked in order,
 * cover each index exactly once.
 */
package batching;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class BatchPlanTest {

	@Test
	void batchesCoverEveryIndexOnceInOrder() {
		// start, end, requested batches: an uneven split, and fewer items than batches
		int[][] cases = { { 3, 12, 3 }, { 1, 3, 8 } };

		for (int[] c : cases) {
			BatchPlan plan = new BatchPlan(new Batch(c[0], c[1]), c[2]);
			List<Integer> covered = new ArrayList<>();
			List<Integer> expected = new ArrayList<>();

			for (Batch batch : plan.batches()) {
				for (int index = batch.start(); index < batch.start() + batch.length(); index++) {
					covered.add(index);
				}
			}
			// The end index is included: 3 to 12 gives ten indexes, and 1 to 3 gives three, fewer
			// than the eight batches asked for.
			for (int index = c[0]; index <= c[1]; index++) {
				expected.add(index);
			}

			assertEquals(expected, covered);
		}
	}
}
