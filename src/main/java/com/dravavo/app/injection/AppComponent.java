package com.dravavo.app.injection;

import com.dravavo.app.analytics.EventLogger;
import com.dravavo.app.manager.ABTestManager;
import com.dravavo.app.manager.AgentAssistManager;
import com.dravavo.app.manager.AnalyticsTracker;
import com.dravavo.app.manager.AnalyticsManager;
import com.dravavo.app.manager.AppStateManager;
import com.dravavo.app.manager.AuthManager;
import com.dravavo.app.manager.BaseUrlsManager;
import com.dravavo.app.manager.ConfigManager;
import com.dravavo.app.manager.LocationManager;
import com.dravavo.app.manager.RequestManager;
import com.dravavo.app.manager.MessageManager;
import com.dravavo.app.manager.PersonalizationManager;
import com.dravavo.app.manager.TripManager;

import unnamed.BookingProvider;
import unnamed.CarAnalytics;

/**
 * The app-wide objects, one of each for the life of the application.
 */
public interface AppComponent {

    managers.ConfigManager getNavigationConfig();

    managers.AccountStore getAccountStore();

    managers.AccountRepository getAccountRepository();

    AnalyticsTracker getAnalyticsTracker();

    void inject(homescreen.HomeViewModel viewModel);

    EventLogger getEventLogger();

    AuthManager getAuthManager();

    unnamed.FlightSearchService getFlightSearchService();

    ConfigManager getConfigManager();

    AnalyticsManager getAnalyticsManager();

    MessageManager getMessageManager();

    TripManager getTripManager();

    LocationManager getLocationManager();

    RequestManager getRequestManager();

    AppStateManager getAppStateManager();

    PersonalizationManager getPersonalizationManager();

    ABTestManager getAbTestManager();

    BaseUrlsManager getBaseUrlsManager();

    AgentAssistManager getAgentAssistManager();

    BookingProvider getLoginStore();

    CarAnalytics getCarAnalytics();

    /** The feature toggles (the advisories' pop-ups, the search form's tabs and forms). */
    unnamed.AppConfig getAppConfig();

    ActivityComponent activityComponent();

    FragmentComponent fragmentComponent();

    /** The signed-in user's session. */
    AuthManager getSession();

    ServiceComponent getServiceComponent();
}
