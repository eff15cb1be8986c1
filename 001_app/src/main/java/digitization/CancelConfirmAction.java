/*
 * Confirm callback of the discard dialog opened by CancelSessionListener; cancels the scan through
 * that listener's controller, without saving anything.
 */
package digitization;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelConfirmAction implements ActionListener {

        final CancelSessionListener handler;

        CancelConfirmAction(CancelSessionListener h) {
            handler = h;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            handler.controller.cancelSession();
        }
    }
