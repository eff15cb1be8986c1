package save;

import app.export.SingleReactionExporter;
import atoms.Atome;
import colors.ColorScheme;
import core.Context;

/**
 * Writes one atom at its setup path, in its setup format.
 */
public class AtomeSaveTask implements Runnable {
	private Atome atome;
	private boolean saved;

	public AtomeSaveTask(Atome atome) {
		this.atome = atome;
	}

	@Override
	public void run() {
		// The exporter forces its format to xml when built, so it is built only for xml.
		if (atome.getSetup().getColorScheme() == ColorScheme.xml) {
			SingleReactionExporter<Context> exporter = new SingleReactionExporter<>(atome);
			exporter.run();
			saved = exporter.isSuccess();
		} else {
			saved = SheetWriter.write(atome);
		}
	}

	public boolean isSaved() {
		return saved;
	}
}
