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

	@Override
	public boolean add(T item) {
		super.add(item);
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
