/*
 * ActionHandler that casts its argument to Context and returns GalleryCarouselKt.inflateScrim's
 * result for it.
 */
package unnamed;

import android.content.Context;

public final class ContextMapper implements ActionHandler {
    public ContextMapper() {}

    @Override
    public final Object invoke(Object context) {
        return GalleryCarouselKt.inflateScrim((Context) context);
    }

    public ContextMapper(int i) {}
}
