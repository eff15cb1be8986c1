/*
 * Demo like the third one, but it drives the updates through JXYChart.updateXYSeries and its
 * toolbar. After the 100-step animation of serie1, the toolbar's legend button is hidden for one
 * second, and then the whole toolbar is hidden for three seconds before being shown again.
 */
package ch.melletra.cbi.xchart.curve.tuto;

import ch.melletra.cbi.xchart.curve.api.JXYChart;
import ch.melletra.cbi.xchart.curve.api.XYChartBuilderDark;
import ch.melletra.cbi.xchart.curve.tools.Threads;
import ch.melletra.cbi.xchart.curve.tuto.data.Data1s;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JFrame;

import org.knowm.xchart.XYChart;

public class ExampleDark4 {

	public static void run() {
		System.out.println("ExampleDark4");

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
				.title("Dark4")
				.xAxisTitle("X")
				.yAxisTitle("Y");

		XYChart xyChart = xyChartBuilderDark.build();

		// add serie simple ; carve green
		xyChartBuilderDark.addSerie("serie1", xData, yData0, Color.GREEN, true, 5);

		// set up panel in jframe
		JXYChart jxchart = new JXYChart(xyChart, xyChartBuilderDark);

		JFrame jframe = new JFrame("ExampleDark4");

		jframe.setLayout(new BorderLayout());
		jframe.setSize(2500, 500);
		jframe.add(jxchart, BorderLayout.CENTER);
		jframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		jframe.setVisible(true);

		// Prints which thread runs the update loop, since run is called straight from main rather
		// than being posted to the Swing event thread.
		System.out.println(
				"udpate serie green in : " + Thread.currentThread().getName());

		// Each step copies y1[i] into y0[i] and sends the full arrays, so over about 10 seconds
		// the curve turns from y0 into y1, one point at a time.
		for (int i = 0; i < n; i++) {
			yData0[i] = yData1[i];
			jxchart.updateXYSeries("serie1", xData, yData0);
			Threads.sleepMS(100);
		}

		jxchart.getJtoolbar().setBoutonLegendVisible(false);
		jxchart.getJtoolbar().setBoutonLegendVisible(false);
		Threads.sleepMS(1000);

		jxchart.getJtoolbar().setBoutonLegendVisible(true);
		jxchart.getJtoolbar().setBoutonLegendVisible(true);

		jxchart.setVisibleToolBar(false);
		jxchart.setVisibleToolBar(false);
		Threads.sleepMS(3000);

		jxchart.setVisibleToolBar(true);
		jxchart.setVisibleToolBar(true);

	}

}
