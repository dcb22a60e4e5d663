/*
 * Package-internal callback; ListenerQueue.drain passes it the finished Task.
 */
package tasks;

interface CompletionListener {
	void onComplete( Task task );
}
