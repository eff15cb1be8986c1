/*
 * Confirm callback of the dialog shown when the scan window closes; cancels the session through
 * the WindowCloseHandler's controller, without saving.
 */
package digitization;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelConfirmListener implements ActionListener {

        final WindowCloseHandler handler;

        CancelConfirmListener(WindowCloseHandler h) {
            handler = h;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            handler.controller.cancelSession();
        }
    }
