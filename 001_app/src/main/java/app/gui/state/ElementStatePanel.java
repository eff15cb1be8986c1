/*
 * Extends the chart panel with one curve per element of a sample and lays a small state overlay
 * near the bottom-right corner of the chart. Each flag setter writes into the sample's state for
 * one element, then replaces the overlay with a new one built from the current state. A resize
 * listener on the overlay panel repositions the state panel whenever the chart is resized.
 */
package app.gui.state;

import javax.swing.JPanel;

import app.gui.chart.ChartPanel;
import app.gui.chart.CurveData;
import chemistry.Element;
import sampling.Sample;

public class ElementStatePanel<T extends Sample> extends ChartPanel {
    private T sample;
    private StatePanel<T> statePanel;
    private JPanel transparentPanel;

    public ElementStatePanel(T sample, String title) {
        // buildChartArray runs before the sample field is set, so it reads only its argument.
        super(title, buildChartArray(sample));
        this.sample = sample;
        // This calls this class's private configurePanel; the superclass constructor's call
        // reaches only its own private method, because private methods are not overridden.
        configurePanel();
    }

    public void setFlagA(Element element, boolean flag) {
        this.sample.getContext(element).getState().setFlagA(flag);
        rebuildStatePanel();
    }

    public void setFlagB(Element element, boolean flag) {
        this.sample.getContext(element).getState().setFlagB(flag);
        rebuildStatePanel();
    }

    public void setFlagC(Element element, boolean flag) {
        this.sample.getContext(element).getState().setFlagC(flag);
        rebuildStatePanel();
    }

    private void rebuildStatePanel() {
        // The old overlay is removed first, or both would stack at the same spot.
        this.transparentPanel.remove(statePanel);
        addStatePanel();
        this.transparentPanel.validate();
        this.transparentPanel.repaint();
        // The whole panel is revalidated and repainted as well as the overlay.
        validate();
        repaint();
    }

    private void addStatePanel() {
        this.statePanel = new StatePanel<>(this.sample);
        // transparentPanel has no layout manager, so the overlay keeps exactly this size and the
        // location set in placeStatePanel.
        this.statePanel.setSize(80, 80);
        this.transparentPanel.add(this.statePanel);
        placeStatePanel();
    }

    private void configurePanel() {
        this.transparentPanel = this.getPanel();
        this.transparentPanel.setLayout(null);
        addStatePanel();
        // Before transparentPanel is laid out its size is 0, so the overlay sits at (-96, -96) until
        // the first resize event.
        this.transparentPanel.addComponentListener(new PanelResizeListener(this));
    }

    // keeps the state panel near the bottom-right corner of the overlay
    final void placeStatePanel() {
        int width = (int) this.transparentPanel.getSize().getWidth();
        int height = (int) this.transparentPanel.getSize().getHeight();
        // For a 500 by 300 overlay the state panel goes to (404, 204), so its 80 by 80 box ends 16
        // pixels from the right and bottom edges.
        this.statePanel.setLocation(width - 96, height - 96);
    }

    private static <T extends Sample> CurveData[] buildChartArray(T sample) {
        // There is one slot per element, filled in enum order; i++ - 1 writes indices 0, 1, 2 and
        // so on.
        CurveData[] array = new CurveData[Element.values().length];
        int i = 1;
        for (Element element : Element.values()) {
            array[i++ - 1] = CurveData.fromSample(sample, element);
        }
        return array;
    }
}
