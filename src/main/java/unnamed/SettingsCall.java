/*
 * Remote call that asks the connected location service to send a request, giving it a
 * CallbackAdapter2 that wraps the TaskCompletionSource. INSTANCE is a shared instance with no
 * state, and both constructors do nothing.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;

public final class SettingsCall implements RemoteCall {
   public static final SettingsCall INSTANCE = new SettingsCall(0);

   public SettingsCall() {
   }

   @Override
   public final void accept(Object service, Object tcs) throws RemoteException {
      TaskCompletionSource completionSource = (TaskCompletionSource)tcs;
      ((PendingIntentService)((LocationService)service).getService()).sendRequest(new CallbackAdapter2(completionSource));
   }

   public SettingsCall(int unused) {
   }
}
