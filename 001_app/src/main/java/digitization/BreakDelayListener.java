package digitization;

import measure.MeasureListener;

/**
 * Added to the timer by breakAfterDelay; calls breakSession when the counter reaches breakAt.
 */
class BreakDelayListener implements MeasureListener {

        final int breakAt;
        final ScanController controller;

        BreakDelayListener(ScanController c, int breakAt) {
            controller=c;
            this.breakAt=breakAt;
        }

        @Override
        public void onMeasure(float value) {            
            // Equality only, so a count already passed never triggers the break.
            if(controller.counter.getCount()==breakAt){
                System.out.println("DiscoveryMat : ScannerController  : BreakDelay : reach : #mesures="+ controller.counter.getCount()+"");
                controller.breakSession();
            }
        }

    }
