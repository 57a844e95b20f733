package com.dravavo.app.net;

import android.content.Context;

import com.dravavo.app.injection.DaggerAppComponent;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.app.trips.model.response.event.ApprovalCountResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;
import stubs.backend.BackendServer;
import unnamed.ConfigManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The app's Retrofit clients (ApiClientFactory) on the base URL of the setting: the remote
 * configuration they load, and the services built on it.
 */
@RunWith(AppTestRunner.class)
public class BackendClientTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private BackendServer backend;
    private DaggerAppComponent component;

    @Before
    public void startBackend() throws IOException {
        backend = new BackendServer().start(0);
        Backend.pointAt(app, backend);
        DravavoApplication.initialize();
        component = (DaggerAppComponent) DravavoApplication.getComponent();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void approvalCountComesFromTheBackendOfTheSetting() throws IOException {
        signIn("sofia.lind", "Skarg-7305");
        component.getRemoteConfig().loadConfigAsync().blockingAwait();

        Response<ApprovalCountResponse> response = component.getApprovalService().getTripsAwaitingApprovalCount(100103).blockingGet();

        assertTrue(response.isSuccessful());
        assertEquals(2, response.body().getApprovalCount());
    }

    @Test
    public void theCompanysConfigurationTurnsItsFeaturesOff() throws IOException {
        ConfigManager config = component.getRemoteConfig();
        signIn("anna.berg", "Fjord-2031");
        config.loadConfigAsync().blockingAwait();
        assertTrue(config.isCarSearchEnabled());

        config.refreshConfigs();
        signIn("lukas.meyer", "Rhein-4417");
        config.loadConfigAsync().blockingAwait();
        assertFalse(config.isCarSearchEnabled());
        assertTrue(config.isHotelSearchEnabled());
    }

    /** Signs in at the back end as the log-in screen does and keeps the session. */
    private void signIn(String username, String password) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.getBaseUrl() + "auth/v1/token").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("grant_type=password&username=" + username + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            component.getAuthManager().onAuthenticated(BackendServer.JSON.readValue(json, com.dravavo.app.entity.AuthResponse.class));
        }
    }
}
