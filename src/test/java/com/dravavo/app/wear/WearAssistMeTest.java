/*
 * Drives the watch's assist button from the home screen, with a phone answer that turns the agent
 * call back on or off. homeWithCallBack builds the home screen, drops the data request it starts,
 * and then posts the phone's data item with the call back state and estimate. With the call back
 * on, a tap opens AssistMeActivity, whose action opens OpenInAppActivity. Either path ends with
 * WearMessageService sending the assist path to the phone, and phoneMessages records each path
 * that reaches the phone's node.
 */
package com.dravavo.app.wear;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.wear.activity.AssistMeActivity;
import com.dravavo.app.wear.activity.HomeActivity;
import com.dravavo.app.wear.activity.OpenInAppActivity;
import com.dravavo.app.wear.service.WearMessageService;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Wearable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Assistance from the watch: with the agent call back on, the home screen's assist button shows
 * the call back's wait, whose button asks the phone for assistance.
 */
@RunWith(AppTestRunner.Wear.class)
public class WearAssistMeTest {

    private final List<String> phoneMessages = new ArrayList<>();

    /**
     * Removes the listener so paths from this test do not reach a later test's list.
     */
    @After
    public void leaveLink() {
        Wearable.MessageApi.removeListener("phone");
    }

    private HomeActivity homeWithCallBack(boolean enabled, int estimate) {
        Wearable.MessageApi.addListener("phone", event -> phoneMessages.add(event.getPath()));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Takes the WearMessageService start that the home screen queues for its launch data, so
        // the next started service that runMessageService reads is the one caused by the assist
        // tap.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        DataMap data = new DataMap();
        data.putInt("dataCallBackEstimate", estimate);
        data.putBoolean("dataCallBackEnabled", enabled);
        data.putBoolean("dataCallBackInProgress", false);
        // Stands in for the phone's answer: the data item at the launch path carries the call back
        // flags and estimate, and idling the main looper delivers it to the home screen.
        Wearable.DataApi.putDataItem(null, "/data_fetch_data_on_launch", data.toByteArray());
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private void runMessageService() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(WearMessageService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records a started service, so the test creates and starts it here;
        // idling afterwards lets the message it sends reach the listener.
        Robolectric.buildService(WearMessageService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void assistShowsTheCallBackWaitAndAsksThePhone() {
        HomeActivity home = homeWithCallBack(true, 5);
        home.findViewById(R.id.assistButton).performClick();

        Intent wait = shadowOf(home).getNextStartedActivity();
        assertEquals(AssistMeActivity.class.getName(), wait.getComponent().getClassName());
        AssistMeActivity assist = Robolectric.buildActivity(AssistMeActivity.class, wait).setup().get();
        // An estimate of 5 shows as the number 5 with the plural unit, and the progress container
        // stays hidden while no call back is in progress.
        assertEquals("5", ((TextView) assist.findViewById(R.id.waitTime)).getText().toString());
        assertEquals("minutes", ((TextView) assist.findViewById(R.id.waitTimeUnit)).getText().toString());
        assertEquals(View.GONE, assist.findViewById(R.id.progressContainer).getVisibility());

        assist.findViewById(R.id.actionButton).performClick();
        Intent open = shadowOf(assist).getNextStartedActivity();
        assertEquals(OpenInAppActivity.class.getName(), open.getComponent().getClassName());
        Robolectric.buildActivity(OpenInAppActivity.class, open).setup();
        runMessageService();
        assertEquals("/message_launch_assist", phoneMessages.get(phoneMessages.size() - 1));
    }

    @Test
    public void withoutCallBackAssistGoesStraightToThePhone() {
        HomeActivity home = homeWithCallBack(false, 5);
        home.findViewById(R.id.assistButton).performClick();

        // With the call back off, the tap opens no activity and only starts the message service.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        runMessageService();
        assertEquals("/message_launch_assist", phoneMessages.get(phoneMessages.size() - 1));
    }
}
