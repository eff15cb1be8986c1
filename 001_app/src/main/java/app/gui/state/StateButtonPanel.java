/*
 * Shows three icon buttons in one column for one element's state, with flag C at the top, then B,
 * then A. Each button shows the element's own icon when its flag is set and a shared placeholder
 * icon when it is not. The panel and buttons are transparent and borderless, so the chart behind
 * them stays visible.
 */
package app.gui.state;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

import chemistry.Element;
import icons.IconSet;
import model.state.ElementState;

public class StateButtonPanel extends JPanel {
    private ElementState state;
    private Element element;

    public StateButtonPanel(ElementState state, Element element) {
        this.state = state;
        this.element = element;
        buildLayout();
    }

    private void buildLayout() {
        setOpaque(false);
        ImageIcon a = null, b = null, c = null;
        // For an element not listed here the icons stay null, so a set flag gives a button with no
        // icon.
        switch(element) {
            case KNO3 -> {
                a = IconSet.KNO3_A;
                b = IconSet.KNO3_B;
                c = IconSet.KNO3_C;
            }
            case NaSesq -> {
                a = IconSet.NA_SESQ_A;
                b = IconSet.NA_SESQ_B;
                c = IconSet.NA_SESQ_C;
            }
            case Henniez -> {
                a = IconSet.HENNIEZ_A;
                b = IconSet.HENNIEZ_B;
                c = IconSet.HENNIEZ_C;
            }
        }
        // an unset flag shows its placeholder icon instead
        if (!state.isFlagC()) {
            c = IconSet.MISSING_C;
        }
        if (!state.isFlagB()) {
            b = IconSet.MISSING_B;
        }
        if (!state.isFlagA()) {
            a = IconSet.MISSING_A;
        }

        JButton aButton = new JButton(a);
        JButton bButton = new JButton(b);
        JButton cButton = new JButton(c);

        aButton.setOpaque(false);
        bButton.setOpaque(false);
        cButton.setOpaque(false);

        aButton.setBorder(BorderFactory.createEmptyBorder());
        bButton.setBorder(BorderFactory.createEmptyBorder());
        cButton.setBorder(BorderFactory.createEmptyBorder());

        // With a single column, only the 16-pixel vertical gap separates the buttons.
        GridLayout layout = new GridLayout(3, 1);
        layout.setHgap(16);
        layout.setVgap(16);
        setLayout(layout);

        // The buttons are added C first, so C takes the top row and A the bottom.
        add(cButton);
        add(bButton);
        add(aButton);
    }
}
