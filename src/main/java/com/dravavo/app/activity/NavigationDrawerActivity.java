/*
 * Wraps each subclass layout in a drawer layout and fills the drawer list from DrawerEntry,
 * checking the entry whose type matches the screen's getListItemType. Picking an entry closes the
 * drawer and then signs out, opens the entry's screen, or does nothing for the screen's own entry.
 * The action bar adds an assist item and a chat item; the chat first makes sure the agent assist
 * contact data is loaded, waiting on its broadcasts if needed. A receiver registered in onCreate
 * restarts the task at DeepLinkRouterActivity when the logged-out broadcast arrives.
 */
package com.dravavo.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.net.MalformedURLException;
import java.util.Collections;
import java.util.UUID;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import elrolia.cYYl96.wCJe34.aiEcd6.ProfileActivity;

import com.dravavo.app.R;
import com.dravavo.app.entity.AuthResponse;
import com.dravavo.app.helpcenter.model.response.ChatSettingsResponse;
import com.dravavo.app.manager.AgentAssistManager;
import com.dravavo.app.manager.DravavoApplication;
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AgentConfiguration;
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration;
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.ConversationOptionsConfiguration;
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.TranscriptConfiguration;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.hotel.search.HotelSearchActivity;
import com.dravavo.app.manager.AuthManager;
import com.dravavo.app.manager.ConfigManager2;
import com.dravavo.app.service.logout.LogoutService;
import com.dravavo.app.ui.listitem.model.ListItemTypes.ListItemType;

import unnamed.ChatConfiguration;
import unnamed.UrlDisplayMode;

/**
 * Base of the screens that sit in the navigation drawer: their layout goes into the drawer layout,
 * whose list opens the app's other screens. The screen's own entry is the one of its
 * {@link #getListItemType()}.
 */
public abstract class NavigationDrawerActivity extends BaseActivity {

    protected ConfigManager2 remoteConfig;
    protected DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;

    /**
     * The drawer entry of this screen; null where the screen has none.
     */
    public abstract ListItemType getListItemType();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before subclasses set their content; the profile entry and the chat both
        // read it.
        remoteConfig = new ConfigManager2(this);
        // Every drawer screen registers its own receiver, so each open one finishes when
        // LOGGED_OUT arrives.
        registerReceiver(new SessionClearedReceiver(), AuthManager.LOGGED_OUT);
    }

    @Override
    public void setContentView(int layoutResId) {
        // The drawer layout is inflated without a parent and becomes the content view; the
        // subclass layout is attached into its drawerContainer.
        drawerLayout = (DrawerLayout) getLayoutInflater().inflate(R.layout.activity_navigation_drawer, null);
        getLayoutInflater().inflate(layoutResId, (ViewGroup) drawerLayout.findViewById(R.id.drawerContainer), true);
        super.setContentView(drawerLayout);
        // Must follow super.setContentView, since setupDrawer finds the toolbar and list in the
        // content just set; the drawer exists only for screens that call this overload.
        setupDrawer();
    }

    private void setupDrawer() {
        Toolbar toolbar = findViewById(R.id.navigationToolbar);
        setSupportActionBar(toolbar);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState makes the toolbar's indicator match the drawer's current open or closed state.
        drawerToggle.syncState();

        final DrawerEntry[] entries = DrawerEntry.values();
        String[] labels = new String[entries.length];
        for (int i = 0; i < entries.length; i++) {
            // Labels follow the enum's order, so a list position is also an index into entries.
            labels[i] = getString(entries[i].label);
        }
        final ListView drawerList = findViewById(R.id.drawerList);
        drawerList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1, labels));
        for (int i = 0; i < entries.length; i++) {
            // Only entries with a type can be checked: with getListItemType returning HOTELS the
            // hotels row is checked, while a null type checks nothing, so profile and legal
            // information are never marked.
            if (entries[i].type != null && entries[i].type == getListItemType()) {
                drawerList.setItemChecked(i, true);
            }
        }
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                drawerLayout.closeDrawer(GravityCompat.START);
                DrawerEntry entry = entries[position];
                // The screen's own entry only closes the drawer.
                if (entry == DrawerEntry.SIGN_OUT) {
                    signOut();
                } else if (entry.type == null || entry.type != getListItemType()) {
                    startActivity(entry.intent(NavigationDrawerActivity.this));
                }
            }
        });
    }

    /**
     * The back end ends the session in the background (LogoutService, with the token read before
     * the session is cleared); the app clears it at once.
     */
    private void signOut() {
        AuthResponse user = userSession.getAuthResponse();
        // A null or empty token skips the back-end call, but the local session is still cleared.
        if (user != null && user.getAccessToken() != null && !user.getAccessToken().isEmpty()) {
            startService(LogoutService.createIntent(this, user.getAccessToken()));
        }
        userSession.logout();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_navigation, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's assist item opens the travel agent assistance.
        if (item.getItemId() == R.id.menu_assist_me) {
            startActivity(AssistMeActivity.createIntent(this, null, null));
            return true;
        }
        if (item.getItemId() == R.id.menu_chat_help) {
            openSalesforceChat();
            return true;
        }
        // The toggle handles the home button to open or close the drawer; other items go to the
        // base.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /**
     * Opens the chat with a travel agent: the messaging deployment of the user's company is in
     * the agent assist contact information, or the chat settings there name the help centre's
     * chat; without either the chat is not available.
     */
    public void openSalesforceChat() {
        final AgentAssistManager assistManager = DravavoApplication.getComponent().getAgentAssistManager();
        if (!assistManager.isContactInfoLoaded()) {
            // The contact information is still to come (or failed after sign-in): the chat opens
            // once it is loaded.
            BroadcastReceiver loaded = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The same receiver listens for both results, so it unregisters itself on the
                    // first one and acts only once.
                    receiverRegistry.unregisterReceiver(this);
                    hideLoading();
                    if (assistManager.isContactInfoLoaded()) {
                        // Calling openSalesforceChat again now passes the loaded check; if loading
                        // failed the error dialog is shown instead, so the call never loops.
                        openSalesforceChat();
                    } else {
                        showSimpleDialog(null, getString(R.string.chat_connection_error), getString(android.R.string.ok));
                    }
                }
            };
            receiverRegistry.register(loaded, AgentAssistManager.CONTACT_INFO_SUCCEEDED);
            receiverRegistry.register(loaded, AgentAssistManager.CONTACT_INFO_FAILED);
            // The loading indicator is shown before the fetch and hidden in the receiver on either
            // result.
            showLoading();
            assistManager.fetchContactInfo();
            return;
        }
        // A user whose chat settings name no messaging client chats with the help centre.
        ChatSettingsResponse chat = DravavoApplication.getComponent().getChatManager().getChatSettings();
        // Null settings fall through to the messaging client too.
        if (chat != null && !chat.isSalesforce()) {
            startActivity(new Intent().setClassName(this, "com.dravavo.app.helpcenter.chat.DravavoChatActivity"));
            return;
        }
        Bundle contact = assistManager.configuration;
        String organizationId = contact.getString("AGENTASSIST::chatOrganizationId");
        String developerName = contact.getString("AGENTASSIST::chatDeveloperName");
        // Both ids must be present in the contact bundle; a missing one ends in the connection
        // error dialog.
        if (organizationId == null || developerName == null) {
            showSimpleDialog(null, getString(R.string.chat_connection_error), getString(android.R.string.ok));
            return;
        }
        ChatConfiguration configuration;
        try {
            // Each call gets a fresh random UUID; a malformed messaging service URI from the
            // remote configuration ends in the connection error dialog.
            configuration = new ChatConfiguration(
                    remoteConfig.getUri(ConfigKey.AGENT_ASSIST_SVC, "messagingServiceUri"), organizationId, developerName,
                    UUID.randomUUID(), true, true, UrlDisplayMode.Default, Collections.emptyMap(),
                    new AttachmentConfiguration(), new TranscriptConfiguration(), new AgentConfiguration(),
                    new ConversationOptionsConfiguration());
        } catch (MalformedURLException e) {
            showSimpleDialog(null, getString(R.string.chat_connection_error), getString(android.R.string.ok));
            return;
        }
        com.salesforce.android.smi.ui.b.a.b.d(configuration).f(this);
    }

    @Override
    public void onBackPressed() {
        // drawerLayout is null when the subclass never set its content through
        // setContentView(int), so Back then goes straight to the base.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The session was cleared (the user signed out): the app starts over at the router, which
     * sends the user to the login.
     */
    private final class SessionClearedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // makeRestartActivityTask clears the task, so the router becomes its only screen.
            startActivity(Intent.makeRestartActivityTask(
                    new Intent(NavigationDrawerActivity.this, DeepLinkRouterActivity.class).getComponent()));
            finish();
        }
    }

    /**
     * The drawer's entries, in the order shown.
     */
    enum DrawerEntry {
        PROFILE(R.string.navigation_profile, null),
        FEEDBACK(R.string.navigation_feedback, ListItemType.FEEDBACK),
        LEGAL_INFORMATION(R.string.navigation_legal_information, null),
        SIGN_OUT(R.string.navigation_sign_out, null),
        HOTELS(R.string.navigation_hotels, ListItemType.HOTELS);

        /**
         * label is a string resource id; type links the entry to the screen whose getListItemType
         * returns it.
         */
        final int label;
        final ListItemType type;

        DrawerEntry(int label, ListItemType type) {
            this.label = label;
            this.type = type;
        }

        Intent intent(NavigationDrawerActivity activity) {
            // SIGN_OUT has no screen and reaches the default branch; the click handler never asks
            // it for an intent.
            switch (this) {
                case PROFILE:
                    // The profile screen gets the profileUrl read from the app configuration at
                    // click time.
                    return ProfileActivity.createIntent(activity,
                            activity.remoteConfig.getString(ConfigKey.APP_CONFIG, "profileUrl"));
                case HOTELS:
                    return new Intent(activity, HotelSearchActivity.class);
                case FEEDBACK:
                    // The feedback screen is told the simple class name of the screen it was
                    // opened from.
                    return FeedbackActivity.createIntent(activity, activity.getClass().getSimpleName());
                case LEGAL_INFORMATION:
                    return new Intent(activity, LegalInformationActivity.class);
                default:
                    throw new IllegalStateException(name() + " opens no screen");
            }
        }
    }
}
