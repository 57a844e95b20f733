/*
 * Line geometry over LatLng points with an optional list of extra doubles, which is null when the
 * one-argument constructor is used.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class PolylineData extends LineGeometry {
    public final ArrayList<Double> extraValues;

    public PolylineData(ArrayList<LatLng> points) {
        this(points, null);
    }

    public PolylineData(ArrayList<LatLng> points, ArrayList<Double> extraValues) {
        super(points);
        this.extraValues = extraValues;
    }

    public ArrayList<Double> getExtraValues() {
        return this.extraValues;
    }

    @Override
    public ArrayList<LatLng> getCoordinates() {
        // Each call returns a new list, so callers can change it without altering the stored
        // coordinates.
        return new ArrayList<>(this.coordinates);
    }
}
