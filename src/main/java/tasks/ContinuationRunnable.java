/*
 * Calls the relay's continuation with the source task's result, then registers the relay on the
 * returned Task. Any failure along the way goes straight to the relay's task.
 */
package tasks;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

final class ContinuationRunnable implements Runnable {
	final ContinuationRelay relay;
	final Task task;

	ContinuationRunnable( ContinuationRelay relay, Task task ) {
		this.relay = relay;
		this.task = task;
	}

	@Override
	public final void run() {
		Task continuedTask;
		try {
			continuedTask = ContinuationRelay.getContinuation( relay ).then( task.getResult() );
		} catch ( WrappedTaskException wrapped ) {
			// The relay's task fails with the wrapped cause if that cause is an Exception;
			// otherwise it fails with the wrapper itself.
			if ( (wrapped.getCause()) instanceof Exception )
				relay.onFailure( (Exception) wrapped.getCause() );
			else
				relay.onFailure( wrapped );
			return;
		} catch ( CancellationException cancel ) {
			relay.onCanceled();
			return;
		} catch ( Exception unexpected ) {
			relay.onFailure( unexpected );
			return;
		}
		
		// A continuation that returns null fails the relay's task instead of leaving it pending
		// forever.
		if ( continuedTask == null ) {
			relay.onFailure( new NullPointerException( "Continuation returned null" ) );
			return;
		}
		
		// With the direct executor, the outcome is copied on whichever thread completes the
		// returned task, without another hand-off.
		Executor executorLocal = Tasks.directExecutor;
		continuedTask.addOnSuccessListener( executorLocal, relay );
		continuedTask.addOnFailureListener( executorLocal, relay );
		continuedTask.addOnCanceledListener( executorLocal, relay );
	}
}
