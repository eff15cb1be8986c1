/*
 * Shows the top match results of one ranking in two tabs: a grid of ComparisonPanels and a text
 * list of proposals. The constructor caps how many results are shown, then buildTabs builds the
 * grid through createItems. createItems calls the overridable createItem once per top result, and
 * init then names and colours the panel. Because createItem runs during construction, an override
 * cannot rely on fields set in a subclass constructor.
 */
package ui.matching;

import chemistry.Element;

import alloy.AlloyList;

import core.Context;

import matching.MatchResultSource;

import ranking.Ranking;

import grid.AtomeGrid;

import ui.comparison.ComparisonPanel;

import images.Images;

import icons.IconSet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.text.DecimalFormat;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Liste des résultat de matching.<br>
 *
 * @param <T> invariant non null
 */
public class MatchingPanel<T extends MatchResultSource> extends JPanel {

    /**
     * Ranking des resultats. Invariant non null
     */
    private Ranking<T> data;
    private int count;
    private int columns;
    private Context context;
    private Element salt;

    /**
     * The pattern has no fractional part, so values print rounded to whole numbers; for example,
     * 12.6 prints as "13".
     */
    protected static final DecimalFormat format = new DecimalFormat("###############");

    /**
     * @param data invariant non null
     * @param maxSize  nombre de couple à afficher dans la comparaison
     */
    public MatchingPanel(Ranking<T> data, Context context, int columns, int maxSize,  Element salt, int padding) {
        this.data = data;
        this.context = context;
        // The smaller of maxSize and the ranking size; for example, maxSize 12 with 8 ranked items
        // gives 8.
        this.count = maxSize < data.getItems().size() ? maxSize : data.getItems().size();
        this.columns = columns;
        this.salt = salt;
        buildTabs(padding);
        init();
    }


    protected Context getContext() { return context; }


    protected Ranking<T> getData() { return data; }


    private void buildTabs(int padding) {
        // Spacing is never below 10; rows uses integer division, so 8 items in 3 columns gives 2
        // rows.
        int spacing = Math.max(columns, 10);
        int rows = count /columns;
        AtomeGrid atomeGrid = new AtomeGrid(columns, rows, spacing, padding, createItems());
        ProposalPanel<T> proposalPanel = new ProposalPanel<T>(data);
        JTabbedPane tabs = new JTabbedPane(JTabbedPane.TOP);
        tabs.add("Graphs", atomeGrid);
        tabs.add("Proposals", proposalPanel);
        tabs.setBackground(Color.BLACK);
        tabs.setIconAt(0, IconSet.GRAPHS_TAB);
        tabs.setIconAt(1, Images.PROPOSALS_TAB);
        setLayout(new BorderLayout());
        add(tabs, BorderLayout.CENTER);
    }

    private ComparisonPanel[] createItems() {
        ComparisonPanel[] comparisonPanel = new ComparisonPanel[count];
        // The array has count slots, filled in the order returned by top(count).
        List<T> top = data.top(count);
        int index = 1;
        for (T item : top) 
            comparisonPanel[index++-1] = createItem(item);
        return comparisonPanel;
    }

    private void init() {
        setName("Matching : " + context.getSetup().getName());
        setBackground(Color.BLACK);
    }


    protected ComparisonPanel createItem(T item) {
        // The result is cast to AlloyList, so every item's result must be one.
        AlloyList solution = (AlloyList) item.getResult();
        return new ComparisonPanel<>(context, solution, formatLabel(item), salt);
    }


    private String formatLabel(T item) {
        // The label combines the result's setup name with its score rounded to 0 decimals.
        float val = data.getScores().get(item);
        return ((AlloyList) item.getResult()).getSetup().getName() + "  d=" +
                util.Numbers.format(val, 0);
    }
}
