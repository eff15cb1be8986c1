/*
 * Runs when the scan timer reports the end of the session. The window title changes to
 * "Digitization ended", leaving the user to accept or discard the data.
 */
package digitization;

import timing.SessionEvent;

import timing.SessionListener;

import timing.SessionStatus;

/**
 * Called when the timer session ends: disables break and delay, enables accept and stops the
 * details panel.
 */
class SessionEndHandler implements SessionListener {

        final ScanController controller;

        SessionEndHandler(ScanController c) {
            controller = c;
        }

        @Override
        public void onSessionEnded(SessionEvent event) {
            System.out.println("DiscoveryMat : ScasnnerControleurs : Session performed : " + event);
            controller.window.setTitle("Digitization ended");
            controller.controlPanel.getBreakBox().getBreakPanel().getNowButton().setEnabled(false);
            controller.controlPanel.getBreakBox().getBreakPanel().getDelayedButton().setEnabled(false);
            controller.controlPanel.getBreakBox().getSaveButton().setEnabled(true);
            controller.controlPanel.getElapsedTimePanel().stop();
            // Only a FAILED status closes the window and reports the failure to the host, after
            // finish has already reported the close. Any other status leaves the window open.
            if (event.getStatus() == SessionStatus.FAILED) {
            	controller.finish();
            	controller.host.onScanFailed();
            }
        }

    }
