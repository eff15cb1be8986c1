package alloy;

/**
 * One element of a library composition: its symbol and its share in percent.
 */
public class AtomeElement {
	private String symbol;
	private float percent;

	public AtomeElement(String symbol, float percent) {
		this.symbol = symbol;
		this.percent = percent;
	}
}
