/*
 * Stacks a sample path field above the acquisition panel, each in its own scroll pane, under a
 * titled border. Both are exposed for callers that read the sample path and the conditions. The
 * atom folder is read from the options once, in the constructor, before the layout is built.
 */
package app.gui;

import atome.AtomeInfo;
import app.model.AppOptions;
import ui.path.SamplePathField;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class RecordingOptionsPanel extends JPanel {

  private AcquisitionPanel acquisitionPanel;
  private SamplePathField sampleView;
  private String atomFolder;

  public RecordingOptionsPanel(AppOptions options, AtomeInfo info) {
    // Must be set before buildLayout, which passes it to the SamplePathField.
    this.atomFolder = options.getAtomFolder();
    buildLayout(info, options);
  }

  public AcquisitionPanel getAcquisitionPanel() {
    return acquisitionPanel;
  }

  public SamplePathField getSampleView() {
    return sampleView;
  }


  private void buildLayout(AtomeInfo info, AppOptions options) {
    setBorder(BorderFactory.createTitledBorder("Recording Options"));

    sampleView = new SamplePathField(atomFolder, "Sample", options);
    acquisitionPanel = new AcquisitionPanel(info, options);

    Box vertical = Box.createVerticalBox();
    vertical.add(new JScrollPane(sampleView));
    vertical.add(new JScrollPane(acquisitionPanel));

    // The center area of a BorderLayout lets the vertical box take all of the panel's space when
    // it is resized.
    setLayout(new BorderLayout());
    add(vertical, BorderLayout.CENTER);
  }
}
