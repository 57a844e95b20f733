/*
 * Keeps a ListenerHolder and a TaskSource set at construction. The holder can never be replaced,
 * and release hands null to the task source. The LocationService argument is not stored.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;

public final class ListenerRegistration implements ListenerHolderProvider {
    public final ListenerHolder listenerHolder;
    public final TaskSource taskSource;

    public ListenerRegistration(final LocationService locationService, final ListenerHolder listenerHolder, final TaskSource taskSource) {
        this.listenerHolder = listenerHolder;
        this.taskSource = taskSource;
    }

    @Override
    public final void setListenerHolder(final ListenerHolder listenerHolder) {
        // Always throws, so LocationCallbackStub.withListener throws IllegalStateException when
        // given this provider.
        throw new IllegalStateException();
    }

    @Override
    public final ListenerHolder getListenerHolder() {
        return this.listenerHolder;
    }

    @Override
    public final void release() {
        // Passes null as the task source's result.
        this.taskSource.setResult(null);
    }
}
