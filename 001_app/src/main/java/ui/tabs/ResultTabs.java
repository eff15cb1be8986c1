/*
 * Builds the tabs of a search result, all compared against the pipeline target's context. The
 * first tab is a SaltMatchingPanel over the combined atome ranking. It is followed by one
 * MatchingPanel per Element, each using that element's own solution ranking and salt.
 */
package ui.tabs;

import chemistry.Element;

import core.Context;

import images.Images;

import icons.IconSet;

import matching.MatchResultSource;
import matching.MatchingPipeline;

import ranking.Ranking;
import ranking.RankingTable;

import ui.matching.MatchingPanel;
import ui.matching.SaltMatchingPanel;

import java.awt.Color;
import java.util.Arrays;

import javax.swing.JTabbedPane;

/**
 * Panel d'affichage du résultat d'une recherche.
 *
 * @param <T> invariant non null
 */
public class ResultTabs<T extends MatchResultSource> extends JTabbedPane {

    private MatchingPipeline<T> results;
    private int graphCount;
    private int columns;

    /**
     * @param results invariant non null
     * @param diffDisplayCount nombre de graphe à afficher
     */
    public ResultTabs(MatchingPipeline<T> results, int columns, int diffDisplayCount, int padding) {
        super(JTabbedPane.TOP);
        this.results = results;
        // The smaller of diffDisplayCount and the ranked item count, so 20 requested with 5 ranked
        // gives 5. Each panel then caps it again against its own ranking.
        this.graphCount = diffDisplayCount <  results.getRankedItems().size()?diffDisplayCount:results.getRankedItems().size();
        this.columns = columns;
        buildTabs(padding);
        styleBackground();
    }

    /**
     * Construction des onglets.
     */
    private void buildTabs(int padding) {
        Context context = results.getTarget().getResult();
        RankingTable<T> rankingTable = results.getRanking().getAtomeResult();
        SaltMatchingPanel matchingPanel = new SaltMatchingPanel<>(rankingTable, context, columns, graphCount, padding);
        // The tab title is the List's toString: all Element names, bracketed and comma-separated.
        add("" + Arrays.asList(Element.values()), matchingPanel);
        for (Element element : Element.values()) {
            Ranking<T> ranking = results.getRanking().getSolutionResult(element);
            MatchingPanel<T> solutionPanel = new MatchingPanel<T>(ranking, context, columns, graphCount, element, padding);
            add(element.name() , solutionPanel);
        }
        // Tabs 1 to 3 exist only if Element has at least three values; with fewer, setIconAt
        // throws IndexOutOfBoundsException.
        setIconAt(0, Images.SALTS_TAB);
        setIconAt(1, IconSet.FIRST_SALT_TAB);
        setIconAt(2, IconSet.SECOND_SALT_TAB);
        setIconAt(3, IconSet.THIRD_SALT_TAB);
    }

    private void styleBackground() {
        setBackground(Color.BLACK);
    }
}
