// Stand-in for the Crashlytics kit (served by no registry): wraps its core kit; reports nothing.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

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
