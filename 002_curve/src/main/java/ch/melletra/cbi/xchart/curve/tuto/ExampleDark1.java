/*
 * Demo that builds a dark-themed chart of two series over 100 points, shows it in a frame, then
 * saves it as PNG twice. XYChartBuilderDark configures the chart, build returns the XYChart, and
 * the builder then receives the series through addSerie; JXYChart wraps chart and builder in one
 * panel. Everything runs on the calling thread, which returns only after both saves.
 */
package ch.melletra.cbi.xchart.curve.tuto;

import ch.melletra.cbi.xchart.curve.api.JXYChart;
import ch.melletra.cbi.xchart.curve.api.XYChartBuilderDark;
import ch.melletra.cbi.xchart.curve.tools.Threads;
import ch.melletra.cbi.xchart.curve.tuto.data.Data1s;

import java.awt.BorderLayout;
import java.awt.Color;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.knowm.xchart.XYChart;

public class ExampleDark1 {

	public static void run() {

		System.out.println("ExampleDark1");

		// data
		int n = 100;
		double[] xData = Data1s.x(n);

		double[] yData1 = Data1s.y1(n);
		double[] yData2 = Data1s.y2(n);

		// chart
		XYChartBuilderDark xyChartBuilderDark = new XYChartBuilderDark()
				.width(600)
				.height(500)
				.setMarkerSize(5)
				.setLegendVisible(true)
				.title("Dark1")
				.xAxisTitle("X")
				.yAxisTitle("Y");

		XYChart xyChart = xyChartBuilderDark.build();

		// add serie simple ; carve green
		xyChartBuilderDark.addSerie("serieGreen", xData, yData1, Color.GREEN, true, 2);

		// add serie dash blue
		xyChartBuilderDark.addSerie("serieBlue", xData, yData2, Color.BLUE, false, 4);

		// set up panel in jframe
		JPanel jxchart = new JXYChart(xyChart, xyChartBuilderDark);

		JFrame jframe = new JFrame("ExampleDark1");

		jframe.setLayout(new BorderLayout());
		jframe.setSize(2500, 500);
		jframe.add(jxchart, BorderLayout.CENTER);
		jframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		jframe.setVisible(true);

		// Saving begins one second after the frame is shown.
		Threads.sleepMS(1000);

		// save
		try {
			// A failure in the first save skips the second, since both share one try block and the
			// exception is only printed.
			xyChartBuilderDark.savePNG("./dark_example1");
			xyChartBuilderDark.savePNG("./dark_example1_300_DPI", 300);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
}
