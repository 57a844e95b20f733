/*
 * Adds per-route timestamps and string properties to PolylineData's points and distances. Both are
 * kept as the same objects that were passed in, so later changes by the caller show through the
 * getters.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;

public class RouteData extends PolylineData {
   public final ArrayList<Long> timestamps;
   public final HashMap<String, String> properties;

   public RouteData(ArrayList<LatLng> latLngs, ArrayList<Double> distances, ArrayList<Long> timestamps, HashMap<String, String> properties) {
      super(latLngs, distances);
      this.timestamps = timestamps;
      this.properties = properties;
   }

   public HashMap<String, String> getProperties() {
      return this.properties;
   }

   public ArrayList<Long> getTimestamps() {
      return this.timestamps;
   }
}
