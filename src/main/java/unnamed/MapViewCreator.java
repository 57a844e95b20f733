/*
 * Creates a View through a remote creator: createView gets the creator for the context, asks it
 * for a new view with the wrapped context and the given height and width, then unwraps the result.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.view.View;

import com.google.android.gms.common.internal.zax;
import com.google.android.gms.dynamic.RemoteCreator;

import crypto.strings.StringDecoder;

public final class MapViewCreator extends RemoteCreator {
    public static final MapViewCreator INSTANCE = new MapViewCreator();

    public MapViewCreator() {
        super(StringDecoder.decode("PVCMbA"));
    }

    public static View createView(Context context, int height, int width) throws RemoteCreator.RemoteCreatorException {
        MapViewCreator mapViewCreator = INSTANCE;
        // Any exception, including a failed cast, becomes a RemoteCreatorException whose message
        // holds the height and width, with the original as cause.
        try {
            return (View) Wrappers.unwrap(((ViewCreatorProxy) mapViewCreator.getRemoteCreatorInstance(context))
                    .newView(Wrappers.wrap(context), new zax(1, height, width, null)));
        } catch (Exception e) {
            throw new RemoteCreator.RemoteCreatorException(TwoValueConcat.concat(StringDecoder.decode("PVCMbO"), height,
                    StringDecoder.decode("PVCMbB"), width), e);
        }
    }

    @Override
    public final Object getRemoteCreator(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode("PVCMbk"));
        // A local implementation is used as is; otherwise the binder is wrapped in a
        // ViewCreatorProxy.
        return queryLocalInterface instanceof ViewCreatorProxy ? (ViewCreatorProxy) queryLocalInterface : new ViewCreatorProxy(iBinder);
    }
}
