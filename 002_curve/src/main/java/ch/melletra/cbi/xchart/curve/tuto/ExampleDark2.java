/*
 * Demo that shows a dark chart of three series, then changes it step by step on the calling thread
 * with three-second pauses. It hides the legend and enlarges the markers, edits one value of
 * serie1's data array, adds serie4 and removes serie3, repainting the panel after each change.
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

public class ExampleDark2 {

	public static void run() {
		System.out.println("ExampleDark2");

		// data
		int n = 100;
		double[] xData = Data1s.x(n);

		double[] yData1 = Data1s.y1(n);
		double[] yData2 = Data1s.y2(n);
		double[] yData3 = Data1s.y3(n);

		// serie3 gets m = 200 points against 100 for the other series, so series of different
		// lengths share one chart.
		int m = 2 * n;
		double[] xDataNew = Data2s.x(m);
		double[] yDataNew = Data2s.y(m);

		// chart
		XYChartBuilderDark xyChartBuilderDark = new XYChartBuilderDark()
				.width(600)
				.height(500)
				.setMarkerSize(0)
				.setLegendVisible(true)
				.title("Dark2")
				.xAxisTitle("X")
				.yAxisTitle("Y");

		XYChart xyChart = xyChartBuilderDark.build();

		// add serie simple ; carve green
		xyChartBuilderDark.addSerie("serie1", xData, yData1, Color.GREEN, true,
				1);

		xyChartBuilderDark.addSerie("serie2", xData, yData2, Color.BLUE, false,
				10);

		xyChartBuilderDark.addSerie("serie3", xDataNew, yDataNew, Color.CYAN, true, 1);

		// set up panel in jframe
		JPanel jxchart = new JXYChart(xyChart, xyChartBuilderDark);

		JFrame jframe = new JFrame("ExampleDark2");

		jframe.setLayout(new BorderLayout());
		jframe.setSize(2500, 500);
		jframe.add(jxchart, BorderLayout.CENTER);
		jframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		jframe.setVisible(true);

		Threads.sleepMS(3000);

		System.out.println("remove legend, and add marker");
		// These setters are called on the builder after build, while the chart is already on
		// screen.
		xyChartBuilderDark.setLegendVisible(false);
		xyChartBuilderDark.setMarkerSize(10);
		jxchart.repaint();

		System.out.println("update one point");
		// Writes straight into the array given to serie1; no update call follows, only the
		// repaint.
		yData1[10] = 0d;
		jxchart.repaint();
		Threads.sleepMS(3000);

		System.out.println("add new serie");
		xyChartBuilderDark.addSerie("serie4", xData, yData3, Color.ORANGE,
				false, 1);
		jxchart.repaint();
		Threads.sleepMS(3000);
		
		
		System.out.println("remove serie");
		xyChartBuilderDark.removeSerie("serie3");
		jxchart.repaint();		

	}

}
