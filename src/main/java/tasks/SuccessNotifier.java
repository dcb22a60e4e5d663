/*
 * On task completion, schedules a SuccessNotifyTask on the executor only when the task succeeded
 * and a listener is present. The listener is read under the notifier's lock, and the static
 * accessors share that lock with SuccessNotifyTask.
 */
package tasks;

import java.util.concurrent.Executor;

final class SuccessNotifier implements CompletionListener {
	private final Object lock = new Object();
	private final Executor executor;
	private SuccessListener listener;

	public SuccessNotifier( Executor executor, SuccessListener listener ) {
		this.executor = executor;
		this.listener = listener;
	}

	static SuccessListener getListener( SuccessNotifier notifier ) {
		return notifier.listener;
	}

	static Object getLock( SuccessNotifier notifier ) {
		return notifier.lock;
	}

	@Override
	public final void onComplete( Task task ) {
		if ( !task.isSuccessful() ) return;
		synchronized ( lock ) {
			if ( listener == null ) return;
		}
		executor.execute( new SuccessNotifyTask( this, task ) );
	}
}
