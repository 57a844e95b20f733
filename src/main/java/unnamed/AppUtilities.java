/*
 * Reads the installed app's version name and compares dotted version names part by part as
 * numbers.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's version, and the ordering of version names. */
public final class AppUtilities {
    private AppUtilities() {
    }

    /** The versionName of the installed app; "0" when it has none. */
    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A null or empty name is reported as "0", the same as a package that is not found.
            return name == null || name.isEmpty() ? "0" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    /**
     * Compares two dotted version names part by part, as numbers (a missing or non-numeric part
     * counts as 0): negative when first is older, 0 when equal, positive when newer.
     */
    public static Integer compareVersions(String first, String second) {
        // A null version becomes no parts at all, so it compares equal to "0" and to "0.0".
        String[] firstParts = first == null ? new String[0] : first.trim().split("\\.");
        String[] secondParts = second == null ? new String[0] : second.trim().split("\\.");
        // Missing parts count as 0, so "1.2" equals "1.2.0". "1.10" is newer than "1.9" because 10
        // > 9 as numbers.
        for (int i = 0; i < Math.max(firstParts.length, secondParts.length); i++) {
            // Long.compare gives a negative, zero or positive result, so only the sign carries
            // meaning.
            int diff = Long.compare(part(firstParts, i), part(secondParts, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static long part(String[] parts, int index) {
        if (index >= parts.length) {
            return 0;
        }
        // Keeps only the leading digits: "3beta" gives 3, and "beta" gives an empty string and so
        // 0.
        String digits = parts[index].replaceAll("\\D.*", "");
        // Long.parseLong throws NumberFormatException for a run of digits beyond Long.MAX_VALUE.
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
