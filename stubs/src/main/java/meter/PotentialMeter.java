// Stand-in for the potential meter: reads the potentials (mV), one a line, from the file named by
// the system property meter.file instead of measuring them.
package meter;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.FileReader;
import java.io.IOException;

/**
 * Each read gives the next line's potential; a missing or unreadable file, its end or a line that
 * is no number makes the meter fail with an IOException.
 */
public class PotentialMeter implements AutoCloseable {
	public static final String FILE_PROPERTY = "meter.file";

	private final BufferedReader reader;

	public PotentialMeter() throws IOException {
		String file = System.getProperty(FILE_PROPERTY);
		if (file == null) {
			throw new IOException("No meter: system property " + FILE_PROPERTY + " is not set");
		}
		reader = new BufferedReader(new FileReader(file));
	}

	public float read() throws IOException {
		String line = reader.readLine();
		if (line == null) {
			throw new EOFException("Meter file ended");
		}
		try {
			return Float.parseFloat(line.trim());
		} catch (NumberFormatException e) {
			throw new IOException("Not a potential: " + line, e);
		}
	}

	@Override
	public void close() throws IOException {
		reader.close();
	}
}
