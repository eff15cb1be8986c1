/*
 * Confirm callback of the delayed-break dialog. It disables the delayed button and the interval
 * spinner before breakAfterDelay reads the spinner, so the value cannot change later and no second
 * delay listener can be requested.
 */
package digitization;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelayConfirmListener implements ActionListener {

        final DelaySessionListener handler;

        DelayConfirmListener(DelaySessionListener h) {
            handler = h;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            handler.controller.controlPanel.getBreakBox().getBreakPanel().getDelayedButton().setEnabled(false);
            handler.controller.controlPanel.getBreakBox().getBreakPanel().getIntervalSpinner().setEnabled(false);
            handler.controller.breakAfterDelay();
        }
    }
