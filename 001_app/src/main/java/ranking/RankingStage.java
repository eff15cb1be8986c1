package ranking;

import timing.Stopwatch;
import matching.MatchingPipeline;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Sort {@code items} with {@code scores} (using a {@code RankingComparator}).<br>
 * {@code scores} contains a score for each item in {@code items}.<br>
 * See {@link Ranking#scoreOf(Object)} to retrieve score for each atome in result.
 *
 */
public class RankingStage<T> implements Runnable {

   private List<T> items;
   /**
    * Package-visible so same-package code can read the scores. Every item must have an entry, or
    * scoreOf fails unboxing null.
    */
   Map<T, Float> scores;// distance of each item to target

   private List<T> sorted;// final copy, in sorted order
   private Ranking<T> result;// final copy, in sorted order

   public RankingStage(List<T> items, Map<T, Float> scores) {
      this.items = items;
      this.scores = scores;
   }

   @Override
   public void run() {
      System.out.println("DiscoveryMat : AlgoRankingAtome : start : ...");
      Stopwatch sw = new Stopwatch();
      
      sortItems();
      
      System.out.println("DiscoveryMat : AlgoRankingAtome : end : " + sw);
   }

   public Ranking<T> getResult() {
      return result;
   }

   protected List<T> getItems() {
      return items;
   }

   //
   // HELPERS
   //

   private void sortItems() {
      sorted = MatchingPipeline.copyToList(items);
      // Sorts a copy so the caller's items keep their order. The comparator is given this stage.
      Collections.sort(sorted, new RankingComparator(this));
      result = createResult(sorted, scores);
   }

   /**
    * Hook for subclasses to return a richer Ranking for the same sorted items.
    */
   protected Ranking<T> createResult(List<T> items, Map<T, Float> scores) {
      return new Ranking<>(items, scores);
   }
}
