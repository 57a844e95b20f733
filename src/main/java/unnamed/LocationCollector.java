package unnamed;

import android.content.Context;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Handler;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import crypto.strings.StringDecoder;

/**
 * Gathers device metadata from fixed provider lists into one store and reports provider failures
 * as a string.
 */
public final class LocationCollector {

    public final LocationStore store;
    public final List sensors;
    public final List geoSensors;

    public LocationCollector(Context context, Handler handler, LocationSettings settings) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode("PVCPCm"));
        Intrinsics.checkNotNullParameter(handler, StringDecoder.decode("PVCPCi"));
        Intrinsics.checkNotNullParameter(settings, StringDecoder.decode("PVCPCZ"));
        // One store serves every collect call, so entries build up across calls and later values
        // replace earlier ones for the same key.
        this.store = new LocationStore();
        Object locationManagerService = context.getSystemService(StringDecoder.decode("PVCPCK"));
        // Throws at once if the service is missing, rather than casting null.
        Intrinsics.checkNotNull(locationManagerService, StringDecoder.decode("PVCPC4"));
        LocationManager locationManager = (LocationManager) locationManagerService;
        // This one tracker is shared by two of the location sources below.
        LocationTracker locationTracker = new LocationTracker(handler, locationManager);
        this.sensors = ArrayLists.listOf(new MetadataProvider[]{new BuildInfoProvider(0), new DeviceInfoCollector(0), new BatteryInfoCollector(0), new ConnectivityInfoCollector(0), new TelephonyInfoCollector(0), new StorageInfoCollector(0), new DisplayInfoCollector(0), new SensorFeatureProvider(0), new AccountInfoCollector(0), new AudioInfoCollector(0), new NetworkInfoCollector(0), new com.iovation.mobile.android.details.RP(0), new SystemPropertyCollector(), new UserInfoCollector(0), new FileInfoCollector(0), new ApplicationInfoCollector(0), new PermissionStatusProvider(0)});
        SettingsLocationSource settingsSource = new SettingsLocationSource(settings);
        Geocoder geocoder = new Geocoder(context, Locale.US);
        this.geoSensors = ArrayLists.listOf(new LocationInfoSource[]{settingsSource, new GeocoderLocationSource(settings, locationTracker, geocoder), new LocationInfoProvider(locationTracker), new ContextLocationSource(context)});
    }

    /**
     * Data goes into the store. The returned string is the prefix plus one record per failed
     * sensor, so success adds nothing to it.
     */
    public final String collect(Context context, List list) {
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode("PVCPCs"));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            LocationSensor sensor = (LocationSensor) iterator.next();
            // Catching Throwable keeps one failing sensor from stopping the others; entries it
            // stored before failing stay in the store.
            try {
                Map info = sensor.collectInfo(context);
                LocationStore location = this.store;
                location.getClass();
                Iterator it = info.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    Intrinsics.checkNotNullParameter(key, "key");
                    // Null and blank values are skipped, so an existing entry is never replaced by
                    // an empty one.
                    if (value != null && !BlankChecks.isBlank(value)) {
                        location.entries.put(key, value);
                    }
                }
            } catch (Throwable th) {
                // Failures are recorded as name:exception:method:line, entries separated by commas.
                StringBuilder stringBuilderAppend = new StringBuilder().append(sensor.getName()).append(':').append(th.getClass().getSimpleName()).append(':');
                StackTraceElement stackTraceElement = th.getStackTrace()[0];
                StringBuilder stringBuilderAppend3 = stringBuilderAppend.append(stackTraceElement == null ? null : stackTraceElement.getMethodName()).append(':');
                StackTraceElement stackTraceElement2 = th.getStackTrace()[0];
                stringBuilder.append(stringBuilderAppend3.append(stackTraceElement2 == null ? null : Integer.valueOf(stackTraceElement2.getLineNumber())).append(',').toString());
            }
        }
        String string = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode("PVCPCo"));
        return string;
    }
}
