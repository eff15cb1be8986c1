/*
 * Checks that the dark tutorial's main opens a frame titled ExampleDark4 whose chart series serie1
 * holds the y values of Data1s.y1(100); the chart is located by frame title after flushing the
 * event thread.
 */
package ch.melletra.cbi.xchart.curve.tuto;

import static org.junit.jupiter.api.Assertions.*;

import ch.melletra.cbi.xchart.curve.api.JXYChart;
import ch.melletra.cbi.xchart.curve.tuto.data.Data1s;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.knowm.xchart.XYSeries;

/**
 * Runs the tutorial in its own frame; needs a display. Takes about 15 s.
 */
class UsexChartDarkTest {

	@AfterEach
	void disposeFrames() {
		// Disposes every frame so a later test cannot find a leftover frame with the same title.
		Arrays.stream(Frame.getFrames()).forEach(Frame::dispose);
	}

	@Test
	void mainRunsExampleDark4() throws Exception {
		UsexChartDark.main(new String[0]);
		JXYChart jxyChart = chart("ExampleDark4");
		assertArrayEquals(Data1s.y1(100), series(jxyChart).get("serie1").getYData());
	}

	private JXYChart chart(String title) throws Exception {
		// Flushes the updates the examples queued on the event thread.
		SwingUtilities.invokeAndWait(() -> {});
		// Skips disposed frames; get() throws NoSuchElementException when no frame matches.
		JFrame jframe = (JFrame) Arrays.stream(Frame.getFrames())
				.filter(f -> f.isDisplayable() && f.getTitle().equals(title)).findFirst().get();
		// Assumes the chart is the first component of the content pane.
		return (JXYChart) jframe.getContentPane().getComponent(0);
	}

	private Map<String, XYSeries> series(JXYChart jxyChart) {
		return jxyChart.getXchartPanel().getChart().getSeriesMap();
	}

}
