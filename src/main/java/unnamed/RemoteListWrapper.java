/*
 * Wraps a RemoteFunctions source and forwards each query to it, turning any checked
 * RemoteException into an unchecked RuntimeRemoteException so callers need not catch it. getItems
 * turns each returned IBinder into a RemoteItem through RemoteFactory. Equality and hashing are
 * also handed to the source, so two wrappers are equal only when the remote side reports that
 * their sources are the same.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

import crypto.strings.StringDecoder;

public final class RemoteListWrapper {
    public final RemoteFunctions source;

    public RemoteListWrapper(RemoteFunctions source) {
        // The service instance is only checked for null and is not stored; a null source fails the
        // first check before the field is set.
        RemoteService service = RemoteService.INSTANCE;
        Checks.checkNotNull(source, StringDecoder.decode("PVCHho"));
        this.source = source;
        Checks.checkNotNull(service, StringDecoder.decode("PVCHh5"));
    }

    public final int size() {
        try {
            return this.source.size();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final int count() {
        try {
            return this.source.count();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @NonNullValue
    public final List<RemoteItem> getItems() {
        try {
            List binders = this.source.getItemBinders();
            // The list is sized to the binder count and keeps the remote order, with one item for
            // each binder.
            List<RemoteItem> items = new ArrayList<>(binders.size());
            for (IBinder binder : (List<IBinder>) binders) {
                RemoteBinder remoteBinder = RemoteFactory.fromBinder(binder);
                items.add(new RemoteItem(remoteBinder));
            }
            return items;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final boolean isReady() {
        try {
            return this.source.isReady();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final boolean equals(@Nullable2 Object list) {
        if (!(list instanceof RemoteListWrapper)) {
            return false;
        } else {
            try {
                return this.source.isSameAs(((RemoteListWrapper) list).source);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    @Override
    public final int hashCode() {
        try {
            return this.source.hashValue();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
