package project;

import java.awt.Dimension;

/**
 * Sizes of the scan window and of its live chart. The frame leaves room below the chart for the
 * readouts, the recording options and the break bar.
 */
public class ChartConfig {

	public static final Dimension CHART = new Dimension(900, 400);

	public static final Dimension FRAME_SIZE = new Dimension(1300, 900);
}
