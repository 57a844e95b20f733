/*
 * Opens ConfermaActivity for hotel H-5101 through its fromUrl intent, once as the traveler the
 * card belongs to and once as another traveler. signIn authenticates against the rule's back end
 * and then loads remote config, and it runs before open so the screen is built with a signed-in
 * session. The owner sees the content with the front image loaded, and the voucher button starts a
 * view intent whose page is then fetched directly. The other traveler gets the service error and
 * no voucher section.
 */
package com.dravavo.app.cutover;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dravavo.app.R;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import java.io.IOException;
import java.util.Map;

import static com.dravavo.app.notification.Session.await;
import static com.dravavo.app.notification.Session.awaitStarted;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import elrolia.cYYl96.wCJe34.kMej00.aJTiy2.ConfermaActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The hotel's virtual card: the screen fetches the card's two sides for the signed-in traveler,
 * and its voucher button punches out to the payment voucher.
 */
@RunWith(AppTestRunner.class)
public class ConfermaTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Started without a user, so each test picks its traveler through signIn.
     */
    @Rule
    public final Backend.Started backend = new Backend.Started();

    @Test
    public void theTravelerSeesTheCardAndOpensThePaymentVoucher() throws Exception {
        signIn("anna.berg", "Fjord-2031");
        String base = backend.getBaseUrl();
        ConfermaActivity activity = open(ConfermaActivity.fromUrl(app, base + "conferma/v1/cards/H-5101", base + "vouchers/H-5101", "H-5101"));

        View content = activity.findViewById(R.id.confermaContent);
        // The front image's drawable is the sign that the card has loaded; the visibility checks
        // run only after it.
        await(() -> activity.getBinding().getContent().getFrontCardImage().getDrawable() != null);
        assertEquals(View.VISIBLE, content.getVisibility());
        // The error view stays INVISIBLE rather than GONE when the card shows.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.confermaError).getVisibility());

        activity.findViewById(R.id.viewVoucherButton).performClick();
        Intent voucher = awaitStarted(activity);
        assertEquals(Intent.ACTION_VIEW, voucher.getAction());
        // The voucher URL is fetched with empty headers and no body, and the page must name the
        // hotel and the guest.
        String page = Session.call("GET", voucher.getDataString(), Map.of(), null, null);
        assertTrue(page, page.contains("Hotel Bristol, Oslo") && page.contains("Guest: Anna Berg"));
    }

    @Test
    public void anotherTravelersCardIsNotShown() throws Exception {
        signIn("lukas.meyer", "Rhein-4417");
        String base = backend.getBaseUrl();
        // No voucher URL is passed for the other traveler.
        ConfermaActivity activity = open(ConfermaActivity.fromUrl(app, base + "conferma/v1/cards/H-5101", null, "H-5101"));

        View error = activity.findViewById(R.id.confermaError);
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.general_service_error),
                activity.getBinding().getErrorLayout().getTitle().getText().toString());
        // The voucher section is GONE, so it takes no space next to the error.
        assertEquals(View.GONE, activity.findViewById(R.id.voucherLayout).getVisibility());
    }

    private void signIn(String username, String password) throws IOException {
        Session.authenticate(backend, username, password);
        // Remote config is loaded after authentication, so it is read with that session.
        Backend.loadRemoteConfig();
    }

    private static ConfermaActivity open(Intent intent) {
        return Robolectric.buildActivity(ConfermaActivity.class, intent).setup().get();
    }
}
