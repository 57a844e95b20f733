// Stand-in for the Crashlytics kit (served by no registry): wraps its core kit; reports nothing
// anywhere: a logged exception goes to the device log with the keys set so far.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final Map<String, String> KEYS = new ConcurrentHashMap<>();

    public static void setString(String key, String value) {
        KEYS.put(key, String.valueOf(value));
    }

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "Non-fatal " + KEYS, throwable);
    }

    final CrashlyticsCore core;

    Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core);
        }
    }
}
