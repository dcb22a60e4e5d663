/*
 * Builds the exception reported when a completed task is completed again. The message names how
 * the task finished. It checks for an exception first, then success, then cancellation. Only a
 * failed task supplies a cause.
 */
package tasks;

public final class DuplicateTaskCompletionException extends IllegalStateException {
    private DuplicateTaskCompletionException( String message, Throwable cause ) {
        super( message, cause );
    }

    public static IllegalStateException create( Task task ) {
        // A task that is not yet complete gets a plain IllegalStateException instead of this type.
        if ( !task.isComplete() )
            return new IllegalStateException( "DuplicateTaskCompletionException can only be created from completed Task." );
        String taskType;
        Exception exception = task.getException();
        if ( exception != null ) {
            taskType = "failure";
        } else if ( task.isSuccessful() ) {
            taskType = "result " + task.getResult();
        } else if ( task.isCanceled() ) {
            taskType = "cancellation";
        } else {
            taskType = "unknown issue";
        }

        return new DuplicateTaskCompletionException( "Complete with: ".concat( taskType ), exception );
    }
}
