/*
 * Holds one chart curve: its values as doubles, its drawing style and a name that can be changed
 * later. One factory builds a curve from a sample's context for an element, named after the
 * element. The other builds one from a record, keeping only the first getSize() values and naming
 * it after the element and the setup. A separate static lookup maps three elements to fixed
 * colors.
 */
package app.gui.chart;

import atoms.Atome;
import chemistry.Element;
import plot.SeriesStyle;
import sampling.Sample;

import java.awt.Color;
import java.util.stream.IntStream;

public class CurveData {
    private double[] values;
    private SeriesStyle style;
    private String name;

    /**
     * Float input is widened to a new double array before it is stored.
     */
    public CurveData(float[] values, SeriesStyle style, String name) {
        this(toDoubles(values), style, name);
    }

    public CurveData(double[] values, SeriesStyle style, String name) {
        // The array is kept as given, and getValues returns that same array.
        this.values = values;
        this.style = style;
        this.name = name;
    }

    private static final Color defaultColor = new Color(181, 130, 200);

    /**
     * Any element other than the three listed throws IllegalArgumentException.
     */
    private static Color colorOf(Element element) {
        return switch (element) {
            case KNO3 -> defaultColor;
            case NaSesq -> Color.YELLOW;
            case Henniez -> Color.GREEN;
            default -> throw new IllegalArgumentException("Unexpected value: " + element);
        };
    }

    public static Color colorFor(Element element) {
        return colorOf(element);
    }

    public double[] getValues() {
        return values;
    }

    public SeriesStyle getStyle() {
        return style;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private static double[] toDoubles(float[] values) {
        int length = values.length;
        double[] doubles = new double[length];
        // i runs from 1 to length and writes index i - 1, so every slot is filled, and empty input
        // gives an empty array.
        for (int i = 1; i <= length; i++) {
            doubles[i - 1] = values[i - 1];
        }
        return doubles;
    }

    public static <T extends Sample> CurveData fromSample(T sample, Element element) {
        // The curve name is the element's enum constant name.
        return new CurveData(sample.getContext(element).getValues(), sample.getStyle(element), element.name());
    }

    public static CurveData fromRecord(Atome atome) {
        // getSize() must not exceed values.length, or the stream below throws
        // ArrayIndexOutOfBoundsException.
        float[] values = atome.getInfo().getValues();
        // Name reads "<element> : <atom name>".
        String name = atome.getSalt().getElement().name() + " : " + atome.getSetup().getName();
        // only the first getSize() values of the spectrum are used
        double[] doubles = IntStream.range(0, atome.getInfo().getSize()).mapToDouble(i -> values[i]).toArray();
        SeriesStyle style = atome.getStyle();
        return new CurveData(doubles, style, name);
    }
}
