/*
 * Executor task that tells the host the scan has started and then starts the scanner with the
 * controller's timer.
 */
package digitization;

import scanner.ScannerManager;

class SessionEndTask implements Runnable {

        final ScanController controller;

        SessionEndTask(ScanController c) {
            controller = c;
        }

        @Override
        public void run() {
            controller.notifyHost();
            ScannerManager.getInstance().start(controller.scanTimer);
        }
    }
