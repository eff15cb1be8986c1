/*
 * Counts measures from the scan timer: each call adds one to the count, appends the value to the
 * session's AtomeInfo and shows both on the control panel. The count starts at 0, so the first
 * measure reports 1.
 */
package digitization;

import atome.AtomeInfo;

class ScanCounter implements MeasureCounter {

        private int measures;
        final AtomeInfo atomeData;
        final ScanController controller;

        ScanCounter(ScanController c, AtomeInfo data) {
            controller=c;
            atomeData = data;
            measures=0;
        }

        @Override
        public void onMeasure(float value) {
            measures++;
            System.out.println("DiscoveryMat : ScanToBralarex : scanPerformed : " + value + " (mv)");
            atomeData.addMeasure(value);
            controller.controlPanel.updateValue(measures, value);
        }

        @Override
        public int getCount() {
            return measures;
        }
    }
