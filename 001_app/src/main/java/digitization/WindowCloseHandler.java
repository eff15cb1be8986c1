/*
 * Reacts to the scan window being closed by asking for confirmation. Confirming cancels the
 * session through CancelConfirmListener; declining goes to CancelDeclineListener, which stops the
 * frame from disposing itself on later closings.
 */
package digitization;

import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import dialogs.ConfirmDialog;

class WindowCloseHandler extends WindowAdapter {

        final ScanController controller;

        WindowCloseHandler(ScanController c) {
            controller = c;
        }

        @Override
        public void windowClosing(WindowEvent e) {
            ActionListener confirm = new CancelConfirmListener(this);
            ActionListener decline = new CancelDeclineListener(this);
            new ConfirmDialog("Do you really want to cancel scanning session ?\nWarning: "
                    + "All data of the current scanning session will be definitively lost!",
                    confirm, decline);
        }
    }
