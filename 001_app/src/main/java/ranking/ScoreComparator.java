package ranking;

import java.util.Comparator;

/**
 * Compare {@code SolutionScore} by {@code value}, highest first.<br>
 * See {@link AtomeScore#sortedScores()}.
 *     
 */
@SuppressWarnings("rawtypes")
class ScoreComparator implements Comparator {

   public int compareScores(SolutionScore scoreA, SolutionScore scoreB) {
      Float valueA = scoreA.getValue();
      Float valueB = scoreB.getValue();

      // Reversed arguments sort highest value first, e.g. 7 before 3.
      return valueB.compareTo(valueA);
   }

   @Override
   public int compare(Object objA, Object objB) {
      // Raw Comparator, so any non-SolutionScore argument throws ClassCastException.
      return compareScores((SolutionScore) objA, (SolutionScore) objB);
   }
}
