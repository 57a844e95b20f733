/*
 * Checks that the Wear application's crash handler reports an uncaught exception to the phone and
 * then passes it to the handler that was in place before the app started. The test installs a
 * recording handler and runs the application's onCreate so that the application takes over that
 * handler. It then fires a crash through the new default handler, runs the WearErrorMessageService
 * that the handler started, and decodes the DataMap the phone receives.
 */
package com.dravavo.app.wear;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.wear.service.WearErrorMessageService;
import com.dravavo.common.model.WearableBuildInfo;
import com.dravavo.common.util.BundleUtils;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A crash of the Wear app goes to the phone: WearApplication's handler sends the watch's build
 * and the stack trace through WearErrorMessageService, then hands the crash on.
 */
@RunWith(AppTestRunner.Wear.class)
public class WearCrashReportTest {

    @After
    public void leaveLink() {
        Wearable.MessageApi.removeListener("phone");
        // Clears the default handler so the application's handler does not outlive this test and
        // catch failures in others.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void aCrashIsSentToThePhoneAndHandedOn() throws Exception {
        List<MessageEvent> phoneMessages = new ArrayList<>();
        Wearable.MessageApi.addListener("phone", phoneMessages::add);
        // On a device the runtime has a handler before the app starts; the app keeps it to hand on to.
        List<Throwable> handedOn = new ArrayList<>();
        // Set before onCreate, because the application takes the handler present at that moment as
        // the one it hands crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn.add(throwable));
        RuntimeEnvironment.getApplication().onCreate();

        IllegalStateException crash = new IllegalStateException("Trip list broke");
        // Calls the handler that onCreate installed; the first thing it must do, as the next check
        // shows, is pass the same exception on to the earlier handler.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertEquals(crash, handedOn.get(0));

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(WearErrorMessageService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(WearErrorMessageService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("/message_wear_error", phoneMessages.get(0).getPath());
        DataMap report = DataMap.fromByteArray(phoneMessages.get(0).getData());
        // The build info travels as UTF-8 JSON bytes in the DataMap, while the stack trace is a
        // plain string that contains the exception's message.
        WearableBuildInfo build = BundleUtils.fromJson(new String(report.getByteArray("dataWearBuildInfo"), "UTF-8"),
                WearableBuildInfo.class);
        assertEquals(Build.MODEL, build.getModel());
        assertTrue(report.getString("dataWearException").contains("Trip list broke"));
    }
}
