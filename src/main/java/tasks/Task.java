/*
 * Abstract task API: completion-state queries, access to the result and exception, and listeners
 * registered with an Executor. It also chains work through continueWith variants, which take a
 * Continuation, and onSuccessTask variants, which take a SuccessContinuation. Every registration
 * or chaining method returns a Task, so calls can be chained.
 */
package tasks;

import java.util.concurrent.Executor;

public abstract class Task {
	public abstract Task addOnCanceledListener( Executor p1, CancellationListener p2 );
	public abstract Task addOnCompleteListener( OnCompleteListener p1 );
	public abstract Task addOnCompleteListenerOn( Executor p1, OnCompleteListener p2 );
	public abstract Task addOnFailureListener( Executor p1, FailureListener p2 );
	public abstract Task addOnSuccessListener( Executor p1, SuccessListener p2 );
	public abstract Task continueWith( Continuation p1 );
	public abstract Task continueWithOn( Executor p1, Continuation p2 );
	public abstract Task continueWithOnAsync( Executor p1, Continuation p2 );
	public abstract Exception getException();
	public abstract Object getResult();
	public abstract Object getResultAs( Class p1 );
	public abstract boolean isCanceled();
	public abstract boolean isComplete();
	public abstract boolean isSuccessful();
	public abstract Task onSuccessTask( SuccessContinuation p1 );
	public abstract Task onSuccessTaskOn( Executor p1, SuccessContinuation p2 );
}
