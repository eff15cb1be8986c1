/*
 * Path-button handler: opens a PathSelector resolved for atoms from the workspace options,
 * parented to the scan window, and passes it the sample view's path text component.
 */
package digitization;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.text.JTextComponent;

import app.model.AppOptions;

import ui.path.PathSelector;

import ui.resolve.PathResolver;

class ShowPathListener implements ActionListener {

        final ScanController controller;

        ShowPathListener(ScanController c) {
            controller = c;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            JTextComponent result = controller.controlPanel.getRecordingOptions().getSampleView().getPath();
            AppOptions options = controller.workspace.getOptions();
            new PathSelector(PathResolver.forAtoms(options), controller.window, result);
        }
    }
