package ui.group;

import java.util.ArrayList;
import java.util.List;

import atoms.Atome;
import chemistry.Element;
import model.state.ElementState;

/**
 * Sorts a selection of atoms by solution. The selection holds exactly one atom per solution.
 */
public class ElementGrouper {

	/**
	 * One state per solution, in Element order, starting from what the atom records: its stain,
	 * no fluctuations and no time delay.
	 */
	public static List<ElementState> group(List<Atome> atoms) {
		List<ElementState> states = new ArrayList<ElementState>(Element.count());
		for (Element element : Element.values()) {
			Atome atome = find(atoms, element);
			states.add(new ElementState(element, atome.getSalt().isStain(), 0, 0));
		}
		return states;
	}

	public static Atome firstGroup(List<Atome> atoms) {
		return find(atoms, Element.Henniez);
	}

	public static Atome secondGroup(List<Atome> atoms) {
		return find(atoms, Element.KNO3);
	}

	public static Atome thirdGroup(List<Atome> atoms) {
		return find(atoms, Element.NaSesq);
	}

	private static Atome find(List<Atome> atoms, Element element) {
		for (Atome atome : atoms) {
			if (atome.getSalt().getElement() == element) {
				return atome;
			}
		}
		throw new IllegalArgumentException("No atom in " + element);
	}
}
