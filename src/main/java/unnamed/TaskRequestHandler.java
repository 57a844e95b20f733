/*
 * Handler of task outcomes that also turns a TaskRequest into a PendingResult.
 */
package unnamed;

public interface TaskRequestHandler<T> extends Handler<TaskOutcome<T>> {
   @NonNull
   PendingResult handle(@NonNull TaskRequest request);
}
