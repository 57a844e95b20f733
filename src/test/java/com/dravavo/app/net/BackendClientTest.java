/*
 * Exercises the app's network layer against a BackendServer that the Backend.Started rule starts
 * for each test. The Dagger component is taken from the running application, so the services
 * tested are the ones the app itself uses. Most tests first sign in with Session.authenticate,
 * which gives the token to the AuthManager, and then block until the remote configuration has
 * loaded before they call a service. Single routes are replaced with backend.route to count calls,
 * refuse them or delay the answer.
 */
package com.dravavo.app.net;

import android.content.Context;

import com.dravavo.app.injection.DaggerAppComponent;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.app.trips.model.response.event.ApprovalCountResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import com.dravavo.app.trips.model.response.messages.TravelerMessage;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.joda.time.LocalDate;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Response;
import stubs.backend.BackendServer;
import unnamed.AdvisoryCategory;
import unnamed.AdvisoryParams;
import unnamed.AdvisoryProvider;
import unnamed.AdvisoryRepository;
import unnamed.AdvisoryState;
import unnamed.AdvisoryType;
import unnamed.ConfigManager;
import unnamed.Location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * The app's Retrofit clients (ApiClientFactory) on the base URL of the setting: the remote
 * configuration they load, and the services built on it.
 */
@RunWith(AppTestRunner.class)
public class BackendClientTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * A JUnit rule, so the back end is started before and stopped after every test.
     */
    @Rule
    public final Backend.Started backend = new Backend.Started();
    private DaggerAppComponent component;

    @Before
    public void startBackend() throws IOException {
        // The cast reaches the generated component's accessors, such as getApiClientFactory; it
        // throws ClassCastException if the application holds another component type.
        component = (DaggerAppComponent) DravavoApplication.getComponent();
    }

    @Test
    public void approvalCountComesFromTheBackendOfTheSetting() throws IOException {
        Session.authenticate(backend, "sofia.lind", "Skarg-7305");
        // blockingAwait holds the test until the configuration has loaded, so the call below is
        // made with it in place.
        component.getRemoteConfig().loadConfigAsync().blockingAwait();

        // blockingGet yields the Retrofit Response, so a non-2xx code arrives as a response, not
        // as an error.
        Response<ApprovalCountResponse> response = component.getApprovalService().getTripsAwaitingApprovalCount(100103).blockingGet();

        assertTrue(response.isSuccessful());
        assertEquals(2, response.body().getApprovalCount());
    }

    @Test
    public void aRefusedCallIsTriedOnceMoreThenGivenUp() throws IOException {
        Session.authenticate(backend, "sofia.lind", "Skarg-7305");
        component.getRemoteConfig().loadConfigAsync().blockingAwait();
        AtomicInteger calls = new AtomicInteger();
        // Every call to the approvals route is now refused with 401 and counted.
        backend.route("GET", "/approval/{servicePath}/v1/approvals/", call -> {
            calls.incrementAndGet();
            return new BackendServer.Reply(401, Map.of("error", "invalid_token"));
        });

        Response<ApprovalCountResponse> response = component.getApprovalService().getTripsAwaitingApprovalCount(100103).blockingGet();

        assertEquals(401, response.code());
        // Two calls reached the route: the first refusal leads the client to try once more, and
        // the second refusal is handed back unchanged, with code 401.
        assertEquals(2, calls.get());
    }

    @Test
    public void aBookingWhoseAnswerIsLateIsNotSentAgain() {
        AtomicInteger calls = new AtomicInteger();
        backend.route("POST", "/booking/v1/trips", call -> {
            calls.incrementAndGet();
            try {
                // The handler sleeps 1000 ms, well past the client's 200 ms read timeout below.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return BackendServer.Reply.ok(Map.of("booked", true));
        });
        // The app's client, with a read timeout short enough for the test.
        OkHttpClient client = component.getApiClientFactory().createClientBuilder().readTimeout(200, TimeUnit.MILLISECONDS).build();
        // A plain POST sent with the app's client, so only the client's own behaviour decides
        // whether it is sent again.
        Request booking = new Request.Builder().url(backend.getBaseUrl() + "booking/v1/trips")
                .post(RequestBody.create("{}", MediaType.get("application/json"))).build();

        // The timeout reaches the caller as SocketTimeoutException, and the count of 1 shows the
        // POST was not resent after it.
        assertThrows(SocketTimeoutException.class, () -> client.newCall(booking).execute());
        assertEquals(1, calls.get());
    }

    @Test
    public void theCompanysConfigurationTurnsItsFeaturesOff() throws IOException {
        ConfigManager config = component.getRemoteConfig();
        Session.authenticate(backend, "anna.berg", "Fjord-2031");
        config.loadConfigAsync().blockingAwait();
        assertTrue(config.isCarSearchEnabled());

        // Clears the loaded configuration so that the load for the second account is not served
        // from the first one's.
        config.refreshConfigs();
        Session.authenticate(backend, "lukas.meyer", "Rhein-4417");
        config.loadConfigAsync().blockingAwait();
        // The second account's company turns car search off but keeps hotel search on.
        assertFalse(config.isCarSearchEnabled());
        assertTrue(config.isHotelSearchEnabled());
    }

    @Test
    public void anAdvisoryFetchKeepsTheCompanysMessagesForItsPlaces() throws Exception {
        Session.authenticate(backend, "anna.berg", "Fjord-2031");
        AdvisoryProvider provider = component.getAdvisoryProvider();
        AdvisoryState oslo = new AdvisoryState(AdvisoryType.DESTINATION, List.of(), null,
                List.of(new AdvisoryParams(new LocalDate(2027, 2, 8), new LocalDate(2027, 2, 10), AdvisoryCategory.ALERT,
                        new Location("city", "OSL"))), List.of());

        // runBlocking calls the suspend function from Java by passing the continuation; the result
        // is an id under which the repository keeps the request and what was fetched for it.
        int id = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> provider.getAdvisories(oslo, continuation));

        AdvisoryRepository repository = component.getAdvisoryRepository();
        // The repository hands back the same request state that was asked for under this id.
        assertEquals(oslo, repository.getAdvisoryInfo(id));
        List<TravelerMessage> messages = repository.getTravelerMessages(id).getTravelerMessages();
        assertEquals(1, messages.size());
        assertEquals("TM-9001", messages.get(0).getMessageId());
        // The advisory service has no travel advisory for Oslo.
        assertTrue(repository.getDestinationAdvisory(id).getAdvisories().isEmpty());
    }
}
