/*
 * Lets the user pick one of three solution types with radio buttons and tick a stain box, then
 * reports those choices through getSolution and isStain. buildLayout must run first, from the
 * constructor, because both getters read the buttons it creates.
 */
package app.gui;

import chemistry.Element;
import icons.IconSet;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import org.junit.jupiter.api.Assertions;

public class CharacteristicsPanel extends JPanel {

  //item
  private JPanel solutionPanel;
  private JPanel metaPanel;

  private JRadioButton HenniezButton;
  private JRadioButton NaSesqButton;
  private JRadioButton KNO3Button;
  /**
   * The group makes the three buttons exclusive, so selecting one clears the others.
   */
  private ButtonGroup typeSolutionGroup;
  private JCheckBox stainBox;

  public CharacteristicsPanel() {
    buildLayout();
  }

  public Element getSolution() {
    // Henniez starts selected and the group lets the user move the choice but not clear it, so one
    // branch normally matches; if none does, Assertions.fail throws AssertionFailedError and the
    // return null below is never reached.
    if (HenniezButton.isSelected())
      return Element.Henniez;
    else if (NaSesqButton.isSelected())
      return Element.NaSesq;
    else if (KNO3Button.isSelected())
      return Element.KNO3;
    Assertions.fail("[JPanelCaracteristique] : panic error");
    return null;
  }

  public boolean isStain() {
    return stainBox.isSelected();
  }

  private void buildLayout() {
    buildSolutionType();
    buildMetaData();
    setToolTipText("Data of this panel will be insert into persistance file");
    setBorder(BorderFactory.createTitledBorder("Characteristics "));
    add(solutionPanel);
    add(metaPanel);
  }

  private void buildMetaData() {
    stainBox = new JCheckBox("Stain", false);

    metaPanel = new JPanel();
    metaPanel.setBorder(BorderFactory.createTitledBorder("MetaData"));
    metaPanel.add(IconSet.createLabel(IconSet.STAIN));
    metaPanel.add(stainBox);
  }

  private void buildSolutionType() {
    // Each label is the enum constant's name, and Henniez is the initial choice.
    HenniezButton = new JRadioButton(Element.Henniez.name(), true);
    KNO3Button = new JRadioButton(Element.KNO3.name(), false);
    NaSesqButton = new JRadioButton(Element.NaSesq.name(), false);
    typeSolutionGroup = new ButtonGroup();
    typeSolutionGroup.add(HenniezButton);
    typeSolutionGroup.add(KNO3Button);
    typeSolutionGroup.add(NaSesqButton);

    solutionPanel = new JPanel();
    solutionPanel.add(IconSet.createLabel(IconSet.HENNIEZ));
    solutionPanel.add(HenniezButton);
    solutionPanel.add(IconSet.createLabel(IconSet.KNO3));
    solutionPanel.add(KNO3Button);
    solutionPanel.add(IconSet.createLabel(IconSet.NA_SESQ));
    solutionPanel.add(NaSesqButton);
    solutionPanel.setBorder(BorderFactory.createTitledBorder("SolutionType"));
    HenniezButton.setToolTipText("Henniez or Evian");
  }
}
