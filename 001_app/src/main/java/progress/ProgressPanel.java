/*
 * Shows a determinate progress bar whose maximum is the total given at construction. Each call to
 * increment advances it by one, and the bar paints its progress text.
 */
package progress;

import colors.Palette;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class ProgressPanel extends JPanel {

	private int total;
	private int current;

	private JProgressBar progressBar;

	public ProgressPanel(final int total) {
		this.total = total;
		current = 0;
		buildUi();
	}

	/**
	 * No bound check is made here, so callers should call this once per expected step.
	 */
	public void increment() {
		current ++;
		progressBar.setValue(current);
	}

	private void buildUi() {
		setForeground(Color.BLACK);
		progressBar = new JProgressBar();
		progressBar.setIndeterminate(false);
		progressBar.setMaximum(total);
		progressBar.setValue(0);
		progressBar.setStringPainted(true);
		progressBar.setToolTipText("Please wait during scanning ...");
		// The width of 0 lets BorderLayout's centre stretch the bar, and the height is fixed at
		// 25.
		progressBar.setPreferredSize(new Dimension(0, 25));
		progressBar.setForeground(Palette.PRIMARY);
		progressBar.setBackground(Color.GRAY);
		progressBar.setOpaque(false);
		progressBar.setBorderPainted(false);
		setLayout(new BorderLayout());
		add(progressBar, BorderLayout.CENTER);
	}

}
