/*
 * Turns an IBinder into a BitmapDescriptorFactoryDelegate following the usual Binder interface
 * pattern.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import protect.strings.StringDecoder;

public abstract class RemoteInterfaceStub extends BinderStub implements BitmapDescriptorFactoryDelegate {
    public static BitmapDescriptorFactoryDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A null binder gives null. An in-process object registered under the decoded descriptor
        // is returned directly, and otherwise calls go through a new RemoteInterfaceProxy.
        IInterface localInterface = iBinder.queryLocalInterface(StringDecoder.decode("PVCSN4"));
        if (localInterface instanceof BitmapDescriptorFactoryDelegate) {
            return (BitmapDescriptorFactoryDelegate) localInterface;
        }
        return new RemoteInterfaceProxy(iBinder);
    }

    protected RemoteInterfaceStub() {
        super(null);
    }
}
