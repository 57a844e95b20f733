/*
 * Wraps a view tree inflated from the amenity layout and exposes its text, image and layout views
 * as fields. Views are created through inflate or wrapped through bind; both paths end in bind,
 * which looks up the child views and builds the object. The constructor itself does no lookup, so
 * callers must pass views that are already resolved.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavo.app.R;

import runtime.crypto.StringDecoder;

/**
 * Class for binding view elements defined in view_hotel_amenity.xml file to Java objects
 */
public final class HotelAmenityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView amenityDescription;

    @NonNull
    public final ImageView amenityIcon;

    @NonNull
    public final LinearLayout contentLayout;

    public HotelAmenityBinding(@NonNull LinearLayout rootLayout,
                               @NonNull TextView amenityDescription, @NonNull ImageView amenityIcon,
                               @NonNull LinearLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.amenityDescription = amenityDescription;
        this.amenityIcon = amenityIcon;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HotelAmenityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the inflated root is never added to
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotelAmenityBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false, and only the block below adds it to the
        // parent, so it is added at most once.
        View root = inflater.inflate(R.layout.view_hotel_amenity, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotelAmenityBinding bind(@NonNull View rootView) {
        // The lookup walks the descendants of rootView; a missing view yields null and is turned
        // into an exception that carries the resource name.
        TextView amenityDescription = (TextView) ViewBinder.findViewByIdRecursive(rootView, R.id.amenityDescription);
        if (amenityDescription == null) {
            throw new NullPointerException(StringDecoder.decode("PVC2vS") + rootView.getResources().getResourceName(R.id.amenityDescription));
        }

        ImageView amenityIcon = (ImageView) ViewBinder.findViewByIdRecursive(rootView, R.id.amenityIcon);
        if (amenityIcon == null) {
            throw new NullPointerException(StringDecoder.decode("PVC2vS") + rootView.getResources().getResourceName(R.id.amenityIcon));
        }

        // rootView must itself be a LinearLayout, or this cast throws; the same instance fills
        // both rootLayout and contentLayout.
        LinearLayout rootContentLayout = (LinearLayout) rootView;
        return new HotelAmenityBinding(rootContentLayout, amenityDescription, amenityIcon,
                rootContentLayout);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }
}
