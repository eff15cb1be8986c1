package matching;

import batching.Batch;

/**
 * Match the items of one {@code batch} of a {@code MatchingRunner} with the runner's targets.
 */
class BatchRunner<T> implements Runnable {

   private MatchingRunner<T> runner;
   private Batch batch;

   public BatchRunner(MatchingRunner<T> runner, Batch batch) {
      this.runner = runner;
      this.batch = batch;
   }

   @Override
   public void run() {
      runner.matchBatch(batch, runner.targets);
   }
}
