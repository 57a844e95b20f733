/*
 * Base callback whose two location hooks do nothing by default, so a subclass overrides only the
 * ones it needs.
 */
package unnamed;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallback2 {
  public void onLocationResult(@NonNull LocationResult result) {}

  public void onLocationAvailability(@NonNull LocationAvailability availability) {}
}
