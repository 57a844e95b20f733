/*
 * Remote call that, given the connected client and a task completion source, asks the client's
 * service to deliver sleep segment updates for the stored request to the stored PendingIntent. A
 * CallbackAdapter links the stored callback to the task.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.location.SleepSegmentRequest;

public final class SleepSegmentRemoteCall implements RemoteCall {
    public SleepSegmentRemoteCall(ApiConstants callback, PendingIntent pendingIntent, SleepSegmentRequest request) {
        this.callback = callback;
        this.pendingIntent = pendingIntent;
        this.request = request;
    }

    @Override
    public final void accept(Object p1, Object p2) throws RemoteException {
        ApiConstants callback = this.callback;
        TaskCompletionSource taskSource = (TaskCompletionSource) p2;

        // The first argument must be a ClientImpl and the second a TaskCompletionSource, or the
        // casts throw ClassCastException.
        ServiceClient client = (ClientImpl) p1;
        CallbackAdapter adapter = new CallbackAdapter(callback, taskSource);

        ((PendingIntentService) client.getService()).requestSleepSegmentUpdates(
                pendingIntent, this.request, adapter);
    }

    public final SleepSegmentRequest request;
    public final ApiConstants callback;
    public final PendingIntent pendingIntent;
}
