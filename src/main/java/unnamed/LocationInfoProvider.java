/*
 * Supplies location metadata for a context and starts or stops a LocationTracker. getMetadata
 * first records whether a permission is held. Without it the map holds only that status; with it
 * the map also gets a provider state taken from the tracker's network and GPS flags, then the last
 * location's fields and the tracker's retryCount. start asks the tracker for updates only when its
 * permission check passes, while stop always stops them.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

import crypto.strings.StringDecoder;

public final class LocationInfoProvider implements LocationInfoSource {
   public final LocationTracker locationTracker;

   public LocationInfoProvider(LocationTracker locationTracker) {
      Intrinsics.checkNotNullParameter(locationTracker, StringDecoder.decode("PVCkTP"));
      this.locationTracker = locationTracker;
   }

   @Override
   public final Map getMetadata(Context context) {
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode("PVCkTY"));
      // LinkedHashMap keeps insertion order, so the fetch status is the first key.
      Map resultMap = new LinkedHashMap();
      boolean hasPermission = PermissionUtils.hasPermission(StringDecoder.decode("PVCkTA"), context);
      String fetchState = StringDecoder.decode("PVCkTO");
      if (!hasPermission) {
         resultMap.put(fetchState, StringDecoder.decode("PVCkTB"));
         return resultMap;
      } else {
         resultMap.put(fetchState, StringDecoder.decode("PVCkTk"));
         LocationTracker tracker = this.locationTracker;
         boolean networkEnabled = tracker.networkEnabled;
         boolean gpsEnabled = tracker.gpsEnabled;
         // Four-way choice on the two flags: network only, GPS only, both, or neither, each with
         // its own label.
         String providerState = networkEnabled && !gpsEnabled ? StringDecoder.decode("PVCkTH") : (!networkEnabled && gpsEnabled ? StringDecoder.decode("PVCkTT") : (networkEnabled && gpsEnabled ? StringDecoder.decode("PVCkTR") : StringDecoder.decode("PVCkT8")));
         resultMap.put(StringDecoder.decode("PVCkTe"), providerState);

         // Keys written before a failure stay in the map, since the catch drops only the keys
         // after the failing call.
         try {
            // When this returns null, each location key is still written, with a null value.
            Location lastLocation = this.locationTracker.getLastLocation(true);
            resultMap.put("LAT", lastLocation != null ? Double.valueOf(lastLocation.getLatitude()).toString() : null);
            resultMap.put("LON", lastLocation != null ? Double.valueOf(lastLocation.getLongitude()).toString() : null);
            resultMap.put("ALT", lastLocation != null ? Double.valueOf(lastLocation.getAltitude()).toString() : null);
            resultMap.put("GLA", lastLocation != null ? Float.valueOf(lastLocation.getAccuracy()).toString() : null);
            resultMap.put("GLD", lastLocation != null ? Long.valueOf(lastLocation.getTime()).toString() : null);
            // Location.isMock exists only from API level 31, so on older devices the map has no
            // SIMLOC key.
            if (Build.VERSION.SDK_INT >= 31) {
               resultMap.put("SIMLOC", lastLocation != null ? Boolean.valueOf(lastLocation.isMock()).toString() : null);
            }

            // Filled from the tracker's retryCount, written as text.
            resultMap.put("NMEA", String.valueOf(this.locationTracker.retryCount));
         } catch (Exception e) {
            // location details are left out when they cannot be read
         }

         return resultMap;
      }
   }

   @Override
   public final void start(Context context) {
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode("PVCkTn"));
      boolean hasPermission = PermissionUtils.hasPermission(StringDecoder.decode("PVCkTS"), context);
      // Without the permission, start does nothing and the tracker stays idle.
      if (hasPermission) {
         this.locationTracker.startUpdates(context);
      }
   }

   @Override
   public final void stop(Context context) {
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode("PVCkTE"));
      // stop has no permission check, so it runs whatever start did.
      this.locationTracker.stopUpdates();
   }

   @Override
   public final String getName() {
      return StringDecoder.decode("PVCkTd");
   }
}
