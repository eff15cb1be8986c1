package lists;

import java.util.ArrayList;
import java.util.List;

/**
 * One list of the workspace: atoms, tests or compositions.
 */
public class AtomeList<T> extends ArrayList<T> {
	private final List<Runnable> listeners = new ArrayList<>();

	/**
	 * Runs the listener after each item added.
	 */
	public void addListener(Runnable listener) {
		listeners.add(listener);
	}

	/**
	 * A name is held once: an item added under a name the list holds takes the old one's place.
	 */
	@Override
	public boolean add(T item) {
		int same = getNames().indexOf(item.toString());
		if (same < 0) {
			super.add(item);
		} else {
			set(same, item);
		}
		listeners.forEach(Runnable::run);
		return true;
	}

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
