/*
 * Matches every item in one list against a pool of targets and runs the work in parallel on the
 * shared executor. The item range 1..size is split by BatchPlan into batches, and each batch is
 * submitted as a BatchRunner. runBatches then waits on all the futures before it returns. For each
 * item in a batch, matchBatch runs a MatchingPipeline with the item as target and the pool as
 * source, then tells the listeners. Listeners receive numbered MatchEvents.
 */
package matching;

import events.ListenableRunnable;
import events.MatchEvent;
import events.MatchListener;
import concurrency.TaskPool;
import concurrency.Waiter;
import timing.Stopwatch;
import filtering.ItemFilter;
import batching.Batch;
import batching.BatchPlan;
import ranking.DistanceFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Matching {@code target} items with all other {@code items}.<br>
 * Run in a thread and publish result through {@code MatchListener}.
 * 
 */
public class MatchingRunner<T> implements ListenableRunnable, Runnable {

   private List<T> items;
   List<T> targets;
   private DistanceFunction<T> distance;
   private ItemFilter<T>[] filters;
   private List<MatchListener> listeners;// result listeners
   /**
    * Starts at 1, so events are numbered 1, 2, 3 in the order they are sent.
    */
   private AtomicInteger counter;

   /**
    * A static executor shared by every runner; submitted batches may run at the same time.
    */
   private static final ExecutorService executor = TaskPool.EXECUTOR;

   public MatchingRunner(List<T> targets, List<T> items,
            DistanceFunction<T> distance, ItemFilter<T>... filters) {
      this.items = items;
      this.targets = targets;
      this.distance = distance;
      this.filters = filters;

      this.counter = new AtomicInteger(1);
      this.listeners = new ArrayList<>(5);
   }

   @Override
   public void run() {
      System.out.println("\nDiscoveryMat : AlgoMatchingList (Filtering + Ranking) :  start : ...");
      Stopwatch sw = new Stopwatch();

      // Does nothing when either list is empty, so no event is sent.
      if (items.size() >= 1 && targets.size() >= 1) {
         startMatching();
      }

      System.out.println("DiscoveryMat : AlgoMatchingList (Filtering + Ranking) : end   : " + sw);
   }

   @Override
   public void addListener(MatchListener listener) {
      listeners.add(listener);
   }

   @Override
   public void removeListener(MatchListener listener) {
      listeners.remove(listener);
   }

   //
   // BATCHS
   //

   private void startMatching() {
      // cpus * 2 batches
      int numBatches = Runtime.getRuntime().availableProcessors() * 2;
      // Batches use 1-based, inclusive indexes over items.
      int firstIndex = 1;
      int lastIndex = items.size();

      Batch allItems = new Batch(firstIndex, lastIndex);
      // Example: on 4 processors, BatchPlan is asked for 8 batches over items 1..size.
      BatchPlan batchPlan = new BatchPlan(allItems, numBatches);

      runBatches(batchPlan);
   }

   /**
    * Execute {@code batches}.<br>
    * Wait until all batches are complete.
    */

   private void runBatches(BatchPlan plan) {

      int count = plan.count();

      // One future per planned batch, sized from plan.count().
      Future<?> futures[] = new Future<?>[count];

      // Launch all batchrunners
      int i = 1;
      for (Batch batch : plan.batches()) {
         // i starts at 1, so the first batch's future goes in futures[0].
         futures[i - 1] = executor.submit(new BatchRunner(this, batch));
        i++;
      }

      // runBatches returns only after Waiter.waitAll returns for these futures.
      Waiter.waitAll(futures, "MatchTools");
   }

   /**
    * Handles up to batch.length() items starting at the 1-based batch.start(); the loop also stops
    * early at the end of the list.
    */
   void matchBatch(Batch batch, List<T> targets) {

      int firstIndex = batch.start();
      // iterate over this runner's own items; the parameter list is the candidate pool
      ListIterator<T> listItems = this.items.listIterator(firstIndex - 1);

    //Loop compare 
      int nbItems = 1;
      while (listItems.hasNext() && nbItems <= batch.length()) {
         T item = listItems.next();

        // The runner's filters are applied to the pool before ranking.
        MatchingPipeline<T> pipeline = new MatchingPipeline<>(targets, item,distance, filters);
         pipeline.run();
          
         System.out.println(pipeline);

         notifyResult(pipeline, item);
         
        nbItems++;
      }
   }
   /**
    * synchronized on the runner, so events from batch threads running at once reach the listeners
    * one at a time.
    */
   private synchronized void notifyResult(MatchingPipeline<T> pipeline, T target) {
      // getAndIncrement gives each event its own number, even across threads.
      MatchEvent event = new MatchEvent(counter.getAndIncrement(), pipeline, target);

      for (MatchListener listener : listeners) {
         listener.onResult(event);
      }
   }
}
