package ui.path;

import java.awt.Window;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.text.JTextComponent;

import ui.resolve.PathResolver;

/**
 * Folder chooser for a path field. It opens at the field's folder, or at the resolver's when the
 * field is empty, and writes the chosen folder, absolute, back into the field.
 */
public class PathSelector {

	public PathSelector(PathResolver resolver, Window owner, JTextComponent target) {
		String start = target.getText();
		if (start.isEmpty()) {
			start = resolver.getFolder();
		}
		JFileChooser chooser = new JFileChooser(start);
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		chooser.setDialogTitle("Folder");
		if (chooser.showOpenDialog(owner) == JFileChooser.APPROVE_OPTION) {
			File folder = chooser.getSelectedFile();
			target.setText(folder.getAbsolutePath());
		}
	}
}
