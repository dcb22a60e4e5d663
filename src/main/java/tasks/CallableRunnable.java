/*
 * Runs a Callable and completes the TaskImpl with its value, with a thrown Exception as it is, or
 * with any other Throwable wrapped in a RuntimeException.
 */
package tasks;

import java.util.concurrent.Callable;

final class CallableRunnable implements Runnable {
	final TaskImpl task;
	final Callable callable;

	CallableRunnable( TaskImpl task, Callable c ) {
		this.task = task;
		this.callable = c;
	}

	@Override
	public final void run() {
		try {
			task.setResult( callable.call() );
		} catch ( Exception e ) {
			task.setException( e );
		} catch ( Throwable t ) {
			task.setException( new RuntimeException( t ) );
		}
	}
}
