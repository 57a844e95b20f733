package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Callback for the outcome of a {@link Task}.
 */
public interface TaskCompletionListener<TResult> {

    /**
     * Receives the raw Task. TResult is not used by either method.
     */
    void onComplete(@NonNull Task task);

    void onCanceled();
}
