package ch.melletra.cbi.xchart.curve.tools;

public class Threads {

    /**
     * On interrupt, the stack trace is printed and the method returns early. Thread.sleep clears
     * the interrupt status when it throws, so it is set again for the caller to see.
     */
    public static void sleepMS(final long l) {
        try {
            Thread.sleep(l);
        } catch (java.lang.InterruptedException ex3) {
            ex3.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }

}
