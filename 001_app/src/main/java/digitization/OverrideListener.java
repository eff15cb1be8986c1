/*
 * Confirm callback of the name-taken dialog in checkName: goes ahead with the taken name and saves
 * and closes.
 */
package digitization;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OverrideListener implements ActionListener {

        final ScanController controller;

        OverrideListener(ScanController c) {
            controller = c;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            controller.saveAndClose();
        }
    }
