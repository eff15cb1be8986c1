/*
 * Builds a 400x300 dark chart with one series s, then wraps the chart and its builder in a
 * JXYChart. Tests reach series through the builder and click toolbar buttons, found by tooltip,
 * with a synthetic mouse event. They also cover PNG export and showing and hiding the toolbar,
 * legend button and legend. State is read back from the chart's styler and series map, or from
 * rendered pixels where no getter exists.
 */
package ch.melletra.cbi.xchart.curve.api;

import static org.junit.jupiter.api.Assertions.*;

import ch.melletra.cbi.xchart.curve.api.legende.JLegend;
import ch.melletra.cbi.xchart.curve.api.legende.JLegendOne;
import ch.melletra.cbi.xchart.curve.api.tools.ThemeColor;
import ch.melletra.cbi.xchart.curve.tools.image.Images;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.nio.file.Path;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.knowm.xchart.BitmapEncoder;
import org.knowm.xchart.XYChart;
import org.knowm.xchart.XYSeries;
import org.knowm.xchart.style.XYStyler;

/**
 * JXYChart joined to its builder as in the tutorial; needs a display (XChartPanel).
 */
class JXYChartTest {

	private XYChartBuilderDark builder;
	private XYChart xyChart;
	private JXYChart jxyChart;

	@BeforeEach
	void setUp() {
		builder = new XYChartBuilderDark().width(400).height(300);
		xyChart = builder.build();
		// The series is added after build yet appears in xyChart, so the builder keeps working on
		// the chart it built.
		builder.addSerie("s", new double[] {-1, 1}, new double[] {-1, 1}, Color.GREEN, true, 2);
		jxyChart = new JXYChart(xyChart, builder);
	}

	@Test
	void seriesAddUpdateRemove() throws Exception {
		assertSame(xyChart.getSeriesMap().get("s"), builder.getSerie("s"));
		assertEquals(Color.GREEN, builder.getSerie("s").getLineColor());

		// From a non-event thread the update is queued on the event thread.
		jxyChart.updateXYSeries("s", new double[] {0, 1, 2}, new double[] {3, 4, 5});
		// An empty task waits its turn behind the queued update, so the update has run once this
		// returns.
		SwingUtilities.invokeAndWait(() -> {});
		assertArrayEquals(new double[] {3, 4, 5}, xyChart.getSeriesMap().get("s").getYData());

		builder.removeSerie("s");
		assertFalse(xyChart.getSeriesMap().containsKey("s"));
		assertEquals(0, builder.streamXYSerie().count());
	}

	@Test
	void toolbarToggles() {
		XYStyler styler = xyChart.getStyler();
		click("legend");
		assertFalse(styler.isLegendVisible());
		// The marker button switches the size between 0 and 10.
		click("marker");
		assertEquals(0, styler.getMarkerSize());
		click("marker");
		assertEquals(10, styler.getMarkerSize());

		// The series starts at width 2, so one + gives 3; three - clicks from 3 end at 1, not 0,
		// so the width stops at 1.
		click("line width +");
		assertEquals(3f, builder.getSerie("s").getLineStyle().getLineWidth());
		click("line width -");
		click("line width -");
		click("line width -");
		assertEquals(1f, builder.getSerie("s").getLineStyle().getLineWidth());

		// The axis lines have no getter: each toggle must change the drawn chart, and undoing both
		// must restore it.
		int[] before = pixels();
		// Each pixels call renders the chart afresh, so comparing arrays shows what a toggle
		// changed.
		click("axe X");
		int[] axeX = pixels();
		assertFalse(Arrays.equals(before, axeX));
		click("axe Y");
		assertFalse(Arrays.equals(axeX, pixels()));
		click("axe X");
		click("axe Y");
		assertArrayEquals(before, pixels());

		click("bakground black/white");
		assertEquals(ThemeColor.LIGHT, builder.getThemeColor());
		assertEquals(Color.WHITE, styler.getChartBackgroundColor());
		assertEquals(Color.WHITE, jxyChart.getJtoolbar().getBackground());
		click("bakground black/white");
		assertEquals(ThemeColor.DARK, builder.getThemeColor());
		assertEquals(Color.BLACK, styler.getChartBackgroundColor());
	}

	@Test
	void savePNG(@TempDir Path dir) throws Exception {
		builder.savePNG(dir.resolve("a").toString());
		// At 144 dpi the image is twice as wide as the default export, 800 instead of 400 pixels;
		// the .png suffix is added to the given path.
		builder.savePNG(dir.resolve("b").toString(), 144);
		assertEquals(400, ImageIO.read(dir.resolve("a.png").toFile()).getWidth());
		assertEquals(800, ImageIO.read(dir.resolve("b.png").toFile()).getWidth());
	}

	@Test
	void toolbarAndLegendButtonShowHide() {
		JToolbar toolbar = jxyChart.getJtoolbar();
		Component legendButton = button("legend");
		// Hiding the legend button takes it out of the toolbar, from 8 children down to 7; showing
		// it puts the same button back first.
		toolbar.setBoutonLegendVisible(false);
		assertNull(legendButton.getParent());
		assertEquals(7, toolbar.getComponentCount());
		toolbar.setBoutonLegendVisible(true);
		assertSame(legendButton, toolbar.getComponent(0));
		assertEquals(8, toolbar.getComponentCount());

		BorderLayout layout = (BorderLayout) jxyChart.getLayout();
		// Hiding removes the toolbar from NORTH and the legend from EAST; showing them again
		// restores both, with three children in all.
		jxyChart.setVisibleToolBar(false);
		jxyChart.setVisibleLegend(false);
		assertNull(layout.getLayoutComponent(BorderLayout.NORTH));
		assertNull(layout.getLayoutComponent(BorderLayout.EAST));
		jxyChart.setVisibleToolBar(true);
		jxyChart.setVisibleLegend(true);
		assertSame(toolbar, layout.getLayoutComponent(BorderLayout.NORTH));
		assertSame(jxyChart.getJlegend(), layout.getLayoutComponent(BorderLayout.EAST));
		assertEquals(3, jxyChart.getComponentCount());
	}

	@Test
	void legendEntries() {
		JLegend jlegend = jxyChart.getJlegend();
		XYSeries serie = builder.getSerie("s");
		// The entry's first child is a label carrying the given text and color.
		JLegendOne jlegendOne = jlegend.add(serie, "serie s", Color.GREEN);
		assertSame(jlegend, jlegendOne.getParent());
		JLabel jlabel = (JLabel) jlegendOne.getComponent(0);
		assertEquals("serie s", jlabel.getText());
		assertEquals(Color.GREEN, jlabel.getForeground());

		// Removing by series takes the entry away and leaves the legend without children.
		jlegend.remove(serie);
		assertEquals(0, jlegend.getComponentCount());
	}

	private int[] pixels() {
		return Images.getArrayInt(BitmapEncoder.getBufferedImage(xyChart));
	}

	private JComponent button(String toolTip) {
		return (JComponent) Arrays.stream(jxyChart.getJtoolbar().getComponents())
				.filter(c -> toolTip.equals(((JComponent) c).getToolTipText())).findFirst().get();
	}

	private void click(String toolTip) {
		JComponent button = button(toolTip);
		// dispatchEvent delivers the click at (5, 5), with a click count of one, on this thread at
		// once, so the assertions that follow see its effect.
		button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
	}

}
