/*
 * Sets the split dialog's package-visible confirmed flag and disposes the dialog. The dialog
 * registers it as one of its cancel listeners.
 */
package split;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfirmListener implements ActionListener {
    final SplitSamplesFrame frame;
    ConfirmListener(final SplitSamplesFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        frame.confirmed = true;
        frame.dispose();
    }
}
