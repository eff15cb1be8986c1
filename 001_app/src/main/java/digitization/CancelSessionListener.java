/*
 * Discard-button handler: opens a ConfirmDialog with a CancelConfirmAction, so cancelSession runs
 * only on confirmation. Unlike WindowCloseHandler, it passes no decline callback, so declining
 * changes nothing here.
 */
package digitization;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dialogs.ConfirmDialog;

class CancelSessionListener implements ActionListener {

        final ScanController controller;

        CancelSessionListener(ScanController c) {
            controller = c;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            ActionListener confirm_action = new CancelConfirmAction(this);
            new ConfirmDialog("Do you really want to cancel scanning session ?\nWarning: "
                    + "All data of the current scanning session will be definitively lost!",
                    confirm_action);
        }
    }
