/*
 * Splits items into an accepted list and a rejected list, by asking the filter whether it accepts
 * each item against the target. run() does the split and logs the elapsed time around it. The
 * getters and toString read lists that only exist after run(), so run() must come first. Both
 * lists keep the order in which items came from the iterable.
 */
package filtering;

import timing.Stopwatch;

import java.util.LinkedList;
import java.util.List;

/**
 * Apply {@code filter} to {@code items}.<br>
 * Comparing {@code target} with each item in {@code items}.
 * 
 */
public class FilterStage<T> implements Runnable {

   private Iterable<T> items;
   private T target;
   private ItemFilter<T> filter;

   private List<T> accepted;
   private List<T> rejected;


   /**
    * Only stores the references; nothing is filtered until run().
    */
   public FilterStage(Iterable<T> items, T target, ItemFilter<T> filter) {
      this.items = items;
      this.target = target;
      this.filter = filter;
    
   }

   @Override
   public void run() {
      System.out.println("DiscoveryMat: AlgoFilterings : start : ...");
      Stopwatch sw = new Stopwatch();
      
      // Replaces accepted and rejected on every call, so running the stage twice does not add to
      // earlier results.
      applyFilter();
    
     System.out.println("DiscoveryMat: AlgoFilterings : end :" + sw);
   }

   @Override
   public String toString() {
      // Numbering starts at 1, so three rejects print as [1], [2] and [3], each followed by a tab
      // and the item.
      int index = 1;
      StringBuilder sb = new StringBuilder();

      sb.append("Filtering  : Reject of   : ");

      // rejected is null before run(), so calling toString earlier throws NullPointerException.
      for (T atome : rejected) {
         sb.append("\n[");
         sb.append(index);
         sb.append("] ");
         sb.append("\t");
         sb.append(atome);
         index++;
      }

      sb.append("\nFiltre used : ");
      sb.append(filter);
     
      
      return sb.toString();
   }

   public List<T> getAccepted() {
      return accepted;
   }

   public List<T> getRejected() {
      return rejected;
   }

   private void applyFilter() {
      // Fresh lists on each pass keep results from adding up across runs.
      accepted = new LinkedList<>();
      rejected = new LinkedList<>();

      for (T item : items) {
         // The target is passed first and the item second; each item lands in exactly one of the
         // two lists.
         if (filter.accepts(target, item)) {
            accepted.add(item);
         }
         else {
            rejected.add(item);
         }
      }
   }
}
