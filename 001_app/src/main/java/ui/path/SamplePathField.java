package ui.path;

import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import app.model.AppOptions;
import colors.ColorScheme;

/**
 * The folder an item is saved in, with a browse button, and the file format to save it in. The
 * owner attaches a PathSelector to the button.
 */
public class SamplePathField extends JPanel {

	private JTextField pathField;
	private JButton button;
	private JComboBox<ColorScheme> schemeBox;

	public SamplePathField(String folder, String title, AppOptions options) {
		pathField = new JTextField(folder, 34);
		button = new JButton("...");
		button.setToolTipText("Choose the folder");
		schemeBox = new JComboBox<ColorScheme>(ColorScheme.values());
		// The format saved last is the one proposed.
		schemeBox.setSelectedItem(options.getExtension());
		setBorder(BorderFactory.createTitledBorder(title + " Folder"));
		add(pathField);
		add(button);
		add(schemeBox);
	}

	public JTextComponent getPath() {
		return pathField;
	}

	public JButton getButton() {
		return button;
	}

	public File getFile() {
		return new File(pathField.getText());
	}

	public ColorScheme getScheme() {
		return (ColorScheme) schemeBox.getSelectedItem();
	}
}
