/*
 * View binding for the trip routing layout, whose only bound view is its root FrameLayout. inflate
 * inflates the layout unattached, adds it to the parent when asked, and passes it to bind, which
 * wraps the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dravavo.app.R;

import crypto.strings.StringDecoder;

public final class TripRoutingBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    public TripRoutingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TripRoutingBinding bind(@NonNull View rootView) {

        // A null root throws with a decoded message. A root that is not a FrameLayout fails at the
        // cast below.
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decode("PVCTIl"));
        }

        return new TripRoutingBinding((FrameLayout) rootView);
    }

    @NonNull
    public static TripRoutingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TripRoutingBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {

        // A non-null parent only supplies layout params here, because attaching is always passed
        // as false.
        View view = inflater.inflate(R.layout.activity_trip_routing, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public FrameLayout getLayout() {
        return this.rootView;
    }
}
