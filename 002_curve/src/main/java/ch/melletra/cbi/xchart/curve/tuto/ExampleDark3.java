/*
 * Demo that animates one series. After a dark chart of serie1 is shown and the legend is hidden,
 * each step copies one more value of y1 into y0 and sends the whole array to the chart. It then
 * adds a 200-point serie2. Everything runs on the calling thread with fixed sleeps.
 */
package ch.melletra.cbi.xchart.curve.tuto;

import ch.melletra.cbi.xchart.curve.api.JXYChart;
import ch.melletra.cbi.xchart.curve.api.XYChartBuilderDark;
import ch.melletra.cbi.xchart.curve.tools.Threads;
import ch.melletra.cbi.xchart.curve.tuto.data.Data1s;
import ch.melletra.cbi.xchart.curve.tuto.data.Data2s;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.knowm.xchart.XYChart;

public class ExampleDark3 {

	public static void run() {
		System.out.println("ExampleDark3");

		// data
		int n = 100;
		double[] xData = Data1s.x(n);

		double[] yData0 = Data1s.y0(n);
		double[] yData1 = Data1s.y1(n);

		// chart
		XYChartBuilderDark xyChartBuilderDark = new XYChartBuilderDark()
				.width(600)
				.height(500)
				.setMarkerSize(0)
				.setLegendVisible(true)
				.title("Dark3")
				.xAxisTitle("X")
				.yAxisTitle("Y");

		XYChart xyChart = xyChartBuilderDark.build();

		// add serie1 ; carve green
		xyChartBuilderDark.addSerie("serie1", xData, yData0, Color.GREEN, true, 5);

		// set up panel in jframe
		JPanel jxchart = new JXYChart(xyChart, xyChartBuilderDark);

		JFrame jframe = new JFrame("ExampleDark3");

		jframe.setLayout(new BorderLayout());
		jframe.setSize(2500, 500);
		jframe.add(jxchart, BorderLayout.CENTER);
		jframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		jframe.setVisible(true);

		Threads.sleepMS(3000);

		System.out.println("remove legend, and add marker");
		xyChartBuilderDark.setLegendVisible(false);
		xyChartBuilderDark.setMarkerSize(10);
		jxchart.repaint();

		System.out.println("udpate serie green");
		// 100 steps at 100 ms each take about 10 seconds; after step i, indices 0 to i hold y1
		// values and the rest still hold y0 values.
		for (int i = 0; i < n; i++) {
			yData0[i] = yData1[i];
			// The fourth argument of XChart's updateXYSeries is the error bar data, and null
			// passes none.
			xyChart.updateXYSeries("serie1", xData, yData0, null);
			jxchart.repaint();
			Threads.sleepMS(100);
		}

		System.out.println("add serie different lenth");
		int m = 2 * n;
		double[] xDataNew = Data2s.x(m);
		double[] yDataNew = Data2s.y(m);
		xyChartBuilderDark.addSerie("serie2", xDataNew, yDataNew, Color.CYAN, true, 2);
		// Sends serie2 the same arrays that were just given to addSerie.
		xyChart.updateXYSeries("serie2", xDataNew, yDataNew, null);
		jxchart.repaint();

	}

}
