package ranking;

import chemistry.Element;

/**
 * Abstract distance function.<br>
 * See {@link AbstractDistance}.
 * 
 */
public interface DistanceFunction<T> {
   /**
    * Called as distance(target, item, solution). Results are summed per item and divided by that
    * sum.
    */
   float distance(T target, T item, Element solution);
}
