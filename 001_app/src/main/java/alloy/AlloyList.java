package alloy;

import chemistry.Element;
import core.Context;
import device.DeviceSetup;

import java.util.List;

/**
 * A library composition: the results of a test together with the elements it is made of.
 */
public class AlloyList extends Context {
	private List<AtomeElement> elements;

	public AlloyList(Context obsalia, List<AtomeElement> elements) {
		super(obsalia.getContext(Element.Henniez), obsalia.getContext(Element.KNO3), obsalia.getContext(Element.NaSesq),
				new DeviceSetup(obsalia.getSetup().getName(), obsalia.getSetup().getFolder(),
						obsalia.getSetup().getColorScheme()));
		this.elements = elements;
	}
}
