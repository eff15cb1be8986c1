package lists;

import java.util.ArrayList;
import java.util.List;

/**
 * One list of the workspace: atoms, tests or compositions.
 */
public class AtomeList<T> extends ArrayList<T> {

	public void register(T item) {
		add(item);
	}

	public void discard(T item) {
		remove(item);
	}

	/**
	 * The items' names, as their toString gives them.
	 */
	public List<String> getNames() {
		return stream().map(Object::toString).toList();
	}
}
