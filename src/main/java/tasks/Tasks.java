/*
 * Holds shared executors: a public one that posts to the main thread, and a package-private one
 * that runs work directly.
 */
package tasks;

import java.util.concurrent.Executor;

public abstract class Tasks { 
	public static final Executor mainThreadExecutor = new MainThreadExecutor();	
	static final Executor directExecutor = new DirectExecutor();
}
