package ch.melletra.cbi.xchart.curve.tools;

public class Threads {

    /**
     * On interrupt, the stack trace is printed and the method returns early. Thread.sleep clears
     * the interrupt status when it throws, so it is set again for the caller to see.
     */
    public static void sleepMS(final long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }

}
