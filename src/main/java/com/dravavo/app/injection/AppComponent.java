/*
 * Lists what the app component hands out: getters for shared objects and per-call services, and
 * inject methods that set the fields of view models and presenters. DaggerAppComponent implements
 * all of it. Many getters return one instance for the life of the component. getAccountRepository,
 * getNavigator, getPunchoutService, getRailService and getTravelerMessageService return a new
 * object on each call, built on the base URL the configuration gives then.
 */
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

    /**
     * Sets the view model's fields; DaggerAppComponent gives it a new DialogFactory and
     * ActionMapper2 on every call.
     */
    void inject(homescreen.HomeViewModel viewModel);

    void inject(com.dravavo.app.activity.login.mfa.MFASendOTPViewModel viewModel);

    void inject(com.dravavo.app.activity.login.mfa.MFAVerifyOTPViewModel viewModel);

    EventLogger getEventLogger();

    /**
     * getAuthManager, getUserManager and getSession all return the same AuthManager instance.
     */
    AuthManager getAuthManager();

    unnamed.ApiClientFactory getApiClientFactory();

    unnamed.FlightSearchService getFlightSearchService();

    ConfigManager getConfigManager();

    /**
     * The flight search that the loading, results and pricing screens share; the additive search
     * reads its filters from it.
     */
    com.dravavo.app.manager.FlightSearchManager getFlightSearchFilterManager();

    /** The pricing of the flights that a user picks. */
    com.dravavo.app.manager.PricingManager getPricingManager();

    /** The signed-in user's session, under the name the flight screens call it. */
    AuthManager getUserManager();

    AnalyticsManager getAnalyticsManager();

    MessageManager getMessageManager();

    TripManager getTripManager();

    /** The app's router: links, bottom navigation items and trip actions to their screens. */
    com.dravavo.app.common.interceptor.Navigator getNavigator();

    /** The punch-out service (the trip routing presenter's). */
    elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0.BermudaService getPunchoutService();

    LocationManager getLocationManager();

    RequestManager getRequestManager();

    AppStateManager getAppStateManager();

    PersonalizationManager getPersonalizationManager();

    ABTestManager getAbTestManager();

    BaseUrlsManager getBaseUrlsManager();

    AgentAssistManager getAgentAssistManager();

    /**
     * Returns the BookingProvider instance that the login presenters receive as their ssoStorage.
     */
    BookingProvider getLoginStore();

    CarAnalytics getCarAnalytics();

    /** The feature toggles (the advisories' pop-ups, the search form's tabs and forms). */
    unnamed.AppConfig getAppConfig();

    /**
     * Returns a new sub-component on each call, as do fragmentComponent and getServiceComponent.
     * It keeps no state of its own and hands out the parent's instances.
     */
    ActivityComponent activityComponent();

    FragmentComponent fragmentComponent();

    /** The signed-in user's session. */
    AuthManager getSession();

    ServiceComponent getServiceComponent();

    /** The rail back end, on the base URL of the settings of the moment. */
    com.dravavo.app.rail.model.api.RailService getRailService();

    /** The stations of the rail searches made. */
    unnamed.RailLocationTracker getRailLocationTracker();

    /**
     * These presenters get their rail and configuration services made at injection time, on the
     * base URL of that moment.
     */
    void inject(app.calendar.presenter.RailSearchPresenter presenter);

    void inject(app.calendar.presenter.RailLoadingPresenter presenter);

    void inject(app.calendar.presenter.DateRangePresenter presenter);

    unnamed.TravelerMessageService getTravelerMessageService();

    /** The chat with an agent as the navigation offers it. */
    managers.ChatManager getChatManager();

    void inject(com.dravavo.app.helpcenter.chat.DravavoChatPresenter presenter);
    /** The hotel opened from the search's results, with its search. */
    unnamed.TrackingService getHotelStore();
}
