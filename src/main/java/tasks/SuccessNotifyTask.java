/*
 * Delivers a successful task's result to the notifier's listener on the executor's thread.
 */
package tasks;

final class SuccessNotifyTask implements Runnable {
	final SuccessNotifier outer;
	final Task task;

	SuccessNotifyTask( SuccessNotifier outer, Task task ) {
		this.outer = outer;
		this.task = task;
	}

	@Override
	public final void run() {
		// The listener is checked again under the lock because the executor may run this later,
		// and the callback runs while the lock is held.
		synchronized ( SuccessNotifier.getLock( outer ) ) {
			if ( SuccessNotifier.getListener( outer ) != null ) {
				SuccessNotifier.getListener( outer ).onSuccess( task.getResult() );
			}
		}
	}
}
