/*
 * Shows four checkboxes that choose which parts go into a generated sample name, each starting
 * from its flag in AppOptions. Ticking a box changes only the checkbox. The model sees the choices
 * only after applyToModel copies each box to its setter, while the is methods read the boxes
 * directly.
 */
package app.sample;

import icons.IconSet;
import app.model.AppOptions;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class NameOptionsPanel extends JPanel {

    //model
    private AppOptions model;
    //item
    private JCheckBox solutionBox;
    private JCheckBox sizeBox;
    private JCheckBox stainBox;
    private JCheckBox timestampBox;

    public NameOptionsPanel(AppOptions model) {
        this.model = model;
        buildLayout();
    }

    /**
     * solutionBox goes to setRevelateurName and stainBox to setTacheName, the same pairs that
     * buildLayout reads the initial states from, so saving and rebuilding keep each box's value.
     */
    public void applyToModel() {
        model.setRevelateurName(solutionBox.isSelected());
        model.setTacheName(stainBox.isSelected());
        model.setTimeStampName(timestampBox.isSelected());
        model.setSizeName(sizeBox.isSelected());
    }

    public boolean isSolution() {
        return solutionBox.isSelected();
    }

    public boolean isSize() {
        return sizeBox.isSelected();
    }

    public boolean isStain() {
        return stainBox.isSelected();
    }

    public boolean isTimestamp() {
        return timestampBox.isSelected();
    }

    private void buildLayout() {
        // Each box starts from its model flag, so a panel built after applyToModel shows the saved
        // choices.
        sizeBox = new JCheckBox("size", model.isSizeName());
        solutionBox = new JCheckBox("solution", model.isRevelateurName());
        stainBox = new JCheckBox("stain", model.isTacheName());
        timestampBox = new JCheckBox("timestamp", model.isTimeStampName());

        sizeBox.setToolTipText("add automaticly the size of scan in the base name");
        solutionBox.setToolTipText("add automaticly the solution of scan in the base name");
        stainBox.setToolTipText("add automaticly the existence of stain in the name base name");
        timestampBox.setToolTipText("add automaticly the timestamp in the base name");

        add(IconSet.createLabel(IconSet.OPTIONS));
        add(solutionBox);
        add(stainBox);
        add(sizeBox);
        add(timestampBox);

        setBorder(BorderFactory.createTitledBorder("Options"));
        setToolTipText("Data of this panel will be used only to make final name");
    }
}
