/*
 * A RemoteCall that, when run, reads the listener key from its ListenerHolder and passes it with
 * the task sink to the client's handleListenerKey. With a null key the client is not called and
 * the sink is left as it is. Both arguments must be of the cast types, or a ClassCastException is
 * thrown before the key is read.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;

public final class ListenerRegistrationCall implements RemoteCall {
    public final ListenerHolder listenerHolder;

    public ListenerRegistrationCall(ListenerHolder listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void accept(Object client, Object tasks) throws RemoteException {
        CompletionSink task = (CompletionSink) tasks;
        ListenerClient listenerClient = (ListenerClient) client;
        Api clientApi = ClientApis.API;
        ListenerHolder.ListenerKey listenerKey = this.listenerHolder.getListenerKey();
        if (listenerKey != null) {
            listenerClient.handleListenerKey(listenerKey, task);
        }
    }
}
