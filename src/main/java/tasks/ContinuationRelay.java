/*
 * Bridges one SuccessContinuation to the TaskImpl it feeds. On completion of the source task it
 * queues a ContinuationRunnable on its executor. That runnable registers this relay on the Task
 * the continuation returns, so the returned task's success, failure or cancellation is copied into
 * the relay's TaskImpl.
 */
package tasks;

import java.util.concurrent.Executor;

final class ContinuationRelay implements SuccessListener, FailureListener, CancellationListener, CompletionListener {
	private final Executor executor;
	private final SuccessContinuation continuation;
	private final TaskImpl task;

	public ContinuationRelay( Executor executor, SuccessContinuation continuation, TaskImpl task ) {
		this.executor = executor;
		this.continuation = continuation;
		this.task = task;
	}

	static SuccessContinuation getContinuation( ContinuationRelay relay ) {
		return relay.continuation;
	}

	@Override
	public final void onSuccess( Object result ) {
		task.setResult( result );
	}

	@Override
	public final void onFailure( Exception e ) {
		task.setException( e );
	}

	@Override
	public final void onCanceled() {
		task.cancel();
	}

	@Override
	public final void onComplete( Task task ) {
		executor.execute( new ContinuationRunnable( this, task ) );
	}
}
