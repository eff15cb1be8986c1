/*
 * Repositions an element state panel's overlay whenever the overlay panel it listens to is
 * resized.
 */
package app.gui.state;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class PanelResizeListener extends ComponentAdapter {
    final ElementStatePanel owner;

    PanelResizeListener(ElementStatePanel panel) {
        super();
        this.owner = panel;
    }

    @Override
    public void componentResized(ComponentEvent componentEvent) {
        this.owner.placeStatePanel();
    }
}
