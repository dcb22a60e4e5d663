/*
 * Executor that posts each Runnable to a Handler on the Android main Looper, so it runs later on
 * the main thread.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import handlers.TaskHandler;

import java.util.concurrent.Executor;

final class MainThreadExecutor implements Executor {
	private final Handler handler = new TaskHandler( Looper.getMainLooper() );

	public MainThreadExecutor() {}

	@Override
	public final void execute( Runnable r ) {
		handler.post( r );
	}
}
