package measure;

/**
 * Gets each potential (mV) the scan timer reads, in order.
 */
public interface MeasureListener {

	void onMeasure(float value);
}
