package atoms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import app.data.Composition;
import atome.AtomeInfo;
import chemistry.Element;
import colors.ColorScheme;
import device.DeviceSetup;
import model.state.ElementState;
import model.state.Result;

import org.junit.jupiter.api.Test;

class AtomeTest {

	@Test
	void combineTakesEvery15thPointOf901AndKeeps61() {
		for (int size : new int[] { 901, 61 }) {
			float[] values = new float[size];
			for (int i = 0; i < size; i++) {
				values[i] = 3 + i * 0.5f;
			}
			ElementState state = new ElementState(Element.KNO3, false, 0, 0);
			Result result = Atome.combine(new Atome(new AtomeInfo(values, 1000), new Composition(Element.KNO3, false),
					new DeviceSetup("A", "atoms", ColorScheme.xml)), state);
			assertSame(state, result.getState());
			assertEquals(61, result.getSize());
			for (int i = 0; i < 61; i++) {
				assertEquals(values[i * (size - 1) / 60], result.getValues()[i]);
			}
		}
	}
}
