/*
 * Installs a process-wide crash handler when the application starts. On an uncaught exception, the
 * handler serializes the device build info and the throwable into a DataMap. It then starts
 * WearErrorMessageService with the "/message_wear_error" path and that map's bytes as payload.
 * Finally it hands the crash to whatever default handler was installed before. onCreate must
 * capture that earlier handler before replacing it, because CrashReporter chains to it at the end.
 */
package com.dravavo.app.wear;

import android.content.Intent;
import android.os.Build;

import com.adobe.mobile.Config;
import com.dravavo.app.wear.service.WearErrorMessageService;
import com.dravavo.common.CommonApplication;
import com.dravavo.common.model.WearableBuildInfo;
import com.dravavo.common.util.BundleUtils;
import com.google.android.gms.wearable.DataMap;

import java.io.IOException;

public class WearApplication extends CommonApplication {

    private Thread.UncaughtExceptionHandler defaultExceptionHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        Config.setContext(getApplicationContext(), Config.ApplicationType.APPLICATION_TYPE_WEARABLE);

        // Saved before the replacement below, so the crash can still reach the platform's usual
        // handling afterwards.
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter());
    }

    /**
     * Catches application crashes and sends the build info and the stack trace to the phone app,
     * then passes the crash on to the default handler.
     */
    private final class CrashReporter implements Thread.UncaughtExceptionHandler {

        @Override
        public final void uncaughtException(Thread thread, Throwable throwable) {
            Intent onErrorIntent = new Intent(WearApplication.this, WearErrorMessageService.class);

            DataMap crashReportConf = new DataMap();
            WearableBuildInfo buildInfo = new WearableBuildInfo(Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE);
            // If either JSON conversion throws IOException, the service is never started and only
            // a log line remains, but the crash is still forwarded below.
            try {
                crashReportConf.putByteArray("dataWearBuildInfo", BundleUtils.toJson(buildInfo));
                crashReportConf.putString("dataWearException", BundleUtils.throwableToJson(throwable));

                onErrorIntent.putExtra("extraMessagePath", "/message_wear_error");
                onErrorIntent.putExtra("extraMessagePayload", crashReportConf.toByteArray());
                startService(onErrorIntent);
                timber.log.Timber.d("WearErrorMessageService started, sending crash report");
            } catch (IOException e) {
                timber.log.Timber.e(e, "Error serializing crash report");
            }

            // Runs whether or not the report was sent, so the process ends the same way it would
            // without this handler.
            defaultExceptionHandler.uncaughtException(thread, throwable);

        }
    }
}
