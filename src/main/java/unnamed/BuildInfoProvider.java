/*
 * Builds an insertion-ordered map of build metadata for a context: a fixed entry, a UTC timestamp
 * taken at call time, and the app name and version name string resources. getName returns the
 * provider's decoded name.
 */
package unnamed;

import android.content.Context;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import crypto.strings.StringDecoder;

public final class BuildInfoProvider implements MetadataProvider {

    public BuildInfoProvider() {}

    @Override
    public final Map collectMetadata(Context context) {
        Intrinsics.p(context, StringDecoder.decode("PVCOWd"));
        Map map = new LinkedHashMap();
        map.put(StringDecoder.decode("PVCOW2"), StringDecoder.decode("PVCOWf"));
        // Stays null if formatting throws, and that null is still stored below under the timestamp
        // key.
        String timestamp = null;
        try {
            // Calendar fields 1, 2, 5, 11, 12, 13 and 14 are year, month, day, hour, minute,
            // second and millisecond; month is zero-based, so 0 is written as 01.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            timestamp = String.format(Locale.ENGLISH, "%04d-%02d-%02dT%02d:%02d:%02d.%03dZ", new Object[] {
                    calendar.get(1),
                    calendar.get(2) + 1,
                    calendar.get(5),
                    calendar.get(11),
                    calendar.get(12),
                    calendar.get(13),
                    calendar.get(14)
            });
        } catch (Throwable ignored) {}

        map.put(StringDecoder.decode("PVCOW9"), timestamp);

        String appName = context.getString(BuildInfoResources.string.app_name);
        Intrinsics.o(appName, StringDecoder.decode("PVCOWx"));
        map.put(StringDecoder.decode("PVCOWu"), appName);

        String versionName = context.getString(BuildInfoResources.string.version_name);
        Intrinsics.o(versionName, StringDecoder.decode("PVCOWx"));
        map.put(StringDecoder.decode("PVCOWI"), versionName);
        return map;
    }

    @Override
    public final String getName() {
        return StringDecoder.decode("PVCOW3");
    }

    public BuildInfoProvider(int i) {}
}
