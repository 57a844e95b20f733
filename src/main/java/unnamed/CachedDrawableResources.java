/*
 * Returns drawables through the inherited loadDrawable and hands each non-null one, with its id,
 * to the shared DrawableManager for processing before returning it. The context needed for that
 * step is held weakly.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public class CachedDrawableResources extends ResourcesDelegate {
    /**
     * Weak, so this wrapper does not keep the context alive; once the context is collected,
     * drawables are returned without processing.
     */
    public final WeakReference<Context> contextRef;

    public CachedDrawableResources(@NonNull Context context, @NonNull Resources resources) {
        super(resources);
        contextRef = new WeakReference<>(context);
    }

    @Override
    public Drawable getDrawable(int id) throws Resources.NotFoundException {
        Drawable drawable = loadDrawable(id);
        Context context = contextRef.get();

        if (drawable != null && context != null) {
            DrawableManager.get().processDrawable(context, id, drawable);
        }

        return drawable;
    }
}
