/*
 * Callback interface, called with no argument when a task is canceled.
 */
package tasks;

public interface CancellationListener {
	void onCanceled();
}
