/*
 * Unchecked wrapper for a cause; ContinuationRunnable unwraps it to fail a chained task.
 */
package tasks;

public class WrappedTaskException extends RuntimeException {
    public WrappedTaskException( Throwable cause ) {
    	super( cause );
    }
}
