/*
 * Drives AssistMeActivity under Robolectric against the test back end and checks the contact shown
 * for each signed-in account. Each test signs in first. It then opens the screen either from a
 * booking reference or from the intent another screen started, and waits because the contact loads
 * asynchronously. links reads the URL spans out of a TextView, so a test can check which parts of
 * the text are tappable and where they lead. The agent assist manager's callback fields are read
 * from the application component once loading has ended.
 */
package com.dravavo.app.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.dravavo.app.notification.Session.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Assist me: the customer care contact of the signed-in user's point of sale, loaded from the
 * agent assist service, with its phone numbers and e-mail address as links.
 */
@RunWith(AppTestRunner.class)
@Config(application = DravavoApplication.class)
public class AssistMeTest {

    @Rule
    public final Backend.Started backend = new Backend.Started();
    private final Context context = RuntimeEnvironment.getApplication();

    private void signIn(String user, String password) throws Exception {
        Backend.signIn(context, backend, user, password);
    }

    /**
     * The hotel name is the same for every test, and only the booking reference varies. Callers
     * pass null for no reference.
     */
    private AssistMeActivity open(String bookingReference) throws InterruptedException {
        return open(AssistMeActivity.createIntent(context, bookingReference, "Hotel Am Park"));
    }

    private AssistMeActivity open(Intent intent) throws InterruptedException {
        AssistMeActivity activity = Robolectric.buildActivity(AssistMeActivity.class, intent).setup().get();
        // The wait ends on either outcome. contactInfoUnavailable exists only after a successful
        // load, since aFailedLoadSaysSo finds it absent, and the error view turns visible after a
        // failure.
        await(() -> activity.findViewById(R.id.contactInfoUnavailable) != null
                || activity.findViewById(R.id.assistMeError).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String[] links(TextView view) {
        // getText() must be a Spanned, or the cast throws ClassCastException. Text without any
        // URLSpan gives an empty array.
        URLSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), URLSpan.class);
        String[] urls = new String[spans.length];
        for (int i = 0; i < spans.length; i++) {
            urls[i] = spans[i].getURL();
        }
        return urls;
    }

    @Test
    public void theActionBarsAssistItemShowsTheCustomerCareNumbersAndEmailAsLinks() throws Exception {
        signIn("anna.berg", "Fjord-2031");
        FeedbackActivity drawerScreen = Robolectric.buildActivity(FeedbackActivity.class,
                FeedbackActivity.createIntent(context, "Home")).setup().get();
        // The menu item starts the activity but does not run it. The captured intent is therefore
        // opened by hand.
        shadowOf(drawerScreen).clickMenuItem(R.id.menu_assist_me);
        AssistMeActivity activity = open(shadowOf(drawerScreen).getNextStartedActivity());

        TextView numbers = activity.findViewById(R.id.phoneNumbersText);
        assertTrue(numbers.getText().toString().startsWith("Call us 24 hours a day at"));
        assertEquals(2, links(numbers).length);
        assertEquals("tel://1-800-555-0199", links(numbers)[0]);
        assertEquals("tel://+1 206-555-0142", links(numbers)[1]);
        TextView email = activity.findViewById(R.id.emailText);
        assertEquals("care.us@dravavo.example.com", email.getText().toString());
        assertEquals("mailto:care.us@dravavo.example.com", links(email)[0]);
        assertEquals(View.GONE, activity.findViewById(R.id.contactInfoUnavailable).getVisibility());
        assertTrue(DravavoApplication.getComponent().getAgentAssistManager().callbackEnabled);
        // The callback state is checked on the component's agent assist manager, not on any view
        // of the screen.
        assertEquals(5, DravavoApplication.getComponent().getAgentAssistManager().callbackEstimatedWaitTime);
    }

    @Test
    public void nationalNumbersAreFoundForTheUsersPointOfSale() throws Exception {
        // Lukas's product is the German one: "030 55501234" is only a number for the region DE.
        signIn("lukas.meyer", "Rhein-4417");
        AssistMeActivity activity = open("DRV-7301");

        assertEquals("Trip DRV-7301", ((TextView) activity.findViewById(R.id.assistMeTrip)).getText().toString());
        String[] numbers = links(activity.findViewById(R.id.phoneNumbersText));
        assertEquals(1, numbers.length);
        assertEquals("tel://030 55501234", numbers[0]);
        // This point of sale yields -1 as the wait time, where the first test's account yields 5.
        assertEquals(-1, DravavoApplication.getComponent().getAgentAssistManager().callbackEstimatedWaitTime);
    }

    @Test
    public void aPointOfSaleWithoutContactShowsItIsUnavailable() throws Exception {
        signIn("sofia.lind", "Skarg-7305");
        // The cast selects the String overload. A bare null would be ambiguous between
        // open(String) and open(Intent).
        AssistMeActivity activity = open((String) null);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.contactInfoUnavailable).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.emailContainer).getVisibility());
    }

    @Test
    public void aFailedLoadSaysSo() throws Exception {
        signIn("anna.berg", "Fjord-2031");
        // Stopping the back end after sign-in makes the contact load fail while the session itself
        // stays signed in.
        backend.stop();
        AssistMeActivity activity = open((String) null);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.assistMeError).getVisibility());
        assertEquals(null, activity.findViewById(R.id.contactInfoUnavailable));
    }
}
