package digitization;

import measure.MeasureListener;

/**
 * Added to the timer by breakAfterDelay; calls breakSession when the counter reaches tail.
 */
class BreakDelayListener implements MeasureListener {

        final int tail;
        final ScanController controller;

        BreakDelayListener(ScanController c, int nb) {
            controller=c;
            tail=nb;
        }

        @Override
        public void onMeasure(float value) {            
            // Equality only, so a tail already passed never triggers the break.
            if(controller.counter.getCount()==tail){
                System.out.println("DiscoveryMat : ScannerController  : BreakDelay : reach : #mesures="+ controller.counter.getCount()+"");
                controller.breakSession();
            }
        }

    }
