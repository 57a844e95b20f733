/*
 * Binder interface with a single cancel() call, plus a stub that maps incoming transaction code 2
 * onto that call and turns a raw IBinder into a CancelListener.
 */
package unnamed;

import android.os.IBinder;

import crypto.strings.StringDecoder;

public interface CancelListener extends android.os.IInterface {
    /**
     * Cancels the operation.
     */
    public void cancel() throws android.os.RemoteException;

    abstract class CancelListenerStub extends BaseBinder implements CancelListener {

        public CancelListenerStub() { super(StringDecoder.decode("PVCYyJ")); }

        @NonNull
        public static CancelListener asInterface(@NonNull IBinder binder) {
            if (binder == null) return null;
            // queryLocalInterface yields an object only when the binder lives in this process;
            // otherwise the remote binder is wrapped in a proxy.
            android.os.IInterface iface = binder.queryLocalInterface(StringDecoder.decode("PVCYyg"));
            if (iface instanceof CancelListener) return (CancelListener) iface;
            return new CancelListenerProxy(binder);
        }


        @Override
        public final boolean dispatchTransaction(
                int transactionCode,
                @NonNull android.os.Parcel data,
                @NonNull android.os.Parcel reply,
                int flags) throws android.os.RemoteException {
            // Only code 2 is handled; the data parcel is not read and nothing is written to reply.
            if (transactionCode == 2) {
                cancel();
                return true;
            }
            // Returning false reports the code as not handled.
            return false;
        }
    }
}
