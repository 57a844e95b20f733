/*
 * Forwards each listener notification to owner.callback.zzc(); the notified object is cast but not
 * passed on, and a failed notification is ignored.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * Notifier that forwards each listener notification to its owner's callback.
 */
public final class ListenerNotifier implements ListenerHolder.Notifier {
    public final NotifierOwner owner;

    public ListenerNotifier(NotifierOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onNotifyListenerFailed() {
    }

    @Override
    public final void notifyListener(Object obj) {
        // The cast throws ClassCastException for any other type before the callback runs.
        NotifiedListener listener = (NotifiedListener) obj;
        NotifierOwner owner = this.owner;
        owner.callback.zzc();
    }
}
