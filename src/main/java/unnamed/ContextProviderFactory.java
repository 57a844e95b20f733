/*
 * Image loader factory that builds each loader by passing the given Context to
 * DefaultImageLoaders.create; the int constructor ignores its argument.
 */
package unnamed;

import android.content.Context;

public final class ContextProviderFactory implements SharedImageLoader.Factory {
    public ContextProviderFactory() {
    }

    @Override
    public final ImageLoader newImageLoader(Context context) {
        return DefaultImageLoaders.create(context);
    }

    public ContextProviderFactory(int unused) {
    }
}
