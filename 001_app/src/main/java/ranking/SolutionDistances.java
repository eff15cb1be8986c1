/*
 * Maps each item to its distance from the target for a single Element. The map is empty until
 * run(), which calls the distance function once per item. DistanceTable builds one of these per
 * element and reads the map through getDistances.
 */
package ranking;

import chemistry.Element;
import timing.Stopwatch;

import java.util.HashMap;
import java.util.Map;

/**
 * Table with {@code item} {@code distances} for element {@code solution} .
 *     
 */
public class SolutionDistances<T> implements Runnable {

   private Iterable<T> items;
   private T target;
   private DistanceFunction<T> distance;
   private Element solution;
   
 /**
  * A HashMap keyed on equals, so equal items share one entry.
  */
 private Map<T, Float> distances;

   public SolutionDistances(Iterable<T> items, T target, DistanceFunction<T> distance, Element
      solution) {
      this.items = items;
      this.target = target;
      this.distance = distance;
      this.solution = solution;
      // Made once in the constructor; a second run() overwrites the same keys.
      distances = new HashMap<>();
      
   }

   @Override
   public void run() {
      System.out.println("DiscoveryMat : TableDistanceSolutions : start : ...");
      Stopwatch sw = new Stopwatch();
      
      computeDistances();
      
      System.out.println("DiscoveryMat : TableDistanceSolutions : end : " + sw);
   }
   
   public Map<T, Float> getDistances() {
      return distances;
   }
 
   //
   // HELPER
   //

   private void computeDistances() {
      for (T item : items) {
         computeDistance(item);
      }
   }

   private void computeDistance(T item) {
      // The target is passed first and the item second.
      float distanceValue = distance.distance(target, item, solution);
      distances.put(item, distanceValue);
   }
}
