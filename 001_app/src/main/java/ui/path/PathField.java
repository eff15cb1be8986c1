package ui.path;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTextField;

import icons.IconSet;

/**
 * A titled text field with its icon.
 */
public class PathField extends JPanel {

	private JTextField field;

	public PathField(String value, String title, ImageIcon icon) {
		field = new JTextField(value, 34);
		setBorder(BorderFactory.createTitledBorder(title));
		add(IconSet.createLabel(icon));
		add(field);
	}

	/**
	 * The text as the user left it.
	 */
	public String getValue() {
		return field.getText();
	}
}
