package unnamed;

import crypto.strings.StringDecoder;

/**
 * Abstract: subclasses provide the RemoteFunctions methods.
 */
public abstract class RemoteServiceStub extends ServiceBinder implements RemoteFunctions {

    /** Returns the local implementation when the binder has one, otherwise a proxy for it. */
    public static RemoteFunctions asInterface(android.os.IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) return null;
        android.os.IInterface iface = binder.queryLocalInterface(StringDecoder.decode("PVCScE"));
        if (iface instanceof RemoteFunctions) return (RemoteFunctions) iface;
        return new RemoteServiceProxy(binder);
    }

    protected RemoteServiceStub() {
        super(null);
    }
}
