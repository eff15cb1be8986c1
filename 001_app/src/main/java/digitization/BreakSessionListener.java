/*
 * Break-now button handler that does not break at once: it opens a ConfirmDialog with a
 * BreakConfirmListener holding this listener, so breakSession runs only when the user confirms.
 */
package digitization;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dialogs.ConfirmDialog;

class BreakSessionListener implements ActionListener {

        final ScanController controller;

        BreakSessionListener(ScanController c) {
            controller = c;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            ActionListener cb = new BreakConfirmListener(this);
            new ConfirmDialog("Do you really want to break scanning session ?\nWarning :"
                    + " Data is not long enough to be used in a Test\nInfo :"
                    + " Data will be inserted into Samples workspace!\n", cb);
        }
    }
