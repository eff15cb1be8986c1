package ranking;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

/**
 * List of items ordered on rank.<br>
 * Associated with score of each item.
 * 
 */
public class Ranking<T> {

   private List<T> items;
   private Map<T, Float> scores;

   /**
    * No fraction digits, so scores print rounded to whole numbers, e.g. 12.6 prints as 13.
    */
   private final static DecimalFormat format = new DecimalFormat("###############");

   public Ranking(List<T> items, Map<T, Float> scores) {
      this.items = items;
      this.scores = scores;
   }

   @Override
   public String toString() {
      int rank = 1;
      StringBuilder sb = new StringBuilder();

      // Add header
      sb.append(pad("Rank", 8));//length of chaine
      sb.append(pad("Alloy (Best to Bad)", 60));
      sb.append(pad("Distance", 15));
      sb.append("\n");

      // Add separators
      sb.append(pad(dashes(4), 8));
      sb.append(pad(dashes(55), 60));
      sb.append(pad(dashes(8), 15));

      sb.append("\n");

      // Add bralarex, scores, info (per table)
      for (T item : items) {
         // Ranks are 1-based in list order.
         sb.append(pad("[" + rank++ + "]", 8));
         sb.append(pad(item.toString(), 60));

         // Append item info
          float score = scoreOf(item);
                  
         sb.append(pad(format.format(score), 15));
         // Empty here; RankingTable adds per-element scores and bond bits.
         sb.append(extraInfo(item));
         
         sb.append("\n");
      }

      return sb.toString();
   }

   protected String extraInfo(T item) {
      return "";
   }

   /**
    * Returns a view backed by items, not a copy. A count above size is clamped, e.g. top(10) of 3
    * items gives 3.
    */
   public List<T> top(int count) {
      // Sublist of the first min(count, size) items
      int number = Math.min(count, items.size());
      return items.subList(0, number);
   }
   public List<T> getItems() {
      return items;
   }

   public Map<T, Float> getScores() {
      return scores;
   }

   public T first() {
      // Throws IndexOutOfBoundsException on an empty ranking.
      return items.get(0);
   }

   public float scoreOf(T item) {
      // Unboxing throws NullPointerException if item has no score.
      return scores.get(item);
   }
   //
   // HELPERS
   //
      private static String pad(String str, int length) {
         // left-aligned, padded to length
         return String.format("%-" + length + "s", str);
      }
         private static String dashes(int length) {
            String chars = " ";
      
      // A single space padded to length, then every space turned into a dash, e.g. 4 gives "----".
      return String.format("%" + length + "s", chars).replace(' ', '-');
   }
}
