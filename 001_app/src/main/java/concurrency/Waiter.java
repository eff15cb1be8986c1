package concurrency;

import errors.ErrorLog;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Wait for tasks submitted to the pool.
 */
public class Waiter {

	/**
	 * Wait until every future is done. A failed task is logged and the wait goes on with the others.
	 */
	public static void waitAll(Future<?>[] futures, String name) {
		for (Future<?> future : futures) {
			try {
				future.get();
			}
			catch (InterruptedException | ExecutionException e) {
				ErrorLog.log(name + " : task failed", e);
			}
		}
	}
}
