/*
 * On task completion, schedules a FailureNotifyTask on the executor only if the task neither
 * succeeded nor was canceled and a listener is present. The listener is read under its own lock,
 * which is shared through the static accessors.
 */
package tasks;

import java.util.concurrent.Executor;

final class FailureNotifier implements CompletionListener {
	private final Object lock = new Object();
	private final Executor executor;
	private FailureListener listener;

	public FailureNotifier( Executor executor, FailureListener listener ) {
		this.executor = executor;
		this.listener = listener;
	}

	static FailureListener getListener( FailureNotifier notifier ) {
		return notifier.listener;
	}

	static Object getLock( FailureNotifier notifier ) {
		return notifier.lock;
	}

	@Override
	public final void onComplete( Task task ) {
		if ( task.isSuccessful() || task.isCanceled() ) return;
		synchronized ( lock ) {
			if ( listener == null ) return;
		}
		executor.execute( new FailureNotifyTask( this, task ) );
	}
}
