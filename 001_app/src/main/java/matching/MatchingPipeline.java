/*
 * Matches one target against a source of items by filtering and then ranking. The filters run in
 * sequence, and each one sees only the items the previous filter accepted. Rejects from every
 * filter are gathered into one list. The survivors go to CompositeRanking, whose overall table
 * decides getBest. stages, remaining, rejected and ranking are all set by run(), so toString and
 * the getters need run() first.
 */
package matching;

import filtering.FilterStage;
import filtering.ItemFilter;
import ranking.CompositeRanking;
import ranking.DistanceFunction;
import timing.Stopwatch;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Match {@code target} with items in {@code source}.<br>
 * Filters the items, then computes distance and global ranking of bralarex.
 * 
 */
public class MatchingPipeline<T> implements Runnable {

   private Iterable<T> source;
   private T target;
   /**
    * May be empty, in which case every source item goes straight to ranking.
    */
   private ItemFilter<T> filters[];

   private DistanceFunction<T> distance;

   private CompositeRanking<T> ranking;// final ranked list
   /**
    * Slot i-1 holds the stage for the i-th filter, in the same order as filters.
    */
   private FilterStage<T>[] stages;// one per filter

   private List<T> remaining;// candidates for ranking
   private List<T> rejected;// rejected by filters

   public MatchingPipeline(Iterable<T> source, T target, DistanceFunction<T> distance,
            ItemFilter<T>... filters) {
      this.source = source;
      this.target = target;
      this.filters = filters;
      this.distance = distance;
   }

   public MatchingPipeline(Iterable<T> source, T target, DistanceFunction<T> distance) {
      // An empty filter array means runFilters makes no stages and ranks a copy of the whole
      // source.
      this(source, target, distance, new ItemFilter[0]);
   }

   @Override
   public void run() {
      System.out
               .println("\nDiscoveryMat : AlgoMatchings (Filtering + Ranking) : unknown : "+ target + " : start : ...");
      Stopwatch sw = new Stopwatch();

      runStages();

      System.out.println("DiscoveryMat : AlgoMatchings (Filtering + Ranking) : unknown : "+target + " : end   : " + sw);
      // If the filters reject every item, the ranked list is empty and first() throws
      // IndexOutOfBoundsException here.
      System.out.println("DiscoveryMat : AlgoMatchings (Filtering + Ranking) : found   : " + getBest());
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();

      sb.append("DiscoveryMat : AlgoMatchings (Filtering + Ranking) : ");
      sb.append(target);

      // stages is null before run(), so toString must follow run().
      for (FilterStage<T> stage : stages) {
         sb.append(stage.toString());
      }

     sb.append(ranking.toString());
      return sb.toString();
   }

   public T getTarget() {
      return target;
   }

   public CompositeRanking<T> getRanking() {
      return ranking;
   }

   public List<T> getRankedItems() {
      // Gives the order of the overall ranking by totals, not any single element ranking.
      return ranking.getAtomeResult().getItems();
   }

   public T getBest() {
      return ranking.getAtomeResult().first();
   }

   //
   // HELPERS
   //

   private void runStages() {
      // Ranking uses remaining, so the filters must finish first.
      runFilters();
      runRanking();
   }

   private void runFilters() {
      this.stages = new FilterStage[filters.length];
      this.rejected = new LinkedList<>();

      // Initial candidates to rank
      this.remaining = copyToList(source);

      // Apply each filter in turn to the remaining items
      int index = 1;
      for (ItemFilter<T> filter : filters) {
         FilterStage<T> stage = new FilterStage<>(remaining, target, filter);
         stage.run();
         // index starts at 1, so the first filter's stage goes to stages[0].
         stages[index++ - 1] = stage;

         // Append filter rejects to rejected list
         rejected.addAll(stage.getRejected());

         // Accepted becomes the rankable items for the next stage
         remaining = stage.getAccepted();
      }
   }

   private void runRanking() {
      // Ranking is built on remaining and gets no filter stages, so rejected items never get a
      // distance.
      this.ranking = new CompositeRanking<>(remaining, target, distance);
      ranking.run();
   }

   /**
    * Makes a List out of any Iterable, because CompositeRanking and RankingStage need a List; the
    * items themselves are not copied.
    */
   public static <T> List<T> copyToList(Iterable<T> items) {
      List<T> list = new ArrayList<>();

      for (T item : items) {
         list.add(item);
      }

      return list;
   }


}
