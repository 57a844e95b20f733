/*
 * Binds a view whose root is a FrameLayout and exposes it both as rootView and as content, because
 * both fields hold the same object. bind throws NullPointerException for a null view and otherwise
 * casts it, so a root of another type gives ClassCastException. inflate and inflateWithParent
 * inflate the layout unattached, add it to the parent when asked, and then bind it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dravavo.app.R;

import crypto.strings.StringDecoder;

public final class TripDetailsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout content;

    public TripDetailsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TripDetailsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decode("PVCdeo"));
        }

        // content is the root view itself, not a child looked up by id.
        FrameLayout content = (FrameLayout) rootView;

        return new TripDetailsBinding((FrameLayout) rootView, content);
    }

    @NonNull
    public static TripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static TripDetailsBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.activity_trip_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
