/*
 * Builds a key-value store over a private SharedPreferences file: createStore wraps the
 * preferences and serializer in a PreferencesStorage and picks ModernKeyValueStore on API 28 or
 * later, LegacyKeyValueStore otherwise; wrap puts an existing store in a KeyValueStoreHandle.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import crypto.strings.StringDecoder;

public class StoreFactory {

    public static final String NAME = StringDecoder.decode("PVCBmN");

    public StoreFactory() {}

    public StoreHandle wrap(KeyValueStore store) {
        return new KeyValueStoreHandle(store);
    }

    @SuppressLint("NewApi")
    public KeyValueStore createStore(Context context, StoreSerializer serializer) {
        SharedPreferences preferences = getPreferences(context);
        PreferencesStorage storage = new PreferencesStorage(context, preferences, serializer);

        // With SDK_INT 27 the legacy store is returned, with 28 the modern one; both get the same
        // storage object.
        if (isAtLeastPie()) {
            return new ModernKeyValueStore(serializer, storage, 0);
        }
        return new LegacyKeyValueStore(serializer, storage);
    }

    public final SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(StringDecoder.decode("PVCBmp"), Context.MODE_PRIVATE);
    }

    public final boolean isEnabled() {
        return true;
    }

    public final boolean isAtLeastPie() {
        return Build.VERSION.SDK_INT >= 28;
    }

    public StoreFactory(int unused) {}

}
