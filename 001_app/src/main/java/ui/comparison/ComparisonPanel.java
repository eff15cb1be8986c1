package ui.comparison;

import chemistry.Element;

import core.Context;

import app.gui.chart.ChartPanel;
import app.gui.chart.CurveData;

import app.gui.state.StatePanel;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Titre de comparaison de graphes.
 *
 * @param <T> invariant non null.
 */
public class ComparisonPanel<T extends Context> extends ChartPanel {

    /** Invariant non null. */
    private T left;
    /** Invariant non null. */
    private T right;
    /** Invariant non null. */
    private Element salt;

    /** Invariant non null. */
    StatePanel<T> leftGraph;
    /** Invariant non null. */
    StatePanel<T> rightGraph;

    /** Invariant non null. */
    JPanel container;

    /**
     * Only calls the chart constructor: there are no state panels, no container and no resize
     * listener, so those fields stay null.
     */
    public ComparisonPanel(String name, CurveData... data) {
        super(name, data);
    }


    public ComparisonPanel(T left, T right, String name, Element salt) {
        // buildSeries is static because it runs inside the super call, before any field is set.
        super(name, buildSeries(left, right, salt));
        setup(left, right, salt);
    }
    
    
    private void buildStatePanels() {
        leftGraph = new StatePanel<>(left, salt);
        rightGraph = new StatePanel<>(right, salt);
        leftGraph.setSize(80, 80);
        rightGraph.setSize(80, 80);
        leftGraph.setBorder(BorderFactory.createTitledBorder("Test"));
        rightGraph.setBorder(BorderFactory.createTitledBorder("Library"));
        container.add(leftGraph);
        container.add(rightGraph);
    }


    /**
     * Mise en place du composant.
     */
    private void setup(T left, T right, Element salt) {
        // The fields and container must be set before buildStatePanels, which reads them. The listener
        // comes last so that both graphs exist.
        this.left = left;
        this.right = right;
        this.salt = salt;
        container = getPanel();
        container.setLayout(null);
        buildStatePanels();
        container.addComponentListener(new ComparisonResizeListener(this));
    }

    private static <T extends Context> CurveData[] buildSeries(T left, T right, Element element) {
        CurveData[] series = {CurveData.fromSample(left, element), CurveData.fromSample(right, element)};
        series[0].setName(left.getSetup().getName());
        // The right-hand curve is always named "Library", whatever its metadata.
        series[1].setName("Library");
        return series;
    }
}
