/*
 * Producer side of a task: it owns a new TaskImpl and exposes it as the abstract Task through
 * getTask. It completes the task by forwarding setResult, setException and their try variants,
 * whose boolean comes from TaskImpl.
 */
package tasks;

public class TaskCompletionSource {
    private final TaskImpl task;

    public TaskCompletionSource() {
        this.task = new TaskImpl();
    }
    
    public Task getTask() {
    	return task;
    }
    
    public void setException( Exception e ) {
        this.task.setException( e );
    }

    public void setResult( Object result ) {
        this.task.setResult( result );
    }

    public boolean trySetException( Exception e ) {
        return this.task.trySetException( e );
    }

    public boolean trySetResult( Object result ) {
        return this.task.trySetResult( result );
    }
}
