/*
 * Decline callback of the window-closing dialog: switches the scan frame from DISPOSE_ON_CLOSE to
 * DO_NOTHING_ON_CLOSE, so later close attempts leave disposal to finish.
 */
package digitization;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

class CancelDeclineListener implements ActionListener {

        final WindowCloseHandler handler;

        CancelDeclineListener(WindowCloseHandler h) {
            handler = h;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            handler.controller.window.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        }
    }
