/*
 * Lays out one ElementStatePanel per sample in an AtomeGrid that fills a black panel. The
 * constructor stores the grid geometry and the sample list, then init builds the item array and
 * wraps it in the grid.
 */
package ui.graph;

import app.gui.state.ElementStatePanel;

import sampling.Sample;

import grid.AtomeGrid;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.List;

import javax.swing.JPanel;

/**
 * Panel de liste de graphe.
 *
 * @param <T> invariant non null
 */
public class GraphPanel<T extends Sample> extends JPanel {

    /** Invariant non null. */
    private List<T> items;
    /** Invariant non.null */
    private ElementStatePanel<T>[] graphItems;
    /** Invariant non null. */
    private AtomeGrid graph;

    /**
     * Grid geometry, passed unchanged to AtomeGrid.
     */
    private int columns;
    private int rows;
    private int spacing;
    private int padding;

    public GraphPanel(List<T> items, int columns, int rows, int spacing, int padding) {
        this.columns = columns;
        this.rows = rows;
        this.spacing = spacing;
        this.padding = padding;
        // Must be set before init, because createItems iterates over it.
        this.items = items;
        init();
    }


    private void init() {
        setBackground(Color.BLACK);
        graph = new AtomeGrid(columns, rows, spacing, padding, createItems());
        setLayout(new BorderLayout());
        add(graph, BorderLayout.CENTER);
    }


    private ElementStatePanel<T>[] createItems() {
        graphItems = new ElementStatePanel[items.size()];
        int index = 1;
        for (T sample : items) {
            // index is incremented after use, so slots 0, 1, 2… are filled in list order. Each
            // panel is titled with its sample's setup name.
            graphItems[index++ - 1] = new ElementStatePanel<T>(sample, sample.getSetup().getName());
        }
        return graphItems;
    }
}
