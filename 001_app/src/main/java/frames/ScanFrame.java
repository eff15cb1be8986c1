package frames;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import sidebar.ControlPanel;

/**
 * The scan window: the control panel with the live chart, the readouts and the break bar.
 */
public class ScanFrame extends JFrame {

	public ScanFrame(ControlPanel panel) {
		super("Digitization");
		setLayout(new BorderLayout());
		add(panel, BorderLayout.CENTER);
		// Shown once the caller has set its size and place on this same event.
		SwingUtilities.invokeLater(() -> setVisible(true));
	}
}
