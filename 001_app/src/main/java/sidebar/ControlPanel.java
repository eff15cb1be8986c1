/*
 * Assembles the recording view: the chart in the centre, and below it the progress bar, a row
 * holding the potential and elapsed time readouts beside the recording options, and the break box.
 * updateValue passes each new measurement to the chart, the progress bar and the potential
 * readout. The getters expose the subpanels so other code can work with them after construction.
 */
package sidebar;

import app.gui.RecordingOptionsPanel;
import app.model.DataStore;
import atome.AtomeInfo;
import chart.ChartPanel;
import progress.ProgressPanel;
import ui.breaks.BreakBox;
import ui.measure.ElapsedTimePanel;
import ui.measure.PotentialTextPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JPanel;

public class ControlPanel extends JPanel {

    private AtomeInfo samples;

    private DataStore source;

    private ProgressPanel progress;
    private ChartPanel chartPanel;

    private RecordingOptionsPanel recordingOptions;
    private BreakBox breakBox;
    private PotentialTextPanel potentialPanel;
    private ElapsedTimePanel elapsedTimePanel;

    public ControlPanel(final AtomeInfo samples, final DataStore source) {
        this.samples = samples;
        this.source = source;
        buildLayout();
    }

    /**
     * index is 1-based, as ChartPanel.setPoint expects. Progress moves by one per call whatever
     * the index is.
     */
    public void updateValue(final int index, final double potential) {
        chartPanel.setPoint(index, potential);
        progress.increment();
        potentialPanel.setPotential(potential);
    }

    public AtomeInfo getSamples() {
        return samples;
    }

    public RecordingOptionsPanel getRecordingOptions() {
        return recordingOptions;
    }

    public BreakBox getBreakBox() {
        return breakBox;
    }

    public ElapsedTimePanel getElapsedTimePanel() {
        return elapsedTimePanel;
    }

    private void buildLayout() {
        // The bar's maximum is the sample's point count.
        progress = new ProgressPanel(samples.getPointCount());
        // The chart takes its reference curves from the session workspace, not from samples.
        chartPanel = new ChartPanel();
        recordingOptions = new RecordingOptionsPanel(source.getOptions(), samples);
        breakBox = new BreakBox();
        potentialPanel = new PotentialTextPanel("", "");
        elapsedTimePanel = new ElapsedTimePanel();
        Box b = Box.createVerticalBox();
        b.add(potentialPanel);
        b.add(Box.createVerticalStrut(10));
        b.add(elapsedTimePanel);
        // The readout column is fixed at 160 wide and keeps its natural height.
        b.setPreferredSize(new Dimension(160, b.getPreferredSize().height));
        Box mid = Box.createHorizontalBox();
        mid.add(Box.createHorizontalStrut(10));
        mid.add(b);
        mid.add(Box.createHorizontalStrut(10));
        mid.add(recordingOptions);
        mid.add(Box.createHorizontalStrut(10));
        // The middle row matches the chart's preferred width and is 210 high.
        mid.setPreferredSize(new Dimension(chartPanel.getPreferredSize().width, 210));
        setLayout(new BorderLayout());
        add(chartPanel, BorderLayout.CENTER);
        Box south = Box.createVerticalBox();
        south.add(progress);
        south.add(mid);
        south.add(Box.createVerticalStrut(15));
        south.add(breakBox);
        south.add(Box.createVerticalStrut(15));
        add(south, BorderLayout.SOUTH);
    }


}
