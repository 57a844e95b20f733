/*
 * Runs a remote call that hands the stored PendingIntent to a connected service. accept casts its
 * two arguments to a client and a TaskCompletionSource, then wraps the completion source in a
 * ResultCallbackWrapper inside a StatusCallback. It requires a non-null intent through
 * Checks.notNull, then calls handlePendingIntent on the client's service with the intent and that
 * callback.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.StatusCallback;

import util.strings.StringDecoder;

/**
 * Calls {@link PendingIntentService#handlePendingIntent(PendingIntent, StatusCallback)} on the implementation of the service.
 */
public final class PendingIntentCall implements RemoteCall {
  public final PendingIntent pendingIntent;

  public PendingIntentCall(PendingIntent pendingIntent) {
    this.pendingIntent = pendingIntent;
  }

  @Override
  public final void accept(Object apiClient, Object source) throws RemoteException {
    TaskCompletionSource completionSource = (TaskCompletionSource) source;
    ServiceClient client = (ClientImpl) apiClient;
    Api api = ApiConstants.API;

    ResultCallbackWrapper callback = new ResultCallbackWrapper(completionSource);

    PendingIntent intent = pendingIntent;
    Checks.notNull(intent, StringDecoder.decode("PVC8gg"));
    ((PendingIntentService) client.getService()).handlePendingIntent(pendingIntent, new StatusCallback(callback));
  }
}
