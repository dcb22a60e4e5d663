/*
 * Maps a successful result to a follow-up Task; ContinuationRunnable treats a null return as a
 * failure.
 */
package tasks;

public interface SuccessContinuation {
	Task then( final Object result );
}
