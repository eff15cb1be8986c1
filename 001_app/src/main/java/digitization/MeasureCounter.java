/*
 * MeasureListener that also exposes a count, which the delayed break compares with its target.
 */
package digitization;

import measure.MeasureListener;

public interface MeasureCounter extends MeasureListener {

    int getCount();
    
}
