/*
 * Binds a FrameLayout root and its image child. inflate and inflateAndAttach inflate the
 * frame_image layout, and then bind finds the child by id and wraps both views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import crypto.strings.StringDecoder;

/**
 * View binding for a frame layout that holds an image view.
 */
public final class FrameImageBinding implements ViewBinding {

    @NonNull public final FrameLayout rootLayout;

    @NonNull public final AppCompatImageView imageView;

    public FrameImageBinding(@NonNull FrameLayout rootLayout, @NonNull AppCompatImageView imageView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    public @NonNull FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public @NonNull View getRoot() {
        return rootLayout;
    }

    public static @NonNull FrameImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching the view.
        return inflateAndAttach(inflater, null, false);
    }

    public static @NonNull FrameImageBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                        @Nullable2 ViewGroup parent,
                                                        boolean attachToParent) {
        // The layout is always inflated with attachToRoot false and then added by hand when
        // requested, so parent must not be null when attachToParent is true.
        final var root = inflater.inflate(ThemeColors.LayoutResources.frame_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the whole tree under root for the image id. If it is missing, this throws
     * NullPointerException with a decoded prefix followed by the id's resource name.
     */
    public static @NonNull FrameImageBinding bind(@NonNull View root) {
        int id;
        id = ThemeColors.IdResources.image;
        var imageView = (AppCompatImageView) ViewBinder.findViewByIdRecursive(root, id);
        if (imageView == null) {
            String errorPrefix = StringDecoder.decode("PVCS9O");
            String errorSuffix = root.getResources().getResourceName(id);
            throw new NullPointerException(errorPrefix.concat(errorSuffix));
        }
        // The cast requires root itself to be a FrameLayout.
        return new FrameImageBinding((FrameLayout) root, imageView);
    }

}
