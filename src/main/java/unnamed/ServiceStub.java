/*
 * Base for the receiving side of a RemoteService binder. asInterface maps a null binder to null,
 * returns the local object when the binder's local interface implements RemoteService, and
 * otherwise wraps the binder in a RemoteServiceProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import protection.strings.StringDecoder;

public abstract class ServiceStub extends BinderStub implements RemoteService
{
    public static RemoteService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode("PVC91U"));
        if (queryLocalInterface instanceof RemoteService) {
            return (RemoteService) queryLocalInterface;
        }
        return new RemoteServiceProxy(iBinder);
    }

    protected ServiceStub() {
        super(null);
    }
}
