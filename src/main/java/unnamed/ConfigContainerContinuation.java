/*
 * Continuation that casts its input to ConfigContainer, ignores it and returns a task already
 * completed with null; the int constructor ignores its argument.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class ConfigContainerContinuation implements TaskContinuation {
    public ConfigContainerContinuation() {
    }

    @Override
    public final Task then(Object result) {
        ConfigContainer configContainer = (ConfigContainer) result;
        return TaskUtils.forResult(null);
    }

    public ConfigContainerContinuation(int unused) {
    }
}
