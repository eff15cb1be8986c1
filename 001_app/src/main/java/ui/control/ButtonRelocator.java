package ui.control;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Place le bouton dans le coin inférieur droit du panel à chaque redimensionnement.
 */
class ButtonRelocator extends ComponentAdapter {



    ButtonRelocator(final JPanel panel, final JButton button) {
        super();
        this.panel = panel;
        this.button = button;
    }

    final JPanel panel;
    final JButton button;


    @Override
    public void componentResized(ComponentEvent e) {
        int nx = (int) panel.getSize().getWidth();
        int ny = (int) panel.getSize().getHeight();
        // Puts the 16-pixel button 16 pixels in from the bottom-right corner, e.g. a 200x150 panel
        // gives (168, 118).
        button.setLocation(nx-32, ny-32);
    }
}
