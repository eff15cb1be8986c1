package ranking;

import java.util.Comparator;

/**
 * Compare items by their score in {@code stage}, smallest first (the best match).<br>
 * See {@link RankingStage#scores}.
 */
class RankingComparator<T> implements Comparator<T> {

   private RankingStage<T> stage;

   public RankingComparator(RankingStage<T> stage) {
      this.stage = stage;
   }

   @Override
   public int compare(T itemA, T itemB) {
      Float scoreA = stage.scores.get(itemA);
      Float scoreB = stage.scores.get(itemB);

      return scoreA.compareTo(scoreB);
   }
}
