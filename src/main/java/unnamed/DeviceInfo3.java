/*
 * Gives this installation a random UUID, made on first request and kept in private
 * SharedPreferences, so it stays the same until the app's data is cleared. getIdentifier and
 * clientId both return that id, and locale gives the default Locale's toString.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;
import java.util.UUID;

/** This installation of the app: its id, made once and kept, and the device's locale. */
public class DeviceInfo3 {

    static final String PREFS = "device_info";
    static final String KEY_DEVICE_ID = "device_id";

    private final Context context;

    public DeviceInfo3(Context context) {
        this.context = context;
    }

    /**
     * synchronized, so two threads asking at once on the same instance both see one id rather than
     * each making its own.
     */
    public synchronized String getDeviceId() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes to disk in the background, but the same preferences already return the
            // new value on the next read.
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    /** The id that the back end's pages know this installation by. */
    public String getIdentifier() {
        return getDeviceId();
    }

    /** The same, as the navigation's tracking names it. */
    public String clientId() {
        return getDeviceId();
    }

    /** The device's locale, as language_COUNTRY. */
    public String locale() {
        return Locale.getDefault().toString();
    }
}
