/*
 * Executor that runs each Runnable at once on the calling thread, before execute returns.
 */
package tasks;

import java.util.concurrent.Executor;

final class DirectExecutor implements Executor {
	@Override
	public final void execute( Runnable r ) {
		r.run();
	}
}
