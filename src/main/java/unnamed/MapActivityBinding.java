/*
 * View binding for a layout whose root is a RelativeLayout holding one FrameLayout found by
 * R.id.mapContainer. inflate and inflateAttached inflate the layout, optionally add it to a
 * parent, then call bind, which finds the container and builds the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dravavo.app.R;

import strings.encoded.StringDecoder;

public final class MapActivityBinding implements aB6 {
    @AV3
    public final FrameLayout mapContainer;
    @AV3
    public final RelativeLayout rootLayout;

    public MapActivityBinding(@AV3 RelativeLayout rootLayout, @AV3 FrameLayout mapContainer) {
        this.rootLayout = rootLayout;
        this.mapContainer = mapContainer;
    }

    @AV3
    public static MapActivityBinding bind(@AV3 View view) {
        FrameLayout mapContainer = (FrameLayout) ViewBinder.findViewByIdRecursive(view, R.id.mapContainer);
        if (mapContainer != null) {
            return new MapActivityBinding((RelativeLayout) view, mapContainer);
        }
        // A missing container raises NullPointerException whose message ends with the resource
        // name of R.id.mapContainer.
        throw new NullPointerException(StringDecoder.decode("PVCxj7").concat(view.getResources().getResourceName(R.id.mapContainer)));
    }

    @AV3
    public static MapActivityBinding inflate(@AV3 LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @AV3
    public static MapActivityBinding inflateAttached(@AV3 LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false so the parent only supplies layout parameters; when z
        // is true the view is added explicitly, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_hotel_map, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @AV3
    public View getRoot() {
        return rootLayout;
    }

    @AV3
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }
}
