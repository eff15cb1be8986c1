/*
 * Grid items for the ranking across all salts. Each item overlays six curves: for each of KNO3,
 * Henniez and NaSesq, it plots the context's curve and the result's curve. Each item is titled
 * with the solution name and its overall distance. Per-salt labels read the item's AtomeScore from
 * the RankingTable, so the ranking held by the superclass must be that table.
 */
package ui.matching;

import chemistry.Element;

import alloy.AlloyList;

import core.Context;

import matching.MatchResultSource;

import ranking.AtomeScore;
import ranking.Ranking;
import ranking.RankingTable;
import ranking.SolutionScore;

import app.gui.chart.CurveData;

import ui.comparison.ComparisonPanel;

import java.util.Arrays;
import java.util.stream.Stream;

import org.junit.jupiter.api.Assertions;

/**
 * Panel de résultat des propositions pour un sel.<br>
 *
 * @param <T> invariant non null
 */
public class SaltMatchingPanel<T extends MatchResultSource> extends MatchingPanel<T> {

    /**
     * @param data invariant non null.
     */
    public SaltMatchingPanel(RankingTable<T> data, Context context, int columns, int maxSize, int padding) {
        // salt is null because createItem is overridden here.
        super(data, context, columns, maxSize, null, padding);
    }

    /**
     * The superclass salt field is null here and unused; all three salts are built explicitly.
     */
    @Override
    protected ComparisonPanel createItem( T item) {
        Context currentContext = getContext();
        AlloyList solution = (AlloyList) item.getResult();
        Ranking<T> data = getData();
        CurveData[] seriesKNO3 = buildSeries(currentContext, item, Element.KNO3, data);
        CurveData[] seriesHenniez = buildSeries(currentContext, item, Element.Henniez, data);
        CurveData[] seriesSesq = buildSeries(currentContext, item, Element.NaSesq, data);
        // Curve order is a KNO3 pair, then a Henniez pair, then a NaSesq pair. Within each pair,
        // the context curve comes first and the library curve second.
        CurveData[] curves = Stream.concat(Stream.concat(Arrays.stream(seriesKNO3), Arrays.stream(seriesHenniez)),
                Arrays.stream(seriesSesq)).toArray(CurveData[]::new);
        float distance = lookupDistance(data, item);
        // A distance of 3.4 is formatted as "d=3" by the whole-number pattern.
        String name = solution.getSetup().getName() + "  d="+ format.format(distance);
        return new ComparisonPanel<>(name, curves);
    }
    
    
    private static <T extends MatchResultSource> CurveData[] buildSeries(Context currentContext, T item,  Element element, Ranking<T> data) {
        CurveData[] series = new CurveData[2];
        series[0] = CurveData.fromSample(currentContext, element);
        series[1] = CurveData.fromSample((AlloyList) item.getResult(), element);
        // The context curve is named after its setup plus the element, for example "<setup name>:
        // KNO3".
        series[0].setName(currentContext.getSetup().getName()+": "+element.name());
        series[1].setName(describe(item, data, element));
        return series;
    }
    

    private static <T extends MatchResultSource> float lookupDistance(Ranking<T> data, T item) {
        return data.scoreOf(item);
    }
    
    private static <T extends MatchResultSource> String describe(T item, Ranking<T> data, Element element) {
        // The cast holds because the constructor only accepts a RankingTable and passes it up as
        // the ranking.
        AtomeScore score = ((RankingTable<T>)data).getAtomeScores().get(item);
        SolutionScore[] sortedScores = score.sortedScores();
        StringBuilder builder = new StringBuilder("Library :");
        builder.append(" ");
        builder.append(element.name());
        builder.append(" ");
        boolean found = false;
        // Only the first matching score in sorted order is used. Its value is printed as the
        // distance and its score as a percentage, so score 0.37 with value 5.2 gives "Library :
        // KNO3 d=5 37%".
        for (SolutionScore solutionScore : sortedScores) {
            if (solutionScore.isSolution(element)) {
                float ratio = solutionScore.getScore();
                float value = solutionScore.getValue();
                builder.append("d=");
                builder.append(format.format(value));
                builder.append(" ");
                builder.append(format.format(ratio*100));
                builder.append("%");
                found = true;
                break;
            }
        }
        // If no score matched the element, assertTrue throws an AssertionFailedError and this item
        // is not created.
        Assertions.assertTrue(found);
        return builder.toString();
    }
}
