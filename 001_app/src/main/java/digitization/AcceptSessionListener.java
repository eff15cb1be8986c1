/*
 * Save-button handler that starts the accept chain on ScanController directly, with no
 * confirmation dialog.
 */
package digitization;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AcceptSessionListener implements ActionListener {

        final ScanController controller;

        AcceptSessionListener(ScanController c) {
            controller = c;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            controller.acceptSession();
        }
    }
