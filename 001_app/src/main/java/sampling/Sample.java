package sampling;

import chemistry.Element;
import device.DeviceSetup;
import model.state.Result;
import plot.SeriesStyle;

/**
 * An item with one result per solution, as the state panels and charts show it.
 */
public interface Sample {
	Result getContext(Element element);

	SeriesStyle getStyle(Element element);

	DeviceSetup getSetup();
}
