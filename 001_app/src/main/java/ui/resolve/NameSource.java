package ui.resolve;

/**
 * The name and the folder an item is to be saved under.
 */
public interface NameSource {

	String getName();

	String getPath();
}
