package ui.group;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;

import app.data.Composition;
import atome.AtomeInfo;
import atoms.Atome;
import chemistry.Element;
import colors.ColorScheme;
import device.DeviceSetup;
import model.state.ElementState;

class ElementGrouperTest {

	static Atome atome(Element element, boolean stain) {
		return new Atome(new AtomeInfo(new float[61], 15000), new Composition(element, stain),
				new DeviceSetup(element.name(), "atoms", ColorScheme.xml));
	}

	@Test
	void groupsASelectionInElementOrder() {
		Atome naSesq = atome(Element.NaSesq, false);
		Atome henniez = atome(Element.Henniez, true);
		Atome kno3 = atome(Element.KNO3, false);
		List<Atome> selection = List.of(naSesq, henniez, kno3);

		List<ElementState> states = ElementGrouper.group(selection);
		assertEquals(List.of(Element.Henniez, Element.KNO3, Element.NaSesq),
				states.stream().map(ElementState::getElement).toList());
		assertEquals(List.of(true, false, false), states.stream().map(ElementState::getStain).toList());
		assertEquals(0, states.get(0).getFluctuations());
		assertEquals(0, states.get(0).getTimeDelay());

		assertSame(henniez, ElementGrouper.firstGroup(selection));
		assertSame(kno3, ElementGrouper.secondGroup(selection));
		assertSame(naSesq, ElementGrouper.thirdGroup(selection));
	}
}
