/*
 * Plots reference curves taken from the session workspace, each in its own hue, together with a
 * live series that callers fill one point at a time through setPoint. The constructor runs a fixed
 * order: it sorts the list, configures the builder, adds the reference series, adds the live
 * series, and then wraps the chart in a JXYChart. installChart has to come last because it needs
 * both xyChart and builder. xData and yData back the live series and always keep the same length.
 * Positions not yet set hold minValue, so they sit at the bottom of the plot until a real value
 * replaces them.
 */
package chart;

import atoms.Atome;
import atome.AtomeInfo;
import colors.Palette;
import session.Session;
import project.ChartConfig;

import ch.melletra.cbi.xchart.curve.api.JXYChart;
import ch.melletra.cbi.xchart.curve.api.XYChartBuilderDark;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.IntStream;

import javax.swing.JPanel;

import org.junit.jupiter.api.Assertions;
import org.knowm.xchart.XYChart;
import org.knowm.xchart.XYSeries;

public class ChartPanel extends JPanel {

	/**
	 * Colour of the live series. The public constructor passes DEFAULT_COLOR.
	 */
	private Color liveColor;
	private List<Atome> bralarex;
	private JXYChart chart;
	private XYChartBuilderDark builder;
	private XYChart xyChart;
	private XYSeries liveSeries;
	private double[] xData;
	private double[] yData;
	/**
	 * Set only when the list is non-empty; it stays 0 otherwise, and then no reference series is
	 * added.
	 */
	private float hueStep;
	/**
	 * Lowest value across all reference data, or 0 when there is none. setPoint lowers it when the
	 * first live point is smaller.
	 */
	private double minValue;

	private static Color DEFAULT_COLOR = Palette.PRIMARY;
	/**
	 * Upper limit on the live axis length, also shown after the slash in the title.
	 */
	private static int MAX_POINTS = 901;
	private static int DEFAULT_POINTS = 100;
	private static String LIVE_SERIES = "live";
	private static int WIDTH = ChartConfig.CHART.width;
	private static int HEIGHT = ChartConfig.CHART.height;

	private ChartPanel(final Color liveColor) {
		this.liveColor = liveColor;
		bralarex = Session.getInstance().getWorkspace().getBralarex();
		// sortBralarex calls getAsInt() on a min, which throws on an empty list.
		if (!bralarex.isEmpty()) {
			sortBralarex(bralarex);
		}
		buildChart();
		addAtomeSeries();
		addLiveSeries();
		installChart();
	}

	public ChartPanel() {
		this(DEFAULT_COLOR);
	}

	/**
	 * index is 1-based. Callers must pass values from 1 to MAX_POINTS that move at most one growth
	 * step past the current length, otherwise the assertions below throw.
	 */
	public void setPoint(final int index, final double potential) {
		int position = index - 1;
		// Only the first point can lower the floor. Every entry is then reset, so index 1 with -5
		// against a minValue of -2 fills yData with -5 before yData[0] is written.
		if (position == 0 && potential < minValue) {
			minValue = potential;
			yData = IntStream.range(0, xData.length).mapToDouble(k -> minValue).toArray();
			Assertions.assertEquals(xData.length, yData.length);
		}
		if (position >= xData.length) {
			// grow the axis by 20 %, never beyond MAX_POINTS
			int length = xData.length;
			// Grows once per call by 20 percent, truncated, and by one point at least: 100 becomes
			// 120, 3 becomes 4, and 800 is capped at 901.
			int size = Math.min(Math.max(length + 1, (int) (length + 0.2 * length)), MAX_POINTS);
			Assertions.assertTrue(size <= MAX_POINTS);
			// The x axis is rebuilt as 0 to size-1, matching the new length.
			xData = IntStream.range(0, size).mapToDouble(k -> k).toArray();
			double[] grown = IntStream.range(0, size).mapToDouble(k -> minValue).toArray();
			Assertions.assertEquals(size, grown.length);
			Assertions.assertEquals(size, xData.length);
			// Old values are copied over and the new tail keeps the minValue filler.
			IntStream.range(0, length).forEach(k -> grown[k] = yData[k]);
			yData = grown;
			Assertions.assertEquals(size, yData.length);
			Assertions.assertEquals(size, xData.length);
		}
		Assertions.assertEquals(xData.length, yData.length);
		Assertions.assertTrue(position >= 0);
		Assertions.assertTrue(position < xData.length);
		yData[position] = potential;
		// The title shows the 1-based count, for example "5 / 901".
		xyChart.setTitle(formatTitle(position + 1));
		// The live series is replaced by name with the current arrays.
		chart.updateXYSeries(LIVE_SERIES, xData, yData);
	}

	private void installChart() {
		chart = new JXYChart(xyChart, builder);
		setLayout(new BorderLayout());
		add(chart, BorderLayout.CENTER);
	}

	private void buildChart() {
		// The legend appears only when there are reference curves, and the title starts at "0 /
		// 901".
		builder = new XYChartBuilderDark().width(WIDTH).height(HEIGHT).setMarkerSize(0).setLegendVisible(!bralarex.isEmpty()).title(formatTitle(0))
				.xAxisTitle("Time").yAxisTitle("Potentiel");
		xyChart = builder.build();
		// Time values are indexes, so axis labels are shown without decimals.
		xyChart.getStyler().setXAxisDecimalPattern("0");
	}

	private void addAtomeSeries() {
		if (!bralarex.isEmpty()) {
			// Hues are spread evenly, so 4 bralarex get hues 0, 0.25, 0.5 and 0.75.
			this.hueStep = 1.0F / bralarex.size();
			int index = 0;
			for (Atome atome : bralarex) {
				addAtomeSerie(atome, index);
				index++;
			}
		}
	}

	/**
	 * X values are the sample indexes 0 to n-1. The hue is index*hueStep at full saturation and
	 * brightness.
	 */
	private void addAtomeSerie(final Atome atome, final int index) {
		double[] values = atome.getInfo().getData();
		String name = atome.toString();
		double[] times = IntStream.range(0, values.length).mapToDouble(k -> k).toArray();
		Color color = Color.getHSBColor(index * this.hueStep, 1.0F, 1.0F);
		builder.addSerie(name, times, values, color, true, 2);
	}

	private void addLiveSeries() {
		int count = DEFAULT_POINTS;
		if (!bralarex.isEmpty()) {
			// The live axis starts as long as the longest reference curve: lengths 300 and 450
			// give 450 points.
			count = bralarex.stream().map(Atome::getInfo).map(AtomeInfo::getData).mapToInt(ds -> ds.length).max().getAsInt();
		}
		xData = IntStream.range(0, count).mapToDouble(k -> k).toArray();
		minValue = 0.0;
		if (!bralarex.isEmpty()) {
			// Minimum over every value of every curve, used as the baseline filler.
			minValue = bralarex.stream().map(Atome::getInfo).map(AtomeInfo::getData).flatMapToDouble(Arrays::stream).min().getAsDouble();
		}
		yData = IntStream.range(0, xData.length).mapToDouble(k -> minValue).toArray();
		liveSeries = builder.addSerie(LIVE_SERIES, xData, yData, liveColor, true, 4);
	}

	private String formatTitle(final int count) {
		return count + " / " + MAX_POINTS;
	}

	// sorts by the value at the last index common to all bralarex, highest first
	private static void sortBralarex(final List<Atome> list) {
		// Uses the shortest curve's last index, so every curve can be read there: lengths 300 and
		// 450 compare at index 299. The list returned by getBralarex is sorted in place.
		list.sort(byValueAt(list.stream().map(Atome::getInfo).map(AtomeInfo::getData).mapToInt(ds -> ds.length).min().getAsInt() - 1));
	}

	private static Comparator<Atome> byValueAt(final int index) {
		return (first, second) -> -Double.compare(first.getInfo().getData()[index], second.getInfo().getData()[index]);
	}

}
