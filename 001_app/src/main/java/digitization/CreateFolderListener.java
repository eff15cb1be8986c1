/*
 * Confirm callback of the missing-folder dialog in checkFolder: calls mkdirs on the chosen folder,
 * then resumes the save chain at checkName without looking at what mkdirs returned.
 */
package digitization;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class CreateFolderListener implements ActionListener {

        final File folder;
        final ScanController controller;

        CreateFolderListener(ScanController c, File f) {
            controller = c;
            folder = f;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            folder.mkdirs();
            controller.checkName();
        }
    }
