package ranking;

/**
 * Base class for {@code DistanceFunction} implementations.
 * 
 */
public abstract class AbstractDistance<T> implements DistanceFunction<T> {
}
