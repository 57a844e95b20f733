/*
 * Walks the watch app from a home screen loaded with fake phone data through its other screens,
 * and checks what reaches the phone. home() builds the home screen, runs its launch request, and
 * posts a data item holding the groups JSON and the call back state; the builders group, hotel and
 * flight produce that JSON. Started activities are read from the shadows and built with start(),
 * and sendToPhone runs each WearMessageService start. The launch request is always recorded first,
 * so the message each test checks sits at index 1 of phoneMessages.
 */
package com.dravavo.app.wear;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.wearable.view.GridViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.wear.activity.AssistMeActivity;
import com.dravavo.app.wear.activity.HomeActivity;
import com.dravavo.app.wear.activity.OpenInAppActivity;
import com.dravavo.app.wear.activity.TripEventsActivity;
import com.dravavo.app.wear.activity.TripGroupsActivity;
import com.dravavo.app.wear.service.WearMessageService;
import com.dravavo.common.model.WearEvent;
import com.dravavo.common.util.BundleUtils;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.dravavo.app.notification.Session.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Wear app's screens from its home screen: the trip groups, the trip details with their
 * actions, asking for assistance, signing in on the phone and a phone that does not answer; what
 * the watch asks of the phone reaches the phone's node of the watch link.
 */
@RunWith(AppTestRunner.Wear.class)
public class WearTripScreensTest {

    /**
     * One day in milliseconds, used to space the events and to give each hotel a one-night end
     * date.
     */
    private static final long DAY = 86400000L;
    /**
     * Collects every message that reaches the phone's node, in order; joinPhone registers it
     * before each test and leaveLink removes it after.
     */
    private final List<MessageEvent> phoneMessages = new ArrayList<>();

    @Before
    public void joinPhone() {
        Wearable.MessageApi.addListener("phone", phoneMessages::add);
    }

    @After
    public void leaveLink() {
        Wearable.MessageApi.removeListener("phone");
    }

    @Test
    public void tripGroupsOpenTheDetailsOfAnEventWhoseTripOpensOnThePhone() throws Exception {
        // Two groups: Berlin with one hotel three days ahead, and Oslo with a flight five days
        // after that and a hotel one day after the flight.
        long day = DateTime.now().plusDays(3).getMillis();
        HomeActivity home = home("[" + group("Berlin", hotel("Hotel Am Park", day)) + ","
                + group("Oslo", flight(day + 5 * DAY), hotel("Grand Oslo", day + 6 * DAY)) + "]", false, 0);

        click(home.findViewById(R.id.tripsButton));
        TripGroupsActivity groups = (TripGroupsActivity) start(shadowOf(home).getNextStartedActivity());
        ViewGroup list = groups.findViewById(R.id.tripGroupItemContainer);
        // The group container's fourth child holds the Oslo group, which is the one opened below.
        assertEquals("Oslo", ((TextView) list.getChildAt(3).findViewById(R.id.groupName)).getText().toString());

        click(list.getChildAt(3));
        TripEventsActivity details = (TripEventsActivity) start(shadowOf(groups).getNextStartedActivity());
        GridViewPager pager = details.findViewById(R.id.pager);
        // The Oslo trip opens at its flight, whose top header joins the airline code and flight
        // number from wearFlightInfo.
        assertEquals("SK 1470", text(pager, R.id.topHeader));

        // A left swipe moves to the flight's next card, which lists gate, terminal and seat on
        // separate lines.
        swipe(pager, -200, 0);
        assertEquals("Gate B7\nTerminal 2\nSeat 14C", ((TextView) pager.getChildAt(0)).getText().toString());
        // An upward swipe moves to the group's next event, the Oslo hotel.
        swipe(pager, 0, -200);
        assertEquals("Grand Oslo", text(pager, R.id.middleHeader));
        // Three more left swipes along the hotel's row end at the card that opens the trip on the
        // phone.
        swipe(pager, -200, 0);
        swipe(pager, -200, 0);
        swipe(pager, -200, 0);
        TextView openTrip = (TextView) pager.getChildAt(0);
        assertEquals("Open trip on phone", openTrip.getText().toString());

        click(openTrip);
        sendToPhone(start(shadowOf(details).getNextStartedActivity()));
        // Index 0 holds the launch request that home() ran, so the trip request is at index 1; its
        // payload is the event as UTF-8 JSON.
        assertEquals("/message_launch_trips", phoneMessages.get(1).getPath());
        WearEvent event = BundleUtils.fromJson(new String(phoneMessages.get(1).getData(), "UTF-8"), WearEvent.class);
        // The builder's booking reference for Grand Oslo: removing spaces and upper-casing gives
        // GRANDOSLO, and the first six characters give GRANDO.
        assertEquals("GRANDO", event.getBookingReference());
    }

    @Test
    public void theUpcomingTripOpensAtItsUpcomingEvent() {
        long now = DateTime.now().getMillis();
        // The first hotel ended two days ago and the second starts in a day, so the upcoming event
        // is index 1 of the group.
        HomeActivity home = home("[" + group("Berlin", hotel("Hotel Past", now - 3 * DAY), hotel("Hotel Next", now + DAY)) + "]",
                false, 0);

        click(home.findViewById(R.id.upcomingTripContainer));
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The default of -1 makes a missing extra fail the check instead of passing as index 0.
        assertEquals(1, intent.getIntExtra("extraTripEventIndex", -1));
        Activity details = start(intent);
        assertEquals("Hotel Next", text(details.findViewById(R.id.pager), R.id.middleHeader));
    }

    @Test
    public void aSingleGroupOpensItsEventsWithoutTheGroupList() {
        HomeActivity home = home("[" + group("Berlin", hotel("Hotel Am Park", DateTime.now().plusDays(2).getMillis())) + "]",
                false, 0);

        click(home.findViewById(R.id.tripsButton));
        Intent intent = shadowOf(home).getNextStartedActivity();
        // With only one group, the trips button skips TripGroupsActivity and opens that group,
        // index 0, straight away.
        assertEquals(TripEventsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("extraTripGroupIndex", -1));
    }

    @Test
    public void assistShowsTheWaitForACallBackAndAsksThePhone() {
        HomeActivity home = home("[]", true, 1);

        click(home.findViewById(R.id.assistButton));
        AssistMeActivity assist = (AssistMeActivity) start(shadowOf(home).getNextStartedActivity());
        assertEquals("1", ((TextView) assist.findViewById(R.id.waitTime)).getText().toString());
        // An estimate of 1 shows the singular unit, where an estimate of 5 shows the plural.
        assertEquals("minute", ((TextView) assist.findViewById(R.id.waitTimeUnit)).getText().toString());

        click(assist.findViewById(R.id.actionButton));
        Intent openInApp = shadowOf(assist).getNextStartedActivity();
        assertEquals(OpenInAppActivity.class.getName(), openInApp.getComponent().getClassName());
        sendToPhone(start(openInApp));
        assertEquals("/message_launch_assist", phoneMessages.get(1).getPath());
        // The assist request carries only its path and no payload.
        assertNull(phoneMessages.get(1).getData());
    }

    @Test
    public void assistWithoutCallBackAsksThePhoneAtOnce() {
        HomeActivity home = home("[]", false, 5);

        click(home.findViewById(R.id.assistButton));
        // With the call back off, no wait screen opens and the tap starts the message service from
        // the home screen itself.
        assertNull(shadowOf(home).getNextStartedActivity());
        sendToPhone(home);
        assertEquals("/message_launch_assist", phoneMessages.get(1).getPath());
    }

    @Test
    public void signedOutThePhoneIsAskedToOpenTheApp() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        sendToPhone(home);
        DataMap data = new DataMap();
        // The phone's answer only says that sign-in is needed and carries no trips, so the home
        // screen shows its sign-in view.
        data.putBoolean("dataNeedToSignIn", true);
        Wearable.DataApi.putDataItem(null, "/data_fetch_data_on_launch", data.toByteArray());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.signInView).getVisibility());

        click(home.findViewById(R.id.signInButton));
        sendToPhone(home);
        assertEquals("/message_launch_app", phoneMessages.get(1).getPath());
        // After asking the phone to open the app, the home screen finishes itself.
        assertTrue(home.isFinishing());
    }

    @Test
    public void aPhoneThatDoesNotAnswerShowsTheTimeoutAndTryAgainAsksAgain() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        sendToPhone(home);
        // Nothing answers the launch request; advancing the main looper's clock by 20 seconds lets
        // the home screen's wait run out and show the timeout view.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(20));
        assertEquals(View.VISIBLE, home.findViewById(R.id.timeOutErrorView).getVisibility());

        click(home.findViewById(R.id.tryAgain));
        assertEquals(View.VISIBLE, home.findViewById(R.id.loadingView).getVisibility());
        sendToPhone(home);
        // Try again shows the loading view and sends the launch request a second time; the first
        // request is at index 0.
        assertEquals("/message_fetch_data_on_launch", phoneMessages.get(1).getPath());
    }

    /** The home screen with what the phone answered: the trip groups and the call back state. */
    private HomeActivity home(String groupsJson, boolean callBackEnabled, int estimate) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs the launch request first, so its message is at index 0 and the next started service
        // a test reads is its own.
        sendToPhone(home);
        DataMap data = new DataMap();
        data.putString("dataWearTrips", "{\"groups\":" + groupsJson + "}");
        data.putInt("dataCallBackEstimate", estimate);
        data.putBoolean("dataCallBackEnabled", callBackEnabled);
        data.putBoolean("dataCallBackInProgress", false);
        // The phone's answer arrives as the data item on the launch path; idling delivers it and
        // the home screen shows its content.
        Wearable.DataApi.putDataItem(null, "/data_fetch_data_on_launch", data.toByteArray());
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Runs the message service that the activity started, as the system would. */
    private static void sendToPhone(Activity activity) {
        // getNextStartedService removes the intent it returns, so each call uses up one start, and
        // the check fails if that start is not WearMessageService.
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(WearMessageService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(WearMessageService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity start(Intent intent) {
        try {
            // Builds whatever activity the intent names by loading its class by name, runs it
            // through setup, and idles so posted work is done; an unknown class fails the test
            // with an AssertionError.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap, after which the main looper runs what it posted (the bindings' click debounce). */
    private static void swipe(View pager, float dx, float dy) {
        // Sends a down, move and up sequence at 300,300, shifted by dx and dy, 10 ms apart; in
        // these tests a negative dx opens the row's next card and a negative dy opens the next
        // row.
        long time = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 300, 300, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 300 + dx, 300 + dy, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 300 + dx, 300 + dy, 0));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String group(String name, String... events) {
        return "{\"groupName\":\"" + name + "\",\"events\":[" + String.join(",", events) + "]}";
    }

    /**
     * Builds a one-night hotel event in Oslo; the booking reference is the name without spaces,
     * upper-cased and cut to six characters, so a name with fewer than six letters once spaces are
     * removed throws StringIndexOutOfBoundsException.
     */
    private static String hotel(String name, long checkIn) {
        return "{\"type\":\"HOTEL\",\"eventDate\":" + checkIn + ",\"endDate\":" + (checkIn + DAY) + ",\"hotelName\":\""
                + name + "\",\"city\":\"Oslo\",\"fullAddress\":\"Karl Johans gate 31\",\"numberOfNights\":1,"
                + "\"bookingReference\":\"" + name.replace(" ", "").toUpperCase().substring(0, 6) + "\"}";
    }

    /**
     * A flight from TXL to OSL whose wearFlightInfo supplies the SK 1470 header and the gate,
     * terminal and seat card.
     */
    private static String flight(long departure) {
        return "{\"type\":\"FLIGHT\",\"eventDate\":" + departure + ",\"originAirportCode\":\"TXL\","
                + "\"destinationAirportCode\":\"OSL\",\"wearFlightInfo\":{\"airlineCode\":\"SK\","
                + "\"flightNumber\":\"1470\",\"gate\":\"B7\",\"terminal\":\"2\",\"seat\":\"14C\"}}";
    }
}
