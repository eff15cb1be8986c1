package app.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import colors.ColorScheme;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The settings a run leaves are those the next run starts with.
 */
class AppOptionsTest {

	@Test
	void nextRunReadsBackTheSavedSettings(@TempDir File folder) throws Exception {
		AppOptions options = AppOptions.getInstance();
		List<Object> before = kept(options);
		// Every flag and the format set both ways, so a setting read from a wrong key shows.
		List<Object> changed = new ArrayList<>(List.of(folder + "/atoms", folder + "/tests", folder + "/library"));
		for (int i = 3; i < 7; i++) {
			changed.add(!(Boolean) before.get(i));
		}
		changed.add(before.get(7) == ColorScheme.xml ? ColorScheme.xls : ColorScheme.xml);
		for (List<Object> values : List.of(changed, before)) {
			options.setAtomFolder((String) values.get(0));
			options.setObsaliaFolder((String) values.get(1));
			options.setCompositionFolder((String) values.get(2));
			options.setTimeStampName((Boolean) values.get(3));
			options.setTacheName((Boolean) values.get(4));
			options.setSizeName((Boolean) values.get(5));
			options.setRevelateurName((Boolean) values.get(6));
			options.setExtension((ColorScheme) values.get(7));
			assertEquals(values, kept(nextRun()));
		}
	}

	/**
	 * A new run's options: the singleton built afresh from the stored preferences.
	 */
	private static AppOptions nextRun() throws Exception {
		Constructor<AppOptions> constructor = AppOptions.class.getDeclaredConstructor();
		constructor.setAccessible(true);
		return constructor.newInstance();
	}

	private static List<Object> kept(AppOptions options) {
		return List.of(options.getAtomFolder(), options.getObsaliaFolder(), options.getCompositionFolder(),
				options.isTimeStampName(), options.isTacheName(), options.isSizeName(), options.isRevelateurName(),
				options.getExtension());
	}
}
