/*
 * Opens a PathSelector for atom paths resolved from the options, owned by the split dialog and
 * starting at the path in its path field.
 */
package split;

import app.model.AppOptions;
import ui.path.PathSelector;
import ui.resolve.PathResolver;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenSampleListener implements ActionListener {
    final AppOptions source;
    final SplitSamplesFrame owner;

    OpenSampleListener(SplitSamplesFrame owner, AppOptions source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // Reads the dialog's package-visible pathChooser directly.
        new PathSelector(PathResolver.forAtoms(source), owner, owner.pathChooser.getPath());
    }
}
