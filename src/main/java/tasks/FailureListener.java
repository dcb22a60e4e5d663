/*
 * Callback that receives the Exception a task failed with.
 */
package tasks;

public interface FailureListener {
	void onFailure( final Exception e );
}
