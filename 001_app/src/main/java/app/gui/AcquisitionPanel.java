/*
 * Combines the sample name panel and the characteristics panel in one JPanel and turns the
 * characteristics selection into a Composition on request.
 */
package app.gui;

import atome.AtomeInfo;
import app.data.Composition;
import app.model.AppOptions;
import app.sample.SampleNamePanel;

import javax.swing.JPanel;

public class AcquisitionPanel extends JPanel {

    private SampleNamePanel sampleNamePanel;
    private CharacteristicsPanel characteristicsPanel;
    private AppOptions options;
    private AtomeInfo info;


    public AcquisitionPanel(AtomeInfo info, AppOptions options) {
        this.info = info;
        this.options = options;
        buildLayout();
    }

    public SampleNamePanel getSampleNamePanel() {
        return sampleNamePanel;
    }

    /**
     * Reads the radio buttons and the stain box at call time, so each call builds a new
     * Composition from the current selection.
     */
    public Composition createConditions() {
        return new Composition(characteristicsPanel.getSolution(), characteristicsPanel.isStain());
    }

    private void buildLayout() {
        // Both child panels are made in the constructor, so the getter returns them as soon as
        // construction ends.
        sampleNamePanel = new SampleNamePanel(options, "Samples");

        characteristicsPanel = new CharacteristicsPanel();

        add(sampleNamePanel);

        add(characteristicsPanel);
    }
}
