/*
 * Repositions the two state panels of a ComparisonPanel on every resize of its chart container,
 * reading that panel's package-private container and graph fields directly.
 */
package ui.comparison;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Place les deux graphes d'état dans le coin inférieur droit à chaque redimensionnement.
 */
class ComparisonResizeListener extends ComponentAdapter {


    final ComparisonPanel comparisonPanel;

    ComparisonResizeListener(ComparisonPanel comparisonPanel) { this.comparisonPanel = comparisonPanel; }


    
    @Override
    public void componentResized(ComponentEvent e) {
        int nx = (int) comparisonPanel.container.getSize().getWidth();
        int ny = (int) comparisonPanel.container.getSize().getHeight();
        // Both graphs sit 96 pixels above the bottom edge. For a 500-wide container, leftGraph
        // lands at x=404 and rightGraph at x=292.
        comparisonPanel.leftGraph.setLocation(nx - 96, ny - 96);
        comparisonPanel.rightGraph.setLocation(nx - 192 - 16, ny - 96);
    }
}
