package ranking;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sort {@code distanceTable.items} on score.<br>
 * {@code distanceTable} contains a computed distance for each atome for each element solution.<br>
 * Keep atome scores to display distance for each atome in result.<br>
 * See {@link RankingTable#getAtomeScores()}.
 *     
 */
public class SolutionRankingStage<T> extends RankingStage<T> {

   private DistanceTable<T> distanceTable;
   private Map<T, AtomeScore<T>> atomeScores;

   public SolutionRankingStage(List<T> items, DistanceTable<T> distanceTable) {
      // Totals become the sort scores, so items are ranked by summed distance over all elements.
      super(items, distanceTable.getTotals());
      this.distanceTable = distanceTable;

      // Runs in the constructor, so the distance table must already have run.
      scoreItems();
   }

   public RankingTable<T> getRankingTable() {
       // Null before run(). Afterwards the cast holds because createResult below always builds a
       // RankingTable.
       return (RankingTable<T>) super.getResult() ;
   }

   protected RankingTable<T> createRankingTable(List<T> items, Map<T, Float> totals) {
      return new RankingTable<>(items, totals, atomeScores);
   }

   private void scoreItems() {
      List<T> items = getItems();
      atomeScores = new HashMap<>(items.size());

      for (T item : items) {
         AtomeScore<T> scores = new AtomeScore<>(distanceTable, item);
         atomeScores.put(item, scores);
      }
   }

   @Override
   protected Ranking<T> createResult(List<T> items, Map<T, Float> totals) {
      // result is a RankingTable carrying the atome scores
      return createRankingTable(items, totals);
   }
   @Override
   public Ranking<T> getResult() {
    return getRankingTable();
   }
}
