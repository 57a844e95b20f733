/*
 * Holds one ground overlay for a map: the GroundOverlayOptions built at construction, the bounds
 * it is placed on, a name, and a map of string properties read through the accessors. The
 * constructor configures the options once, and getGroundOverlayOptions hands out that same object.
 */
package unnamed;

import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.HashMap;
import java.util.Map;

import crypto.strings.StringDecoder;

public class GroundOverlayParams {
    public final GroundOverlayOptions groundOverlayOptions;
    public final Map<String, String> properties;
    public LatLngBounds bounds;
    public String name;

    public GroundOverlayParams(String tag, LatLngBounds bounds, float transparency, int clickable, HashMap<String, String> properties, float defaultTransparency) {
        this.groundOverlayOptions = new GroundOverlayOptions();
        name = tag;
        this.properties = properties;

        // Null bounds abort construction with IllegalArgumentException before any option is
        // configured.
        if (bounds == null) {
            throw new IllegalArgumentException(StringDecoder.decode("PVCxqL"));
        } else {
            this.bounds = bounds;

            this.groundOverlayOptions.positionFromBounds(bounds);
            this.groundOverlayOptions.w0(defaultTransparency);
            this.groundOverlayOptions.S = transparency;
            // Any non-zero clickable value counts as true.
            this.groundOverlayOptions.T = clickable != 0;
        }
    }

    public GroundOverlayOptions getGroundOverlayOptions() {
        return this.groundOverlayOptions;
    }

    public String getName() {
        return this.name;
    }

    public LatLngBounds getBounds() {
        return this.bounds;
    }

    public Iterable<String> getPropertyKeys() {
        return this.properties.keySet();
    }

    public String getProperty(String key) {
        return this.properties.get(key);
    }

    public boolean hasProperty(String key) {
        // A key mapped to null reads the same as a missing key.
        return this.properties.get(key) != null;
    }

    @Override
    @NonNull
    public String toString() {
        // Lists the properties, the name and the bounds in that order, each after its own fixed
        // label.
        StringBuilder sb = new StringBuilder(StringDecoder.decode("PVCxqW"));
        sb.append(this.properties);
        sb.append(StringDecoder.decode("PVCxqQ"));
        sb.append(this.name);
        sb.append(StringDecoder.decode("PVCxqz"));
        sb.append(this.bounds);
        sb.append(StringDecoder.decode("PVCxqq"));
        return sb.toString();
    }
}
