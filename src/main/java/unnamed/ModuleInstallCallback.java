/*
 * Completes a TaskCompletionSource from a module-install result:
 * TaskUtil.trySetResultOrApiException sets the response when the status succeeds and an
 * ApiException otherwise; the constructor's first argument is not stored.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public final class ModuleInstallCallback extends ModuleInstallCallbackBase {
    public final TaskCompletionSource callback;

    public ModuleInstallCallback(ModuleInstallHost unused_output, TaskCompletionSource callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public final void onResult(Status status, @Nullable2 ModuleInstallResponse moduleInstallResponse) {
        TaskUtil.trySetResultOrApiException(status, moduleInstallResponse, callback);
    }
}
