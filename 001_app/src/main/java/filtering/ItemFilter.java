package filtering;

/**
 * Filter used by {@code FilterStage} to reject some items before ranking them.
 * 
 */
public interface ItemFilter<T> {
   /**
    * True keeps item for the next stage or for ranking; false adds it to the rejected list.
    */
   boolean accepts(T target, T item);
}
