package atoms;

import app.data.Composition;
import atome.AtomeInfo;
import chemistry.Element;
import colors.ColorScheme;
import core.Context;
import device.DeviceSetup;
import model.state.ElementState;
import model.state.Result;
import plot.SeriesStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * One digitized sample (bralarex): its potentials, the solution it was measured in and where it is
 * saved.
 */
public class Atome {
	/**
	 * A test holds one potential every 15 s: 61 points over 15 minutes.
	 */
	public static final int TEST_SIZE = 61;
	public static final int TEST_DT_MS = 15_000;

	private AtomeInfo info;
	private Composition salt;
	private DeviceSetup setup;

	public Atome(AtomeInfo info, Composition salt, DeviceSetup setup) {
		this.info = info;
		this.salt = salt;
		this.setup = setup;
	}

	public AtomeInfo getInfo() {
		return info;
	}

	public Composition getSalt() {
		return salt;
	}

	public DeviceSetup getSetup() {
		return setup;
	}

	public SeriesStyle getStyle() {
		return Context.styleOf(salt.getElement());
	}

	@Override
	public String toString() {
		return setup.getName();
	}

	/**
	 * The test result of one atom: its potentials taken every 15 s, so a 901-point atom measured
	 * every second gives every 15th point and a 61-point atom stays as it is.
	 */
	public static Result combine(Atome atome, ElementState state) {
		float[] values = atome.getInfo().getValues();
		int step = (values.length - 1) / (TEST_SIZE - 1);
		float[] result = new float[TEST_SIZE];
		for (int i = 0; i < TEST_SIZE; i++) {
			result[i] = values[i * step];
		}
		return new Result(result, state);
	}

	/**
	 * Splits a test into one atom per solution, in Element order, named by names and saved in path
	 * in the given format.
	 */
	public static List<Atome> buildBralarex(Context obsalia, List<String> names, String path, ColorScheme scheme) {
		List<Atome> bralarex = new ArrayList<>();
		for (Element element : Element.values()) {
			Result result = obsalia.getContext(element);
			AtomeInfo info = new AtomeInfo(result.getValues().clone(), TEST_DT_MS);
			Composition salt = new Composition(element, result.getState().getStain());
			DeviceSetup setup = new DeviceSetup(names.get(element.index() - 1), path, scheme);
			bralarex.add(new Atome(info, salt, setup));
		}
		return bralarex;
	}
}
