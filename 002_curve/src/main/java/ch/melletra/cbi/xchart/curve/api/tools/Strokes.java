/*
 * Factory methods for java.awt strokes: a plain stroke of a given width, or a dashed one built
 * through basic with butt caps, miter joins and miter limit 10.
 */
package ch.melletra.cbi.xchart.curve.api.tools;

import java.awt.BasicStroke;

public class Strokes {


    public static BasicStroke solideLine(int width){
        return new BasicStroke(width);

    }

    public static BasicStroke dash(int width) {
        // Dashes 8 units long separated by 22-unit gaps, starting at phase 0.
        float[] dashPattern = {8, 22};
        return basic(dashPattern, width);
    }


    public static BasicStroke basic(float[] dashPattern, int width) {
        return new BasicStroke(width,
                BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER,
                10.0f, dashPattern, 0.0f);
    }


}
