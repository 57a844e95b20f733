/*
 * Loads the signed-in user's agent assist contact information with one authenticated GET. It
 * stores the configuration values, the call back flag and wait time, and hands the chat settings
 * to the chat manager. initialize registers for the login event and loads at once if a user is
 * already signed in. Every load ends in a success or failure broadcast, so screens can wait on
 * those instead of polling isContactInfoLoaded.
 */
package com.dravavo.app.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.helpcenter.model.response.ChatSettingsResponse;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Iterator;
import java.util.Map;

import managers.ChatManager;

import timber.log.Timber;

/**
 * The travel agent assistance of the signed-in user: the customer care contact information and
 * the agent call back settings of the agent assist service, loaded after sign-in (and again on
 * {@link #fetchContactInfo()}), with the user's chat settings. Each load ends with a broadcast, CONTACT_INFO_SUCCEEDED or
 * CONTACT_INFO_FAILED.
 */
public class AgentAssistManager {

    public static final String CONTACT_INFO_SUCCEEDED = "com.dravavo.app.event.AGENTASSIST_CONTACT_INFO_SUCCEEDED";
    public static final String CONTACT_INFO_FAILED = "com.dravavo.app.event.AGENTASSIST_CONTACT_INFO_FAILED";

    /**
     * Package-private action string that initialize listens for. Each broadcast of it starts a new
     * contact info load.
     */
    static final String LOGGED_IN = "com.dravavo.app.event.LOGGED_IN";

    private final BroadcastManager broadcastManager;
    private final RequestManager requestManager;
    private final AuthManager authManager;
    private final ChatManager chatManager;

    /** The service's AGENTASSIST:: values (customer care phone numbers and e-mail address). */
    public Bundle configuration = new Bundle();
    public boolean callbackEnabled;
    /**
     * -1 stands for "no estimate". It stays -1 until a load succeeds, and a successful answer
     * without the field also gives -1.
     */
    public int callbackEstimatedWaitTime = -1;
    /**
     * Set only in onSuccess and never set back to false in this class, so a later failed load
     * leaves it true.
     */
    private boolean contactInfoLoaded;
    /** Whether a conversation with the help centre has been opened (the help centre's chat). */
    public boolean isActive;

    public AgentAssistManager(BroadcastManager broadcastManager, RequestManager requestManager, AuthManager authManager,
            ChatManager chatManager) {
        this.chatManager = chatManager;
        this.broadcastManager = broadcastManager;
        this.requestManager = requestManager;
        this.authManager = authManager;
    }

    public void initialize() {
        // The receiver is registered for the life of the app and never unregistered. Calling
        // initialize twice would start two loads per login.
        broadcastManager.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                fetchContactInfo();
            }
        }, LOGGED_IN);
        // This covers a user who was already signed in before initialize ran, since no LOGGED_IN
        // broadcast will come for them.
        if (authManager.isLoggedIn()) {
            fetchContactInfo();
        }
    }

    /**
     * Whether an agent call back that the user asked for is still to come; nothing in the phone
     * app asks for one, so none is.
     */
    public boolean isCallBackInProgress() {
        return false;
    }

    public boolean isContactInfoLoaded() {
        return contactInfoLoaded;
    }

    /**
     * Loads the contact information of the signed-in user's company and point of sale.
     */
    public void fetchContactInfo() {
        // The URL is read from the configuration on every call, so a changed config applies to the
        // next load.
        String url = new ConfigManager2(DravavoApplication.getContext()).getUri(ConfigKey.AGENT_ASSIST_SVC, "contactInfoUri");
        requestManager.send(new ContactInfoRequest(url, new ResponseCallback2<JsonNode>() {
            @Override
            public void onSuccess(JsonNode response) {
                // A new Bundle is filled and then swapped in whole. If the answer has no
                // "configuration", path gives a missing node with no fields, and configuration
                // becomes empty instead of keeping old values.
                Bundle values = new Bundle();
                for (Iterator<Map.Entry<String, JsonNode>> fields = response.path("configuration").fields(); fields.hasNext(); ) {
                    Map.Entry<String, JsonNode> field = fields.next();
                    // asText turns non-text values into text. For example, a number 42 is stored
                    // as "42" and true as "true".
                    values.putString(field.getKey(), field.getValue().asText());
                }
                configuration = values;
                callbackEnabled = response.path("callbackEnabled").asBoolean(false);
                // How the chat with an agent runs for the user (the messaging client or the help
                // centre's chat); a user without one has no chat.
                JsonNode chat = response.path("chatSettings");
                // A missing or null chatSettings is not an object, so the chat manager is given
                // null and the user has no chat.
                chatManager.setChatSettings(chat.isObject() ? new ObjectMapper().convertValue(chat, ChatSettingsResponse.class) : null);
                callbackEstimatedWaitTime = response.path("callbackEstimatedWaitTime").asInt(-1);
                contactInfoLoaded = true;
                // Sent last, after every field is set, so receivers read the new values.
                broadcastManager.sendBroadcast(CONTACT_INFO_SUCCEEDED);
            }

            @Override
            protected void onFailure(VolleyError error) {
                // A failure changes no stored values. Earlier configuration, flags and
                // contactInfoLoaded stay as they were.
                Timber.w(error, "Agent assist contact info load failed");
                broadcastManager.sendBroadcast(CONTACT_INFO_FAILED);
            }
        }));
    }

    /** The agent assist service's contact information of the signed-in user. */
    static final class ContactInfoRequest extends AuthenticatedRequest<JsonNode> {
        ContactInfoRequest(String url, ResponseCallback2<JsonNode> callback) {
            // The same callback serves as both the response listener and the error listener.
            super(Request.Method.GET, url, callback, callback, JsonNode.class);
        }

        @Override
        protected String buildRequestDetailsLogEntry() {
            return null;
        }
    }
}
