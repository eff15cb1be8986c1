/*
 * Builds a table of distances between one target and each item, for every Element. For each
 * element, a SolutionDistances object maps each item to its distance. Each item's total is then
 * the sum over all elements. checkTotals uses JUnit Assertions, which throw if a total or a set of
 * ratios is off. ratioFor gives one element's share of an item's total. For example, distances 1
 * and 3 give a total of 4 and ratios 0.25 and 0.75.
 */
package ranking;

import util.Numbers;
import chemistry.Element;
import timing.Stopwatch;

import org.junit.jupiter.api.Assertions;

import java.util.HashMap;
import java.util.Map;

/**
 * Tables with distances for bralarex for each element.<br>
 * Provide distance for atome for element solution.<br>
 * Provide total for each atome for each element.
 *     
 */
public class DistanceTable<T> implements Runnable {

   private Iterable<T> items;
   private T target;
   private DistanceFunction<T> distance;

   /**
    * A HashMap, so items that are equal share one total.
    */
   private Map<T, Float> totals;
   private SolutionDistances<T>[] solutionTables;

   public DistanceTable(Iterable<T> items, T target, DistanceFunction<T> distance) {
      this.items = items;
      this.target = target;
      this.distance = distance;

      totals = new HashMap<>();
      // One slot per element, at index()-1, filled by run().
      solutionTables = new SolutionDistances[Element.count()];
   }

   @Override
   public void run() {
      System.out.println("DiscoveryMat : TableDistanceAlls : start : ...");
      Stopwatch sw = new Stopwatch();
      
      computeTables();
      
      System.out.println("DiscoveryMat : TableDistanceAlls : end : " + sw);
   }

   public float ratioFor(T item, Element solution) {
      // Unboxing throws NullPointerException for an item not in the table, or one asked for before
      // run().
      float total = totals.get(item);
      float distance = solutionTables[solution.index() - 1].getDistances().get(item);
      float ratio = 0;

      // If the total is zero, the ratio stays 0, which avoids dividing by zero; checkTotals then
      // accepts a ratio sum of 0.
      if (total != 0) {
         ratio = distance / total;
      }

      return ratio;
   }
  
   public Map<T, Float> getTotals() {
      return totals;
   }

   public SolutionDistances<T> getSolutionTable(Element solution) {
      return solutionTables[solution.index() - 1];
   }
   
   //
   // HELPER
   //

   private void computeTables() {
      // The order matters: totals read the solution tables, and the check reads both.
      computeSolutionTables();
      computeTotals();
      checkTotals();
   }

   private void computeSolutionTables() {
     
      Element[] solutions = Element.values(); 
      for (Element solution : solutions) {
         computeSolutionTable(solution);
      }
   }

   private void computeSolutionTable(Element solution) {
      SolutionDistances<T> table = new SolutionDistances<>(items, target, distance, solution);
      table.run();
      solutionTables[solution.index() - 1] = table;
   }
  
   private void computeTotals() {
      for (T item : items) {
         sumTotal(item);
      }
   }
   

   private void sumTotal(T item) {
      float total = 0;

      for (SolutionDistances<T> solutionTable : solutionTables) {
         Map<T, Float> distances = solutionTable.getDistances();
         // Adds the elements in the same order checkTotals uses, so its sums match closely.
         float distance = distances.get(item);
         total += distance;
      }

      totals.put(item, total);
   }
      
   private void checkTotals() {
      // totals must match the per-solution sums; ratios must sum to 1 (or 0)
      for (T item : items) {
         float totalRatio = 0;
         float total = 0;
         for (Element solution: Element.values()) {
            totalRatio += ratioFor(item, solution);
            
            Map<T, Float> distances = solutionTables[solution.index() - 1].getDistances();
            total += distances.get(item);
         }

         // Allows a difference of up to 0.000001 between the sum worked out again and the stored
         // total.
         Assertions.assertTrue(Numbers.isClose(total, totals.get(item), 0.000001));
         // Any item with a nonzero total has ratios that sum to 1, up to float rounding.
         Assertions.assertTrue(Numbers.isClose(totalRatio, 1.0, 0.000001) //
                  || Numbers.isClose(totalRatio, 0.0, 0.000001));
      }
   }
}
