/*
 * Runs ScanTimer sessions through ScannerManager against a PotentialMeter that reads one value per
 * line from a file named by a system property. Each test writes that file, then checks how the
 * session ended and which measures the listeners got.
 */
package timing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import meter.PotentialMeter;
import scanner.ScannerManager;

class ScanTimerTest {

	@TempDir
	Path dir;

	final List<SessionEvent> events = new ArrayList<>();
	final List<Float> measures = new ArrayList<>();

	@AfterEach
	void clearMeter() {
		// Cleared after each test so a later test never reads this test's file.
		System.clearProperty(PotentialMeter.FILE_PROPERTY);
	}

	private Path meterFile(String... lines) throws IOException {
		Path file = dir.resolve("potentials.txt");
		Files.write(file, List.of(lines));
		System.setProperty(PotentialMeter.FILE_PROPERTY, file.toString());
		return file;
	}

	private ScanTimer timer(int count) {
		ScanTimer timer = new ScanTimer(5L, count, events::add);
		timer.addMeasureListener(measures::add);
		return timer;
	}

	/** Runs the session through the scanner and returns how it ended, told exactly once. */
	private SessionStatus scan(ScanTimer timer) {
		ScannerManager.getInstance().start(timer);
		// This check, right after start, needs the session to have ended before start returns.
		assertEquals(1, events.size());
		return events.get(0).getStatus();
	}

	@Test
	void completesAfterCountWithEveryMeasureInOrder() throws IOException {
		// Four values but a count of 3: the fourth is never measured, and the second listener gets
		// the same three.
		meterFile("-180.5", "-181", "-182.25", "-190");
		ScanTimer timer = timer(3);
		List<Float> second = new ArrayList<>();
		timer.addMeasureListener(second::add);

		assertEquals(SessionStatus.COMPLETED, scan(timer));
		assertEquals(List.of(-180.5f, -181f, -182.25f), measures);
		assertEquals(measures, second);
	}

	@Test
	void failsWhenTheMeterFails() throws IOException {
		// Only two values for a count of 5: the session fails once they run out, and both measures
		// taken before are still reported.
		meterFile("-10", "-11");
		assertEquals(SessionStatus.FAILED, scan(timer(5)));
		assertEquals(List.of(-10f, -11f), measures);
	}
}
