/*
 * Shows the chart of one Atome record with a small icon button placed over it. The icon is chosen
 * from the record's salt element and its availability. A ButtonRelocator keeps the button near the
 * bottom-right corner on every resize.
 */
package ui.control;

import atoms.Atome;

import icons.IconSet;

import app.gui.chart.ChartPanel;
import app.gui.chart.CurveData;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Panel d'affichage de sel.<br>
 */
public class SaltIconPanel extends ChartPanel {

    public SaltIconPanel(Atome data) {
        super(CurveData.fromRecord(data));
        setup(data);
        chart.getJtoolbar().setBoutonLegendVisible(false);
    }

    private void setup(Atome data) {
        placeIcon(data, getPanel());
    }

    private static void placeIcon(Atome data, JPanel panel) {
        ImageIcon icon = null;
        int size = 32;
        // Any element other than the three listed leaves icon null, which gives a button with no
        // image.
        switch (data.getSalt().getElement()) {
            case Henniez: icon = IconSet.HENNIEZ; break;
            case KNO3: icon = IconSet.KNO3; break;
            case NaSesq: icon = IconSet.NA_SESQ; break;
            default: break;
        }
        // Availability wins over the element: an unavailable salt always shows the unavailable
        // icon.
        if (!data.getSalt().isAvailable()) icon = IconSet.UNAVAILABLE;
        JButton button = new JButton(icon);
        button.setSize(16,16);
        button.setOpaque(false);
        button.setBorder(BorderFactory.createEmptyBorder());
        // A null layout lets the relocator's setLocation calls stick instead of being overridden
        // by a layout manager.
        panel.setLayout(null);
        panel.add(button);
        panel.addComponentListener(new ButtonRelocator(panel, button));
    }
}
