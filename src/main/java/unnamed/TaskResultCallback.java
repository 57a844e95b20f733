/*
 * Completes a TaskCompletionSource when a response arrives. onResult hands the response's M field,
 * the stored result and the completion source to TaskUtil.setResultOrApiException, and onCleanup
 * does nothing.
 */
package unnamed;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzl;

public final class TaskResultCallback
        extends StatusCallbackBase {
    public final Object result;

    public final TaskCompletionSource completionSource;

    public TaskResultCallback(
            Object value, TaskCompletionSource taskCompletionSource
    ) {
        this.result = value;
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void onResult(zzl response) {
        TaskUtil.setResultOrApiException(response.M, result, completionSource);
    }

    @Override
    public final void onCleanup() {
    }
}
