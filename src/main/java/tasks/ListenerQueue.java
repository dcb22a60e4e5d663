/*
 * Holds completion listeners and hands each to a finished task exactly once, in FIFO order. One
 * thread drains at a time.
 */
package tasks;

import java.util.ArrayDeque;
import java.util.Queue;

final class ListenerQueue {
	private Queue queue;
	private boolean draining;
	private final Object lock = new Object();

	public ListenerQueue() {}

	public final void enqueue( CompletionListener listener ) {
		synchronized ( lock ) {
			if ( queue == null ) {
				queue = new ArrayDeque();
			}
			queue.add(listener);
		}
	}

	public final void drain( Task task ) {
		synchronized ( lock ) {
			// A drain call made while another drain is running returns at once; the running loop
			// picks up any listener enqueued meanwhile.
			if ( queue == null || draining ) return;
			draining = true;
		}
		while ( true ) {
			CompletionListener listener;
			synchronized ( lock ) {
				listener = (CompletionListener) queue.poll();
				if ( listener == null ) {
					draining = false;
					return;
				}
			}
			// The listener is called outside the lock, so other threads can enqueue while it runs.
			listener.onComplete( task );
		}
	}
}
