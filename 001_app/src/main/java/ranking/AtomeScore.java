/*
 * Builds, for one item, a SolutionScore for every Element from a DistanceTable that has already
 * run. It adds their raw distance values into total. toString prints the scores in 26-character
 * columns, sorted by value from highest to lowest. The sort works on a copy, so solutionScores
 * keeps Element order.
 */
package ranking;

import chemistry.Element;

import java.util.Arrays;

/**
 * Calculate distance for each element solution for an atome.<br>
 * Displays distance for each atome in result in {@code RankingTable}.<br>
 * See {@link RankingTable#extraInfo(Object)}.
 *     
 */
public class AtomeScore<T> {

   private DistanceTable<T> table;
   private T item;

   /**
    * The sum of the item's distance over all elements; for example, 2, 3 and 5 give 10.
    */
   private float total;

   private SolutionScore<T>[] solutionScores;

   public AtomeScore(DistanceTable<T> table, T item) {
      this.table = table;
      this.item = item;
      
      // Runs in the constructor, so the table must already hold distances for the item.
      computeTotal();
   }

   @Override
   public String toString() {
      // Sorted copy of the scores
      SolutionScore<T>[] scores = sortedScores();
      StringBuilder sb = new StringBuilder();

      for (SolutionScore<T> score : scores) {
         sb.append(pad(score.toString(), 26));
      }
      
      return sb.toString();
   }

  
   public SolutionScore<T>[] sortedScores() {
      // A copy is sorted so that solutionScores keeps its index()-1 order.
      SolutionScore<T>[] copy = copyScores(solutionScores);
      sortScores(copy);
      return copy;
   }

   //
   // HELPERS
   //

   private void computeTotal() {
      // Each element goes in slot index()-1, so the indexes are expected to run from 1 to count.
      solutionScores = new SolutionScore[Element.count()];

      for (Element solution : Element.values()) {
         solutionScores[solution.index() - 1] = new SolutionScore<>(solution, item, table);
      }

      total = computeScore(solutionScores);
   }
   
   private static String pad(String str, int length) {
      String s = String.format("%-" + length + "s", str);
      return s;
   }

   private static <T> void sortScores(SolutionScore<T>[] scores) {
      // ScoreComparator orders by getValue, highest first.
      Arrays.sort(scores, new ScoreComparator());
   }

   private static <T> SolutionScore<T>[] copyScores(SolutionScore<T>[] scores) {
      int count = scores.length;
      SolutionScore<T>[] copy = new SolutionScore[count];

      // A shallow copy: both arrays point to the same SolutionScore objects.
      for (int index = 1; index <= count; index++) {
         copy[index - 1] = scores[index - 1];
      }

      return copy;
   }

   private static <T> float computeScore(SolutionScore<T>[] scores) {
      float total = 0;

      for (SolutionScore<T> score : scores) {
         total += score.getValue();
      }

      return total;
   }
}
