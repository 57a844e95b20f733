/*
 * Binder IPC contract with a single one-way call, setFlags, that carries two booleans. A service
 * subclasses RemoteToggleStub, which registers itself under the descriptor and unpacks incoming
 * transactions into setFlags calls. A client calls asInterface and gets either the local object,
 * when the binder lives in its own process, or a RemoteToggleProxy that writes the interface token
 * and both flags into a Parcel. RemoteToggleDefault does nothing and has no binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import crypto.strings.StringDecoder;

@VisibilityScope(VisibilityScope.ScopeLevel.RESTRICTED)
public interface RemoteToggle extends IInterface {
    /**
     * The proxy writes this token and the stub enforces it, so both sides must see the same value.
     */
    public static final String descriptor = StringDecoder.decode("PVC2RU").replace('$', '.');

    void setFlags(boolean isHost, boolean isToggle) throws android.os.RemoteException;


    public static abstract class RemoteToggleStub extends Binder implements RemoteToggle {
        /**
         * Equals IBinder.FIRST_CALL_TRANSACTION (1), so the range check in onTransact enforces the
         * interface token for this call.
         */
        public static final int TRANSACTION_setFlags = 1;

        public RemoteToggleStub() {
            // Registering here is what lets queryLocalInterface hand this object straight back to
            // callers in the same process.
            this.attachInterface(this, descriptor);
        }

        public static RemoteToggle asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(descriptor);
            if (iin != null && iin instanceof RemoteToggle) {
                return (RemoteToggle) iin;
            }
            return new RemoteToggleProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = RemoteToggle.descriptor;
            // Only user call codes carry an interface token; system codes such as
            // INTERFACE_TRANSACTION do not, so enforcement is limited to this range.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }

            switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString(descriptor);
                return true;
            case TRANSACTION_setFlags:
                // Flags are read in the order the proxy writes them, each as an int where nonzero
                // means true.
                boolean isHost = data.readInt() != 0;
                boolean isToggle = data.readInt() != 0;
                // No reply is written, which matches the one-way call made by the proxy.
                this.setFlags(isHost, isToggle);
                return true;
            default:
                break;
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class RemoteToggleProxy implements RemoteToggle {
            public IBinder remote;

            public RemoteToggleProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void setFlags(boolean isHost, boolean isToggle) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(descriptor);

                    data.writeInt(isHost ? 1 : 0);
                    data.writeInt(isToggle ? 1 : 0);

                    // FLAG_ONEWAY with a null reply lets the call return without waiting for the
                    // service to run setFlags.
                    remote.transact(TRANSACTION_setFlags, data, null, FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return descriptor;
            }
        }
    }

    public static class RemoteToggleDefault implements RemoteToggle {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void setFlags(boolean isHost, boolean isToggle) throws RemoteException {
        }
    }
}
