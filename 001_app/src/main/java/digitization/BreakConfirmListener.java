/*
 * Confirm callback of the break-now dialog; reaches the controller through the
 * BreakSessionListener that created it, then breaks the session.
 */
package digitization;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BreakConfirmListener implements ActionListener {

        final BreakSessionListener handler;

        BreakConfirmListener(BreakSessionListener h) {
            handler = h;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            handler.controller.breakSession();
        }
    }
