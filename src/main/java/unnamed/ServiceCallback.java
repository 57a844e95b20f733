/*
 * Binder callback interface with three notifications, each carrying an int code plus a binder, a
 * Bundle or both; each one can throw RemoteException across the process boundary.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zzk;

public interface ServiceCallback extends IInterface {
    void onPostInitialized(int eventName, @NonNull IBinder binder, @NonNull Bundle bundle) throws RemoteException;

    void onStatusReported(int eventName, @NonNull Bundle bundle) throws RemoteException;

    void onPostServiceBound(int connectionStatusCode, IBinder service, zzk commandLineAccessor) throws RemoteException;
}
