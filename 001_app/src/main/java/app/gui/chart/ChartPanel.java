/*
 * Builds a Swing panel that shows one chart of one or more value curves, each plotted against its
 * sample index. The constructor runs fixed steps in order. It configures the builder and chart,
 * adds each curve as a series on the builder, creates the chart component from chart and builder,
 * attaches a resize listener, and makes the overlay panel transparent. The chart and an empty
 * overlay panel share one layered pane, so subclasses can draw on top of the chart through
 * getPanel.
 */
package app.gui.chart;

import ch.melletra.cbi.xchart.curve.api.JXYChart;
import ch.melletra.cbi.xchart.curve.api.XYChartBuilderDark;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.stream.IntStream;

import javax.swing.JLayeredPane;
import javax.swing.JPanel;

import org.knowm.xchart.XYChart;

import plot.LineType;

public class ChartPanel extends JPanel {
    private CurveData[] curves;
    private String title;
    JLayeredPane layeredPane;
    JPanel panel;
    protected JXYChart chart;
    private XYChartBuilderDark chartBuilder;
    private XYChart xyChart;

    /**
     * The order matters: addSeries needs chartBuilder from configureChart, and
     * attachResizeListener and configurePanel need layeredPane and panel, which only buildChart
     * creates.
     */
    public ChartPanel(String title, CurveData... curves) {
        this.title = title;
        this.curves = curves;
        configureChart();
        addSeries();
        buildChart();
        attachResizeListener();
        configurePanel();
    }

    /**
     * The chart is titled with the curve's own name.
     */
    public ChartPanel(CurveData curve) {
        this(curve.getName(), curve);
    }

    public JPanel getPanel() {
        return this.panel;
    }

    private void buildChart() {
        this.chart = new JXYChart(this.xyChart, this.chartBuilder);
        this.panel = new JPanel();
        this.layeredPane = new JLayeredPane();
        // JLayeredPane has no layout manager by default, so both children stay at zero size until
        // ChartResizeListener copies the pane's bounds onto them.
        this.layeredPane.add(this.panel, JLayeredPane.PALETTE_LAYER);
        this.layeredPane.add(this.chart, JLayeredPane.PALETTE_LAYER);
        setLayout(new BorderLayout());
        add(this.layeredPane, BorderLayout.CENTER);
    }

    private void attachResizeListener() {
        this.layeredPane.addComponentListener(new ChartResizeListener(this));
    }

    private void configurePanel() {
        this.panel.setOpaque(false);
        this.panel.setVisible(true);
    }

    private void configureChart() {
        this.chartBuilder = new XYChartBuilderDark()
                .setMarkerSize(0)
                .setLegendVisible(false)
                .title(this.title)
                .xAxisTitle("Time")
                .yAxisTitle("Potentiel");
        this.xyChart = this.chartBuilder.build();
        // X values are whole sample indices, so the axis labels drop decimals.
        this.xyChart.getStyler().setXAxisDecimalPattern("0");
    }

    private void addSeries() {
        int i = 0;
        for (CurveData curve : this.curves) {
            addCurve(curve, i++);
        }
    }

    private void addCurve(CurveData curve, int index) {
        // For three values the x array below becomes {0.0, 1.0, 2.0}, so x and y always have the
        // same length.
        double[] y = curve.getValues();
        String name = curve.getName();
        // x axis is the sample index
        double[] x = IntStream.range(0, y.length).mapToDouble(xx -> xx).toArray();
        Color color = curve.getStyle().getColor();
        int width = curve.getStyle().getWidth();
        LineType lineType = curve.getStyle().getLineType();
        // Every line type except POINTS is drawn with connecting lines.
        boolean lines = true;
        if (lineType == LineType.POINTS) {
            lines = false;
        }
        this.chartBuilder.addSerie(name, x, y, color, lines, width);
    }
}
