/*
 * Shows an editable sample name field next to the name option checkboxes, prefilled by NameBuilder
 * from a base name and a counter. getSampleName returns whatever text is in the field at call
 * time, so user edits replace the generated name.
 */
package app.sample;

import icons.IconSet;
import app.model.AppOptions;
import util.NameBuilder;

import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SampleNamePanel extends JPanel {

    //model
    private AppOptions model;
    private String baseName;
    //item
    private NameOptionsPanel optionsPanel;
    private JPanel namePanel;
    private JTextField nameField;
    //for generation
    private static AtomicInteger counter = new AtomicInteger(0);

    public SampleNamePanel(AppOptions model, String baseName) {
        this.model = model;
        this.baseName = baseName;
        buildLayout();
    }

    public NameOptionsPanel getOptionsPanel() {
        return optionsPanel;
    }

    public String getSampleName() {
        return nameField.getText();
    }

    private void buildLayout() {
        optionsPanel = new NameOptionsPanel(model);
        buildNamePanel();
        setBorder(BorderFactory.createTitledBorder("Sample Name"));
        add(namePanel);
        add(optionsPanel);
    }


    private void buildNamePanel() {
        // The name is built once, when the panel is made; later changes to the option boxes do not
        // rebuild it.
        String sampleName = NameBuilder.build(baseName, counter);
        // 34 is the field's column count, which sets its preferred width, not a limit on the text
        // length.
        nameField = new JTextField(sampleName, 34);

        namePanel = new JPanel();
        namePanel.add(IconSet.createLabel(IconSet.NAME));
        namePanel.add(nameField);
        namePanel.setBorder(BorderFactory.createTitledBorder("Name"));
    }
}
