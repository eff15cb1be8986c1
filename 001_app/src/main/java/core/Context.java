package core;

import app.gui.chart.CurveData;
import chemistry.Element;
import device.DeviceSetup;
import matching.MatchResultSource;
import model.state.Result;
import plot.LineType;
import plot.SeriesStyle;
import sampling.Sample;

/**
 * A test (obsalia): one result per solution, in Element order, and where it is saved.
 */
public class Context implements Sample, MatchResultSource {
	private Result[] results;
	private DeviceSetup setup;

	public Context(Result henniez, Result kno3, Result naSesq, DeviceSetup setup) {
		this.results = new Result[] { henniez, kno3, naSesq };
		this.setup = setup;
	}

	@Override
	public Result getContext(Element solution) {
		return results[solution.index() - 1];
	}

	@Override
	public SeriesStyle getStyle(Element solution) {
		return styleOf(solution);
	}

	/**
	 * The style of a solution's curve, for a test and for an atom alike.
	 */
	public static SeriesStyle styleOf(Element solution) {
		SeriesStyle style = new SeriesStyle();
		style.setColor(CurveData.colorFor(solution));
		style.setLineType(LineType.CONTINU);
		style.setWidth(2);
		return style;
	}

	@Override
	public DeviceSetup getSetup() {
		return setup;
	}

	@Override
	public Context getResult() {
		return this;
	}

	@Override
	public String toString() {
		return setup.getName();
	}
}
