/*
 * Deferred action that, when run, calls onCreate on the helper's delegate with the Bundle captured
 * at construction; the LifecycleTarget passed to run is ignored.
 */
package unnamed;

import android.os.Bundle;

public final class ActionDispatcher implements DeferredAction {
    public final DeferredLifecycle helper;
    public final Bundle bundle;

    public ActionDispatcher(DeferredLifecycle helper, Bundle bundle) {
        this.helper = helper;
        this.bundle = bundle;
    }

    @Override
    public final void run(LifecycleTarget target) {
        this.helper.delegate.onCreate(this.bundle);
    }

    @Override
    public final int getPriority() {
        return 1;
    }
}
