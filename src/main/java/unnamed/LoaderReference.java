/*
 * Adapts ResourceStreamLoader.loadResource to the ActionHandler interface by calling it on a
 * stored receiver.
 */
package unnamed;

import java.io.InputStream;

import crypto.strings.StringDecoder;

/** Function reference to {@link ResourceStreamLoader#loadResource(String)} bound to a loader. */
public final class LoaderReference extends BoundFunctionReference implements ActionHandler<String, InputStream> {
    public LoaderReference(Object object) {
        // Declares a one-argument reference bound to object, with ResourceStreamLoader as the
        // owner class; invoke later casts object back to that type.
        super(1, object, ResourceStreamLoader.class, StringDecoder.decode("PVCEO5"), StringDecoder.decode("PVCEOo"), 0);
    }

    @Override
    public final InputStream invoke(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode("PVCEOc"));
        return ((ResourceStreamLoader) receiver).loadResource(str);
    }
}
