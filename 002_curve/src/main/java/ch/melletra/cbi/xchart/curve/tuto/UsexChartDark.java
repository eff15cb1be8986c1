/*
 * Entry point whose main(String[]) ignores its arguments and delegates to a no-argument main that
 * runs ExampleDark4.
 */
package ch.melletra.cbi.xchart.curve.tuto;

public class UsexChartDark {
	public static void main(String[] args) {
		main();
	}
	
	
	public static void main() {
		
		ExampleDark4.run();

	}

}
