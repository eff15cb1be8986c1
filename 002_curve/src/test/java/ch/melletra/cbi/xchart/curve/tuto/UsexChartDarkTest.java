package ch.melletra.cbi.xchart.curve.tuto;

import static org.junit.jupiter.api.Assertions.*;

import ch.melletra.cbi.xchart.curve.api.JXYChart;
import ch.melletra.cbi.xchart.curve.tuto.data.Data1s;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.io.File;
import java.util.Arrays;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.knowm.xchart.XYChart;
import org.knowm.xchart.XYSeries;

/**
 * Runs the tutorial examples in their own frames; needs a display. Takes about 40 s.
 */
class UsexChartDarkTest {

	@AfterEach
	void disposeFrames() {
		Arrays.stream(Frame.getFrames()).forEach(Frame::dispose);
	}

	@Test
	void mainRunsExampleDark4() throws Exception {
		UsexChartDark.main(new String[0]);
		JXYChart jxyChart = chart("ExampleDark4");
		assertArrayEquals(Data1s.y1(100), series(jxyChart).get("serie1").getYData());
		// The toolbar is back in place, with the legend button first again.
		assertSame(jxyChart.getJtoolbar(), ((BorderLayout) jxyChart.getLayout()).getLayoutComponent(BorderLayout.NORTH));
		assertEquals(8, jxyChart.getJtoolbar().getComponentCount());
		assertEquals("legend", ((JComponent) jxyChart.getJtoolbar().getComponent(0)).getToolTipText());
	}

	@Test
	void examplesDark1To3() throws Exception {
		File png = new File("dark_example1.png");
		File png300 = new File("dark_example1_300_DPI.png");
		try {
			ExampleDark1.run();
			assertEquals(2, series(chart("ExampleDark1")).size());
			assertTrue(png.isFile() && png300.isFile());
		} finally {
			png.delete();
			png300.delete();
		}

		ExampleDark2.run();
		XYChart xyChart2 = chart("ExampleDark2").getXchartPanel().getChart();
		assertEquals("[serie1, serie2, serie4]", xyChart2.getSeriesMap().keySet().toString());
		assertFalse(xyChart2.getStyler().isLegendVisible());
		assertEquals(10, xyChart2.getStyler().getMarkerSize());

		ExampleDark3.run();
		Map<String, XYSeries> series3 = series(chart("ExampleDark3"));
		assertArrayEquals(Data1s.y1(100), series3.get("serie1").getYData());
		assertEquals(200, series3.get("serie2").getYData().length);
	}

	private JXYChart chart(String title) throws Exception {
		// Flushes the updates the examples queued on the event thread.
		SwingUtilities.invokeAndWait(() -> {});
		JFrame jframe = (JFrame) Arrays.stream(Frame.getFrames())
				.filter(f -> f.isDisplayable() && f.getTitle().equals(title)).findFirst().get();
		return (JXYChart) jframe.getContentPane().getComponent(0);
	}

	private Map<String, XYSeries> series(JXYChart jxyChart) {
		return jxyChart.getXchartPanel().getChart().getSeriesMap();
	}

}
