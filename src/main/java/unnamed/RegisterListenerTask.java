/*
 * Remote call task that registers the stored listener with the location service when the client
 * runs it. The listener is keyed by the simple name of the Listener class, and a callback built
 * from this task is passed along.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolders;

 public final class RegisterListenerTask extends ApiCall {
  public final Listener listener;

  public RegisterListenerTask(CallbackFactory factory, GoogleApiClient clientAdapter, Listener listener) {
    super(clientAdapter);
    this.listener = listener;
  }

  @Override
  public final void doExecute(Api.AnyClient services) throws RemoteException {
    ((LocationService) services).registerListener(ListenerHolders.createListenerKey(listener, Listener.class.getSimpleName()), true,
        CallbackFactory.create(this));
  }
}
