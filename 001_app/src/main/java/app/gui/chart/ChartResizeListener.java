package app.gui.chart;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * JLayeredPane does not size its children, so this keeps the chart and overlay matched to the
 * pane's bounds.
 */
class ChartResizeListener extends ComponentAdapter {
    final ChartPanel owner;

    ChartResizeListener(ChartPanel panel) {
        super();
        this.owner = panel;
    }

    @Override
    public void componentResized(ComponentEvent componentEvent) {
        var bounds = owner.layeredPane.getBounds();
        owner.chart.setBounds(bounds);
        owner.panel.setBounds(bounds);
        // The pane has no layout manager, so the chart lays out its new size itself.
        owner.chart.validate();
    }
}
