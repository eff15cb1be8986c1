/*
 * Ranks a list of items against one target. It first builds a DistanceTable with each item's
 * distance for every Element. From that it makes one Ranking per element, sorted by that element's
 * distances. It also makes an overall RankingTable, sorted by each item's total, through
 * SolutionRankingStage. Results are read with getAtomeResult and getSolutionResult, and those are
 * null until run().
 */
package ranking;

import chemistry.Element;
import timing.Stopwatch;

import java.util.Arrays;
import java.util.List;

/**
 * Rank {@code target} with all items in {@code items}.<br>
 * Global ranking over all element solutions.
 * 
 */
public class CompositeRanking<T> implements Runnable {

   private List<T> items;
   private T target;
   private DistanceFunction<T> distance;

   private RankingTable<T> atomeResult;// final sorted list
   /**
    * Slot index()-1 holds the ranking for that element.
    */
   private Ranking<T>[] solutionResults;// one per element solution

   public CompositeRanking(List<T> items, T target, DistanceFunction<T> distance) {
      this.items = items;
      this.target = target;
      this.distance = distance;
   }

   @Override
   public void run() {
      System.out.println("DiscoveryMat : AlgoRankingComposite : start : ...");
      Stopwatch sw = new Stopwatch();
      
      computeRanking();
      
      System.out.println("DiscoveryMat : AlgoRankingComposite : end : " + sw);
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      int index = 1;
      
  for (Ranking<T> rank : solutionResults) {
         sb.append("\n\n");
            sb.append("Solution : ");
            // Labels rank i with Element.values()[i], which depends on solutionResults being
            // filled in values() order.
            sb.append(Element.values()[index++ - 1]);
           sb.append("\n");
           sb.append("Ranking  : ");
           sb.append(target);
           sb.append("\n");
           sb.append(rank);
      }
      sb.append("\n\n");
     sb.append("Ranking : "+Arrays.asList(Element.values()));
     sb.append("\n");
     sb.append("Ranking  : ");
     sb.append(target);
     sb.append("\n");
      sb.append(atomeResult);

      return sb.toString();
   }
   public RankingTable<T> getAtomeResult() {
      return atomeResult;
   }

   public Ranking<T> getSolutionResult(Element element) {
      return solutionResults[element.index() - 1];
   }

   //
   // HELPERS
   //

   private void computeRanking() {
      DistanceTable<T> table = new DistanceTable<>(items, target, distance);
      // Must run before any solution table is read, because SolutionDistances fills its map only
      // in run().
      table.run();

      solutionResults = new Ranking[Element.count()];

      for (Element solution : Element.values()) {
         // Rank items for each solution
         SolutionDistances<T> solutionTable = table.getSolutionTable(solution);
         // Sorts the same items again for each element, keyed on that element's distance map.
         RankingStage<T> ranking = new RankingStage<>(items, solutionTable.getDistances());
         ranking.run();

         Ranking<T> result = ranking.getResult();
         solutionResults[solution.index() - 1] = result;
      }

      // Rank items on total
      SolutionRankingStage<T> ranking = new SolutionRankingStage<>(items, table);
      ranking.run();

      this.atomeResult = ranking.getRankingTable();
   }


}
