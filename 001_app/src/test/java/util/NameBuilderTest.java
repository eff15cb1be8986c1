/*
 * Checks the three NameBuilder forms: a base numbered from a shared counter, a scan name whose
 * parts follow boolean flags, and one name per solution of a test.
 */
package util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import chemistry.Element;
import colors.ColorScheme;
import core.Context;
import device.DeviceSetup;
import model.state.ElementState;
import model.state.Result;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class NameBuilderTest {

	@Test
	void numberedNamesFollowTheCounter() {
		AtomicInteger counter = new AtomicInteger();
		// The counter starts at 0 and the first name ends in _1, so it is raised before use and
		// each call takes the next number.
		assertEquals("Obsalia_1", NameBuilder.build("Obsalia", counter));
		assertEquals("Obsalia_2", NameBuilder.build("Obsalia", counter));
	}

	@Test
	void scanNameHasThePartsAsked() {
		long date = 1_700_000_000_000L;
		// The expected stamp uses the same pattern and the JVM's default time zone for the fixed
		// date.
		String stamp = new SimpleDateFormat("yyyyMMdd-HHmmss").format(date);
		assertEquals("A", NameBuilder.build("A", Element.KNO3, false, date, false, true, false, false));
		assertEquals("A_KNO3_stain", NameBuilder.build("A", Element.KNO3, true, date, false, true, false, true));
		assertEquals("A_NaSesq_" + stamp, NameBuilder.build("A", Element.NaSesq, true, date, true, false, true, false));
	}

	@Test
	void splitNamesOnePerSolutionInElementOrder() {
		Result[] results = new Result[3];
		for (Element e : Element.values()) {
			results[e.index() - 1] = new Result(new float[61], new ElementState(e, e == Element.KNO3, 0, 0));
		}
		Context test = new Context(results[0], results[1], results[2], new DeviceSetup("T", "tests", ColorScheme.xml));
		// Names come in element order, and only KNO3, the stained solution, gets the _stain part.
		assertEquals(List.of("S_Henniez", "S_KNO3_stain", "S_NaSesq"), NameBuilder.build(test, "S", true, false, true, false));
		for (String name : NameBuilder.build(test, "S", false, true, false, true)) {
			// The 61 matches each curve's point count, and the rest is a date-time stamp.
			assertTrue(name.matches("S_61_\\d{8}-\\d{6}"), name);
		}
	}
}
