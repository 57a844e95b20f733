/*
 * Connects an Android service binding to the wG client for one serviceId. On connect, a null
 * binder is passed to wG.Q(client, 16). Otherwise the binder is stored in client.q under the
 * client.p lock, and client.R(0, null, serviceId) is then called. On disconnect, client.q is
 * cleared under the same lock, and message 6 carrying serviceId and 1 is posted to client.n.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

@HF6
public final class ServiceConnectionHandler implements ServiceConnection {

    public final wG client;
    public final int serviceId;

    public ServiceConnectionHandler(wG client, int serviceId) {
        this.client = client;
        this.serviceId = serviceId;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (iBinder == null) {
            wG.Q(this.client, 16);
            return;
        }
        synchronized (this.client.p) {
            wG client = this.client;
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // queryLocalInterface returns an object only for a binder in this process; a remote
            // binder, or a local object that is not an av2, gets the JZ6 wrapper.
            client.q = (queryLocalInterface == null || !(queryLocalInterface instanceof av2)) ? new JZ6(iBinder) : (av2) queryLocalInterface;
        }
        // R runs after the lock is released, so client.p is not held during it.
        this.client.R(0, null, this.serviceId);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.client.p) {
            wG client = this.client;
            client.q = null;
        }
        // serviceId is copied to a local before the message is built.
        int id = this.serviceId;
        // Post a message for this connection to the client's handler.
        Handler handler = this.client.n;
        handler.sendMessage(handler.obtainMessage(6, id, 1));
    }
}
