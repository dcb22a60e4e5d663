/*
 * Callback that maps a finished Task to any value and may throw a checked Exception.
 */
package tasks;

public interface Continuation {
	Object then( final Task task ) throws Exception;
}
