/*
 * Delayed-break button handler: opens a ConfirmDialog with a DelayConfirmListener holding this
 * listener, so the break is scheduled only on confirmation. The dialog reuses the break-now
 * warnings about short data.
 */
package digitization;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dialogs.ConfirmDialog;

class DelaySessionListener implements ActionListener {

        final ScanController controller;

        DelaySessionListener(ScanController c) {
            controller = c;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            ActionListener cb = new DelayConfirmListener(this);
            new ConfirmDialog("Do you really want begin a delay scanning session ?\nWarning :"
                    + " Data is not long enough to be used in a Test\nInfo :"
                    + " Data will be inserted into Samples workspace!\n", cb);
        }
    }
