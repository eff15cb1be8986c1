package batching;

import java.util.ArrayList;
import java.util.List;

/**
 * Split {@code all} into at most {@code numBatches} contiguous batches.<br>
 * Every index falls in exactly one batch; there are fewer batches when there are fewer items.
 */
public class BatchPlan {

	private List<Batch> batches;

	public BatchPlan(Batch all, int numBatches) {
		batches = new ArrayList<>(numBatches);

		int length = all.length();
		int count = Math.min(numBatches, length);
		int start = all.start();

		for (int index = 1; index <= count; index++) {
			// The first (length % count) batches take one item more, e.g. 10 in 4 gives 3, 3, 2, 2.
			int size = length / count + (index <= length % count ? 1 : 0);
			batches.add(new Batch(start, start + size - 1));
			start += size;
		}
	}

	public int count() {
		return batches.size();
	}

	public List<Batch> batches() {
		return batches;
	}
}
