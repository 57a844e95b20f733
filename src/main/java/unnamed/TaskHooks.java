/*
 * onAssembly returns the task as it is when no assembly hook is set, and otherwise whatever the
 * installed hook returns.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.plugins.RxJavaPlugins;

/** Hands a task to the Rx hooks that the app installs, as Rx's own operators do. */
public final class TaskHooks {
    private TaskHooks() {
    }

    public static Completable wrap(Completable task) {
        return RxJavaPlugins.onAssembly(task);
    }
}
