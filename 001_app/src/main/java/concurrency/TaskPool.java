package concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The pool that scans and matchings run on.
 */
public class TaskPool {
	public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
		Thread thread = new Thread(runnable, "DiscoveryMat task");
		thread.setDaemon(true);
		return thread;
	});
}
