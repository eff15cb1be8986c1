package save;

import app.export.AlloyExporter;
import colors.ColorScheme;
import core.Context;

/**
 * Writes one test or library composition at its setup path, in its setup format.
 */
public class CompositionSaveTask implements Runnable {
	private Context obsalia;
	private boolean saved;

	public CompositionSaveTask(Context obsalia) {
		this.obsalia = obsalia;
	}

	@Override
	public void run() {
		// The exporter forces its format to xml when built, so it is built only for xml.
		if (obsalia.getSetup().getColorScheme() == ColorScheme.xml) {
			AlloyExporter<Context> exporter = new AlloyExporter<>(obsalia);
			exporter.run();
			saved = exporter.isSuccess();
		} else {
			saved = SheetWriter.write(obsalia);
		}
	}

	public boolean isSaved() {
		return saved;
	}
}
