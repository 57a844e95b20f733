/*
 * Builds the application's objects in its constructor from the Context of the builder's
 * ApplicationModule, then serves them. Getters return kept instances, and inject methods assign
 * those instances or new objects to the fields of presenters, view models, activities, fragments
 * and services. Field initializers run before the constructor body, so the objects they make
 * already exist when the constructor passes them on. Back-end services are mostly made at call
 * time from apiClientFactory and remoteConfig, so they follow the configuration of that moment.
 * The inner sub-components share the outer instances.
 */
package com.dravavo.app.injection;

import com.dravavo.app.activity.trips.BaseTripSummaryActivity;
import com.dravavo.app.activity.trips.BaseTripSummaryActivity_MembersInjector;
import com.dravavo.app.common.config.store.ConfigStore;
import com.dravavo.app.manager.AuthTokenManager;
import com.dravavo.app.manager.TransitTracker;
import android.content.Context;

import app.travel.client.activity.login.BaseLoginPresenter;

import com.dravavo.app.activity.BaseActivity;
import com.dravavo.app.activity.BaseNavigationActivity;
import com.dravavo.app.home.HomeActivity;
import com.dravavo.app.activity.BaseActivity_MembersInjector;
import com.dravavo.app.activity.login.api.AuthApiClient;
import com.dravavo.app.analytics.EventLogger;
import com.dravavo.app.hotel.search.HotelSearchFragment;
import com.dravavo.app.hotel.search.HotelSearchSuggestionsActivity;
import com.dravavo.app.manager.PlacesManager;
import com.dravavo.app.manager.ABTestManager;
import com.dravavo.app.manager.ActivityCleanup;
import com.dravavo.app.activity.fragment.BaseFragment;
import com.dravavo.app.activity.fragment.agentassist.AssistMeContactInfoFragment;
import com.dravavo.app.activity.fragment.agentassist.AssistMeContactInfoFragment_MembersInjector;
import com.dravavo.app.manager.AgentAssistManager;
import com.dravavo.app.manager.AnalyticsManager;
import com.dravavo.app.manager.AnalyticsTracker;
import com.dravavo.app.manager.AppStateManager;
import com.dravavo.app.manager.AuthManager;
import com.dravavo.app.manager.BaseUrlsManager;
import com.dravavo.app.manager.BroadcastManager;
import com.dravavo.app.manager.ConfigManager;
import com.dravavo.app.manager.ImageCache;
import com.dravavo.app.manager.LocationManager;
import com.dravavo.app.manager.MessageManager;
import com.dravavo.app.manager.PermissionManager;
import com.dravavo.app.manager.PersonalizationManager;
import com.dravavo.app.manager.TripManager;
import com.dravavo.app.manager.FragmentRequestManager;
import com.dravavo.app.manager.RequestManager;
import com.dravavo.app.trips.transit.TransitOptionsActivity;
import com.dravavo.app.trips.transit.TransitOptionsActivity_MembersInjector;
import com.dravavo.app.manager.ConfigManager2;
import com.dravavo.app.manager.SessionManager;
import com.dravavo.app.activity.fragment.trip.CurrentTripListFragment;
import com.dravavo.app.activity.fragment.trip.PastTripListFragment;
import com.dravavo.app.notification.GoogleCloudMessagingService;
import com.dravavo.app.notification.GoogleCloudMessagingService_MembersInjector;
import com.dravavo.app.notification.NotificationRegistrationIntentService;
import com.dravavo.app.notification.NotificationRegistrationIntentService_MembersInjector;
import com.dravavo.app.service.MessageUpdateService;
import com.dravavo.app.service.MessageUpdateService_MembersInjector;
import com.dravavo.app.service.WearDataService;
import com.dravavo.app.service.WearDataService_MembersInjector;
import com.travel.app.alert.AlertsDetailsActivity;
import com.travel.app.alert.AlertsDetailsPresenter;
import com.travel.app.alert.AlertsPresenter;
import unnamed.Injection;
import unnamed.Preferences;
import unnamed.Router;
import unnamed.UpdateNotificationsUseCase;
import unnamed.UrlRouter;

import com.dravavo.app.common.interceptor.AppUrlHandler;
import com.travel.app.advisory.AdvisoryBannerPresenter;
import com.travel.app.advisory.AdvisoryPresenter;
import com.travel.app.advisory.TravelAdvisoryDetailsPresenter;
import com.travel.app.advisory.TravelAdvisoryListPresenter;
import com.travel.app.advisory.TravelerMessageDetailsPresenter;

import elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.ForgotPasswordPresenter;
import elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.LoginPresenter;
import elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.mR5J21.SSOIdentificationPresenter;
import elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.mR5J21.SSOVanityUrlPresenter;
import elrolia.cYYl96.wCJe34.bbNSD9.ApprovalCutoverPresenter;
import elrolia.cYYl96.wCJe34.kMej00.aJTiy2.ConfermaPresenter;
import elrolia.cYYl96.wCJe34.dT5c88.TravelerMessageListPresenter;
import elrolia.cYYl96.wCJe34.uZNge8.bYE485.CutoverPresenter;
import elrolia.cYYl96.wCJe34.uZNge8.hy9ht4.BermudaPunchoutPresenter;
import app.transit.carservice.di.CarServiceFactory;
import elrolia.cYYl96.wCJe34.uPUws8.xl28l1.CarLoadingPresenter;
import unnamed.CarResultHolder;
import unnamed.CarDetailsStore;
import unnamed.CarResultsViewModel;
import elrolia.cYYl96.wCJe34.uPUws8.l739U2.CarDetailsPresenter;
import unnamed.CarSearchRepository;

import com.dravavo.app.trips.model.api.ApprovalService;

import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0.BermudaService;
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0.ConfermaService;

import java.io.File;

import kotlinx.coroutines.Dispatchers;

import unnamed.AdvisoryInjector;
import unnamed.AdvisoryProvider;
import unnamed.AdvisoryRepository;
import unnamed.ApiClientFactory;
import unnamed.ApprovalModule;
import unnamed.ApprovalServiceFactory;
import unnamed.BookingStateStore;
import unnamed.ConfigService;
import unnamed.DeviceInfo3;
import unnamed.EnvironmentSettings;
import unnamed.LocaleResolver;
import unnamed.SessionStateStore;
import unnamed.TravelAdvisoryService;
import unnamed.TravelerMessageService;
import unnamed.TripStateStore;
import unnamed.UrlResolver;
import unnamed.AppConfig;
import unnamed.AppGraph;
import unnamed.ApplicationComponent;
import unnamed.BookingProvider;
import unnamed.Components;
import unnamed.CarAnalytics;

/**
 * The app's component, written by hand in the form of Dagger's: DravavoApplication sets the
 * builder's module and calls the constructor. Each object is made once, when the component is.
 */
public final class DaggerAppComponent implements AppComponent, ApplicationComponent.Impl, AppGraph.PresenterInjector, AppGraph.Injector,
        unnamed.AppComponent.Injector, unnamed.AppComponent.PresenterInjector, unnamed.AppComponent,
        Components.AppComponent, Injection.Component, unnamed.AppComponent.PresenterComponent, unnamed.ActivityComponent,
        unnamed.Injector.PresenterComponent, unnamed.AppComponent.CarComponent, unnamed.ScreenComponent,
        unnamed.AppComponent.CutoverComponent {

    /**
     * This is the application Context from the module. Every manager that takes a Context is built
     * with this one.
     */
    private final Context context;
    private final BroadcastManager broadcastManager;
    /**
     * Objects made in field initializers, like this one, exist before the constructor body runs.
     * The other fields are assigned in the constructor, in dependency order.
     */
    private final EventLogger eventLogger = new EventLogger();
    private final AuthManager authManager;
    private final BaseUrlsManager baseUrlsManager;
    private final ConfigManager configManager;
    private final AnalyticsManager analyticsManager = new AnalyticsManager();
    private final MessageManager messageManager;
    private final RequestManager requestManager;
    private final FragmentRequestManager fragmentRequestManager;
    /**
     * This is the navigation's session manager, a different type from the login flow's
     * unnamed.SessionManager below.
     */
    private final SessionManager sessionManager = new SessionManager();
    private final TripManager tripManager;
    private final LocationManager locationManager = new LocationManager();
    private final TransitTracker transitTracker = new TransitTracker();
    private final PlacesManager placesManager = new PlacesManager();
    private final AppStateManager appStateManager;
    private final PersonalizationManager personalizationManager;
    private final ABTestManager abTestManager;
    private final AgentAssistManager agentAssistManager;
    private final ActivityCleanup activityCleanup = new ActivityCleanup();
    private final PermissionManager permissionManager = new PermissionManager();
    private final ImageCache imageCache;
    private final AnalyticsTracker analyticsTracker = new AnalyticsTracker();
    private final unnamed.FlightSearchService flightSearchService = new unnamed.FlightSearchService();
    /**
     * Built in the constructor from requestManager and analyticsTracker. pricingManager is built
     * on this instance, so the two share one search.
     */
    private final com.dravavo.app.manager.FlightSearchManager flightSearchManager;
    private final com.dravavo.app.manager.PricingManager pricingManager;
    private final BookingProvider loginStore;
    private final CarAnalytics carAnalytics = new CarAnalytics();
    private final AuthApiClient authApiClient;
    /** The multi-factor check's code calls: one check at a time, shared by its two screens. */
    private final unnamed.OtpService otpService;
    /**
     * Only BaseLoginPresenter receives this login-flow session manager.
     */
    private final unnamed.SessionManager loginSessionManager;

    /**
     * The construction order follows the constructor arguments. broadcastManager comes first
     * because most managers take it. authManager precedes the config, trip, message and login
     * objects. requestManager precedes everything that sends requests. flightSearchManager
     * precedes pricingManager, which is built on it.
     */
    public DaggerAppComponent(Builder builder) {
        // The builder's applicationModule must be set before this runs; a null module throws a
        // NullPointerException here.
        context = builder.applicationModule.provideContext();
        broadcastManager = new BroadcastManager(context);
        authManager = new AuthManager(context, broadcastManager);
        baseUrlsManager = new BaseUrlsManager(broadcastManager);
        configManager = new ConfigManager(authManager, baseUrlsManager, broadcastManager);
        requestManager = new RequestManager(context);
        fragmentRequestManager = new FragmentRequestManager(requestManager, broadcastManager);
        tripManager = new TripManager(context, broadcastManager, requestManager, authManager);
        flightSearchManager = new com.dravavo.app.manager.FlightSearchManager(requestManager, analyticsTracker);
        pricingManager = new com.dravavo.app.manager.PricingManager(flightSearchManager, requestManager);
        messageManager = new MessageManager(broadcastManager, requestManager, authManager);
        // chatManager is a field initializer further down, already set because field initializers
        // run before this body.
        agentAssistManager = new AgentAssistManager(broadcastManager, requestManager, authManager, chatManager);
        appStateManager = new AppStateManager(context);
        personalizationManager = new PersonalizationManager(context, broadcastManager);
        abTestManager = new ABTestManager(broadcastManager);
        imageCache = new ImageCache(context);
        // loginStore needs authManager, so it comes after it.
        loginStore = new BookingProvider(context, authManager);
        placeHistory = new unnamed.PlaceHistory(context);
        advisoryInjector = new AdvisoryInjector(context);
        authApiClient = new AuthApiClient(context);
        otpService = new unnamed.OtpService(context);
        loginSessionManager = new unnamed.SessionManager(broadcastManager);

        deviceInfo = new DeviceInfo3(context);
        // deviceInfo must exist first. The factory is given an api folder inside the app's cache
        // directory.
        apiClientFactory = new ApiClientFactory(new File(context.getCacheDir(), "api"), authManager, deviceInfo);
        // The configuration service is made at each call, on the base URL that the settings give then.
        ConfigService configService = (productId, companyId, userId) -> apiClientFactory
                .createApi(ConfigService.class, this.remoteConfig.getApiBaseUrl()).getConfigValues(productId, companyId, userId);
        // These three stores are held only by the suppliers below, and each supplier returns the
        // same store on every call.
        TripStateStore tripStateStore = new TripStateStore();
        BookingStateStore bookingStateStore = new BookingStateStore();
        SessionStateStore sessionStateStore = new SessionStateStore();
        // remoteConfig is assigned here. The configService above reads it through this reference
        // when called, so no configuration load may happen before this line.
        remoteConfig = new unnamed.ConfigManager(context, authManager, new EnvironmentSettings(context), configService,
                new unnamed.ConfigManager.ConfigCache(context), broadcastManager, new UrlResolver(context), deviceInfo,
                () -> tripStateStore, () -> bookingStateStore, () -> sessionStateStore);
        // Must follow remoteConfig, which it is built on. Navigation activities receive it as
        // their featureFlags.
        navigationConfig = new managers.ConfigManager(context, remoteConfig, authManager);
        accountStore = new managers.AccountStore(authManager);
        // The suppliers defer their reads, so each approval service made later uses the factory
        // and configuration as they are at that time.
        approvalServiceFactory = ApprovalServiceFactory.create(new ApprovalModule(), () -> apiClientFactory, () -> this.remoteConfig);
    }

    // The back-end clients (Retrofit): the API client factory and the configuration that gives
    // the services their base URLs; each service is made when it is first asked for, on the
    // settings of that moment.

    private final DeviceInfo3 deviceInfo;
    private final ApiClientFactory apiClientFactory;
    /**
     * Not final, but assigned only in the constructor. The suppliers and the configService lambda
     * read it at call time.
     */
    private unnamed.ConfigManager remoteConfig;
    private final ApprovalServiceFactory approvalServiceFactory;

    // The navigation's objects (BaseNavigationActivity and its drawer).
    private final managers.ConfigManager navigationConfig;
    private final managers.AccountStore accountStore;
    private final managers.ChatManager chatManager = new managers.ChatManager();
    /**
     * Plain single instances, shared by every BaseNavigationActivity that is injected.
     */
    private final managers.ChatState chatState = new managers.ChatState();
    private final managers.TripSearchState tripSearchState = new managers.TripSearchState();
    private final managers.SearchHistory searchHistory = new managers.SearchHistory();
    private final state.NavigationState navigationState = new state.NavigationState();
    private final helpers.LazyStateHolder lazyStateHolder = new helpers.LazyStateHolder();

    @Override
    public managers.ConfigManager getNavigationConfig() {
        return navigationConfig;
    }

    @Override
    public managers.AccountStore getAccountStore() {
        return accountStore;
    }

    /** The accounts' service, made on the base URL of the settings of the moment. */
    @Override
    public managers.AccountRepository getAccountRepository() {
        // Makes a new repository and API on each call, so a base URL changed by the configuration
        // is picked up by the next caller.
        return new managers.AccountRepository(apiClientFactory.createApi(managers.AccountRepository.AccountApi.class,
                remoteConfig.getApiBaseUrl()));
    }

    @Override
    public AnalyticsTracker getAnalyticsTracker() {
        return analyticsTracker;
    }

    @Override
    public void inject(homescreen.HomeViewModel viewModel) {
        // Each injection gets its own DialogFactory and ActionMapper2, the latter over a new
        // AppUrlHandler rather than the shared appUrlHandler field. Only the analytics tracker is
        // shared.
        viewModel.apolloClient = new unnamed.DialogFactory(context);
        viewModel.actionMapper = new unnamed.ActionMapper2(new com.dravavo.app.common.interceptor.AppUrlHandler());
        viewModel.analytics = analyticsTracker;
    }
    /**
     * One LocaleResolver serves every punch-out service that getPunchoutService makes.
     */
    private final LocaleResolver localeResolver = new LocaleResolver();

    /**
     * carServiceFactory reads this getter and getRemoteConfig through method references, so each
     * car service takes the factory and configuration current at its creation.
     */
    public ApiClientFactory getApiClientFactory() {
        return apiClientFactory;
    }

    public unnamed.ConfigManager getRemoteConfig() {
        return remoteConfig;
    }

    /** A new approval service, on the approval URL that the configuration holds now. */
    public ApprovalService getApprovalService() {
        return approvalServiceFactory.get();
    }

    /** The traveller message service, on the URL that the configuration gives now. */
    public TravelerMessageService getTravelerMessageService() {
        return new TravelerMessageService(apiClientFactory, remoteConfig);
    }

    /**
     * A new advisory fetch, on the URLs that the configuration gives now; what it fetches goes to
     * the advisory screens' repository.
     */
    public AdvisoryProvider getAdvisoryProvider() {
        // Each call builds its own message and advisory services. The repository, device info,
        // auth, configuration and AppConfig are shared between all providers.
        return new AdvisoryProvider(advisoryInjector.getAdvisoryRepository(),
                new TravelerMessageService(apiClientFactory, remoteConfig),
                new TravelAdvisoryService(apiClientFactory, remoteConfig), Dispatchers::getIO, deviceInfo, authManager,
                remoteConfig, advisoryInjector.getAppConfig());
    }

    // The login presenters' injectors (unnamed.AppComponent): the fields of the objects that the
    // component holds; their services come with the login's back-end calls.

    @Override
    public void inject(LoginPresenter presenter) {
        // One authApiClient serves as the account, SSO and reset API across the login presenters,
        // and loginStore serves as their SSO storage.
        presenter.accountService = authApiClient;
        presenter.ssoStorage = loginStore;
        presenter.analytics = carAnalytics;
    }

    @Override
    public void inject(SSOIdentificationPresenter presenter) {
        presenter.ssoService = authApiClient;
        presenter.ssoStorage = loginStore;
    }

    @Override
    public void inject(SSOVanityUrlPresenter presenter) {
        presenter.bookingProvider = loginStore;
        presenter.carAnalytics = carAnalytics;
        // The session store comes from advisoryInjector, not from authManager or either session
        // manager.
        presenter.sessionStore = advisoryInjector.getSessionStore();
        presenter.authRepository = authApiClient;
        // Bound to the single eventLogger, so the presenter's events go through the same logger
        // that getEventLogger returns.
        presenter.analyticsLogger = eventLogger::logEvent;
        // Dispatchers::getIO supplies Kotlin's shared IO dispatcher each time it is asked.
        presenter.dispatcherProvider = Dispatchers::getIO;
        // The loads that follow the SSO sign-in: the remote configuration, and the base URLs'
        // cache period for the product (as BaseActivity renews it).
        presenter.featureFlags = () -> io.reactivex.rxjava3.core.Completable.fromAction(
                () -> remoteConfig.loadConfigAsync().blockingAwait());
        // Both loads run only when subscribed. The configuration load blocks its subscriber's
        // thread until loadConfigAsync ends, and passes on its error. This one reads the product
        // id from the auth response at subscription, so the sign-in must have stored a response by
        // then.
        presenter.baseUrlsRepository = () -> io.reactivex.rxjava3.core.Completable.fromAction(
                () -> baseUrlsManager.refresh(authManager.getAuthResponse().getProductId(), null));
        // The back end has no A/B test, company products or meeting settings service, and nothing
        // of the build reads them: these loads have nothing to fetch.
        presenter.abTestRepository = io.reactivex.rxjava3.core.Completable::complete;
        presenter.companyProductsRepository = (companyId, naUser) -> io.reactivex.rxjava3.core.Completable.complete();
        presenter.meetingSettingsRepository = companyId -> io.reactivex.rxjava3.core.Completable.complete();
    }

    // The search form's presenters: its tabs by the remote configuration, its analytics.

    @Override
    public void inject(elrolia.cYYl96.wCJe34.xl28l1.SearchFormPresenter presenter) {
        // Receives the app-wide carAnalytics and the remote configuration; nothing is made per
        // presenter.
        presenter.analytics = carAnalytics;
        presenter.settings = remoteConfig;
    }

    @Override
    public void inject(elrolia.cYYl96.wCJe34.aiEcd6.BottomNavigationPresenter presenter) {
        // The field names differ, but these are the same two shared instances the search form
        // presenter gets.
        presenter.tracker = carAnalytics;
        presenter.preferences = remoteConfig;
    }

    // The search form hub, its flight tab, the flight cut-over and the check-out base with its
    // confirmations: the navigation, the GraphQL client, the trips, the searches kept.

    @Override
    public void inject(elrolia.cYYl96.wCJe34.xl28l1.SearchFormActivity activity) {
        // getNavigator makes a new Navigator on each call, so every activity here has its own over
        // the shared remoteConfig.
        activity.interceptor = getNavigator();
    }

    @Override
    public void inject(elrolia.cYYl96.wCJe34.uZNge8.bYE485.BaseGlobalCheckoutActivity activity) {
        activity.interceptor = getNavigator();
    }

    @Override
    public void inject(elrolia.cYYl96.wCJe34.aiEcd6.CancelConfirmationActivity activity) {
        activity.interceptor = getNavigator();
    }

    @Override
    public void inject(elrolia.cYYl96.wCJe34.aiEcd6.ChangeConfirmationActivity activity) {
        activity.interceptor = getNavigator();
    }

    @Override
    public void inject(elrolia.cYYl96.wCJe34.h7KQA2.xl28l1.FlightSearchPresenter presenter) {
        // The repository and the settings wrapper are new for each presenter; the settings read
        // the shared remoteConfig.
        presenter.repository = new unnamed.SearchRepository(context);
        presenter.settings = new unnamed.SearchSettings(remoteConfig);
        presenter.analytics = carAnalytics;
        // Feature flags come from advisoryInjector's AppConfig, the same object that getAppConfig
        // returns.
        presenter.featureFlags = advisoryInjector.getAppConfig();
        presenter.session = loginStore;
    }

    @Override
    public void inject(elrolia.cYYl96.wCJe34.h7KQA2.xl28l1.FlightRecommendationsPresenter presenter) {
        presenter.tracker = carAnalytics;
        // A new SearchStorage on each injection, built on the application context.
        presenter.searchStorage = new unnamed.SearchStorage(context);
        presenter.featureFlags = advisoryInjector.getAppConfig();
    }

    @Override
    public void inject(elrolia.cYYl96.wCJe34.h7KQA2.xl28l1.FlightCutoverPresenter presenter) {
        presenter.tracker = carAnalytics;
        // The app-wide carSearchRepository, the same one the car loading presenter gets.
        presenter.useCase = carSearchRepository;
        presenter.searchStorage = new unnamed.SearchStorage(context);
    }

    @Override
    public void inject(elrolia.cYYl96.wCJe34.dT5c88.GenericCutoverPresenter presenter) {
        presenter.urlRouter = new com.dravavo.app.common.interceptor.LinkRouter();
    }

    @Override
    public void inject(elrolia.cYYl96.wCJe34.uZNge8.bYE485.CheckoutCutbackPresenter presenter) {
        presenter.userSession = loginStore;
        // A new TripApi on each injection, over the shared tripManager.
        presenter.tripApi = new unnamed.TripApi(tripManager);
        presenter.deepLinkRouter = getNavigator();
        presenter.dispatchers = Dispatchers::getIO;
        presenter.featureFlags = advisoryInjector.getAppConfig();
        // The apolloClient field gets a new DialogFactory, as the home view model's does.
        presenter.apolloClient = new unnamed.DialogFactory(context);
    }

    @Override
    public void inject(elrolia.cYYl96.wCJe34.kMej00.fW13w6.v5MRo7.UnbookedItemNACheckoutPresenter presenter) {
        // Each presenter gets a new punch-out service; the setter below takes the shared
        // loginStore.
        presenter.service = getPunchoutService();
        presenter.setAuthManager(loginStore);
    }

    @Override
    public void inject(elrolia.cYYl96.wCJe34.aiEcd6.CancelConfirmationPresenter presenter) {
        // tracker and analytics are the same carAnalytics instance.
        presenter.tracker = carAnalytics;
        presenter.userManager = loginStore;
        presenter.analytics = carAnalytics;
        presenter.tripRepository = tripManager;
        // A new EmailProvider on each injection, over the shared authManager.
        presenter.emailProvider = new unnamed.EmailProvider(authManager);
        presenter.featureFlags = advisoryInjector.getAppConfig();
    }

    @Override
    public void inject(elrolia.cYYl96.wCJe34.aiEcd6.ChangeConfirmationPresenter presenter) {
        presenter.analytics = carAnalytics;
        // The sessionManager field here receives loginStore, not either SessionManager instance.
        presenter.sessionManager = loginStore;
        presenter.emailProvider = new unnamed.EmailProvider(authManager);
        presenter.tripRepository = tripManager;
        presenter.featureFlags = advisoryInjector.getAppConfig();
    }

    @Override
    public void inject(elrolia.cYYl96.wCJe34.kMej00.fW13w6.tRvF59.HotelConversationPresenter presenter) {
        presenter.tracker = carAnalytics;
    }

    @Override
    public void inject(ConfermaPresenter presenter) {
        presenter.dispatchers = Dispatchers::getIO;
        // Each presenter gets its own pair of services, both built on the configuration of the
        // moment.
        presenter.confermaService = new ConfermaService(apiClientFactory, remoteConfig);
        presenter.bermudaService = getPunchoutService();
    }

    @Override
    public void inject(ForgotPasswordPresenter presenter) {
        // The same authApiClient that the login presenter gets.
        presenter.api = authApiClient;
        presenter.analytics = carAnalytics;
    }

    @Override
    public void inject(com.dravavo.app.activity.login.mfa.MFASendOTPViewModel viewModel) {
        // The send step wraps the shared otpService. The verify view model below gets that same
        // instance, so both screens work on one check.
        viewModel.sendCodeUseCase = new unnamed.SendCodeUseCase(otpService);
        viewModel.dispatcherProvider = Dispatchers::getIO;
        viewModel.analytics = analyticsTracker;
        viewModel.apiClientFactory = apiClientFactory;
    }

    @Override
    public void inject(com.dravavo.app.activity.login.mfa.MFAVerifyOTPViewModel viewModel) {
        viewModel.otpService = otpService;
        viewModel.analytics = analyticsTracker;
        viewModel.apiClientFactory = apiClientFactory;
        viewModel.configManager = remoteConfig;
        viewModel.dispatcherProvider = Dispatchers::getIO;
    }

    /**
     * The sign-in's objects and the loads that follow a password login (loadCompanyData): the
     * remote configuration through AppConfig.
     */
    @Override
    public void inject(BaseLoginPresenter presenter) {
        // Reuses authApiClient, so the login presenters share one client. Both analyticsTracker
        // and eventLogger are carAnalytics here, not the component fields of those names.
        presenter.loginApi = authApiClient;
        presenter.analyticsTracker = carAnalytics;
        presenter.eventLogger = carAnalytics;
        presenter.loginState = advisoryInjector.getSessionStore();
        presenter.sessionManager = loginSessionManager;
        presenter.appConfig = advisoryInjector.getAppConfig();
        // The back end has no company, users, session or profile service, and nothing of the build
        // reads such data (the company's features come with the configuration, the user's details
        // with the sign-in's answer): these loads have nothing to fetch.
        presenter.companyRepository = (companyId, naUser) -> io.reactivex.Completable.complete();
        presenter.userRepository = companyId -> io.reactivex.Completable.complete();
        presenter.sessionStore = io.reactivex.Completable::complete;
        presenter.profileRepository = io.reactivex.Completable::complete;
    }

    // The approval screen's presenters and the punch-out screen's (unnamed.AppComponent,
    // Components).

    private final AppUrlHandler appUrlHandler = new AppUrlHandler();

    /**
     * Null until getHotelStore first runs, then made and kept. HotelDetailsPresenter,
     * HotelRoomListPresenter, HotelCheckoutRoutingPresenter and EUCheckoutTravelInfoFragment
     * therefore share one store.
     */
    private unnamed.TrackingService hotelStore;

    @Override
    public unnamed.TrackingService getHotelStore() {
        if (hotelStore == null) {
            hotelStore = new unnamed.TrackingService(context);
        }
        return hotelStore;
    }

    @Override
    public void inject(elrolia.cYYl96.wCJe34.eUuwo1.l739U2.HotelDetailsPresenter presenter) {
        presenter.hotelStore = getHotelStore();
        presenter.remoteConfig = remoteConfig;
    }

    @Override
    public void inject(app.hotel.details.room.presenter.HotelRoomListPresenter presenter) {
        // The base URL is read now, so this presenter's HotelService keeps it even if the
        // configuration later changes.
        presenter.hotelService = new com.dravavo.app.hotel.model.request.HotelService(apiClientFactory, remoteConfig.getApiBaseUrl());
        presenter.bookingState = getHotelStore();
        presenter.dispatchers = kotlinx.coroutines.Dispatchers::getIO;
    }

    @Override
    public void inject(app.hotel.checkout.HotelCheckoutRoutingPresenter presenter) {
        presenter.baseUrlProvider = remoteConfig;
        // As with the room list, this gets a new HotelService on the base URL of injection time
        // and the shared hotel store.
        presenter.hotelService = new com.dravavo.app.hotel.model.request.HotelService(apiClientFactory, remoteConfig.getApiBaseUrl());
        presenter.sessionStore = getHotelStore();
        presenter.dispatcherProvider = kotlinx.coroutines.Dispatchers::getIO;
    }

    @Override
    public void inject(CutoverPresenter presenter) {
        presenter.repository = loginStore;
    }

    @Override
    public void inject(BermudaPunchoutPresenter presenter) {
        presenter.dispatcherProvider = Dispatchers::getIO;
        presenter.bermudaService = getPunchoutService();
    }

    // The car search's presenters: one result holder and search repository for the app; the car
    // service is made for each presenter, on the car URL that the configuration holds then.

    private final CarServiceFactory carServiceFactory = CarServiceFactory.create(this::getApiClientFactory, this::getRemoteConfig);
    /**
     * One holder, and below one repository, serve the whole app and are shared by the car loading
     * presenter and the results view model.
     */
    private final CarResultHolder carResultHolder = new CarResultHolder();
    /**
     * Holds only a method reference. getAdvisoryProvider is called later, once the constructor has
     * set advisoryInjector and remoteConfig, which it needs.
     */
    private final CarSearchRepository carSearchRepository = new CarSearchRepository(this::getAdvisoryProvider);

    public CarResultHolder getCarResultHolder() {
        return carResultHolder;
    }

    /**
     * Assigned in the constructor; the car search presenter is its only reader here.
     */
    private final unnamed.PlaceHistory placeHistory;

    @Override
    public void inject(elrolia.cYYl96.wCJe34.uPUws8.xl28l1.CarCalendarPresenter presenter) {
        presenter.eventTracker = carAnalytics;
    }

    @Override
    public void inject(elrolia.cYYl96.wCJe34.uPUws8.xl28l1.CarSearchPresenter presenter) {
        presenter.userSession = loginStore;
        // The cost centre API is made on the base URL of injection time.
        presenter.costCenterService = apiClientFactory.createApi(unnamed.CostCenterService.class, remoteConfig.getApiBaseUrl());
        presenter.analyticsTracker = carAnalytics;
        presenter.appConfig = remoteConfig;
        presenter.placeHistory = placeHistory;
    }

    @Override
    public void inject(unnamed.AirlineCreditsAdapter adapter) {
        // The adapter's viewModel field receives the shared analytics tracker.
        adapter.viewModel = analyticsTracker;
    }

    @Override
    public void inject(CarLoadingPresenter presenter) {
        // A new car service from the factory, but the shared holder and repository that the
        // results view model also receives.
        presenter.carService = carServiceFactory.get();
        presenter.analytics = carAnalytics;
        presenter.resultHolder = carResultHolder;
        presenter.searchRepository = carSearchRepository;
        presenter.resultFlowProvider = Dispatchers::getIO;
    }

    // The car results' view model and the details screen: the chosen car's details pass through
    // one store.

    private final CarDetailsStore carDetailsStore = new CarDetailsStore();

    public void inject(CarResultsViewModel viewModel) {
        // As with the loading presenter: its own car service, but the shared holders.
        // carDetailsStore is also given to the details presenter.
        viewModel.carService = carServiceFactory.get();
        viewModel.analyticsTracker = carAnalytics;
        viewModel.monitor = remoteConfig;
        viewModel.resultsHolder = carResultHolder;
        viewModel.carDetailsHolder = carDetailsStore;
        viewModel.dispatcherProvider = Dispatchers::getIO;
    }

    @Override
    public void inject(CarDetailsPresenter presenter) {
        presenter.carService = carServiceFactory.get();
        presenter.analytics = carAnalytics;
        presenter.detailsStore = carDetailsStore;
    }

    @Override
    public void injectPresenter(ApprovalCutoverPresenter presenter) {
        // The component's single appUrlHandler, not the new AppUrlHandler that the home view
        // model's mapper wraps.
        presenter.linkRouter = appUrlHandler;
    }

    // The advisory screens' objects and injectors (ApplicationComponent.Impl, AppGraph).

    private final AdvisoryInjector advisoryInjector;

    /**
     * These advisory getters and injectors all delegate to advisoryInjector, which keeps the
     * instances they hand out.
     */
    @Override
    public AppConfig getAppConfig() {
        return advisoryInjector.getAppConfig();
    }

    @Override
    public AdvisoryRepository getAdvisoryRepository() {
        return advisoryInjector.getAdvisoryRepository();
    }

    @Override
    public unnamed.AnalyticsManager getAnalytics() {
        return advisoryInjector.getAnalytics();
    }

    @Override
    public void injectAdvisoryPresenter(AdvisoryPresenter presenter) {
        advisoryInjector.injectAdvisoryPresenter(presenter);
    }

    @Override
    public void injectAdvisoryBannerPresenter(AdvisoryBannerPresenter presenter) {
        advisoryInjector.injectAdvisoryBannerPresenter(presenter);
    }

    @Override
    public void injectTravelerMessageListPresenter(TravelerMessageListPresenter presenter) {
        advisoryInjector.injectTravelerMessageListPresenter(presenter);
    }

    @Override
    public void injectTravelerMessageDetailsPresenter(TravelerMessageDetailsPresenter presenter) {
        advisoryInjector.injectTravelerMessageDetailsPresenter(presenter);
    }

    @Override
    public void injectListPresenter(TravelAdvisoryListPresenter presenter) {
        advisoryInjector.injectListPresenter(presenter);
    }

    @Override
    public void injectDetailsPresenter(TravelAdvisoryDetailsPresenter presenter) {
        advisoryInjector.injectDetailsPresenter(presenter);
    }

    // The rail search form's presenter: the rail back end, the stations searched, the analytics,
    // the session and the configuration, with its services on the base URL of the moment.

    private final unnamed.RailLocationTracker railLocationTracker = new unnamed.RailLocationTracker();

    @Override
    public com.dravavo.app.rail.model.api.RailService getRailService() {
        // A new RailService on each call, so the search and loading presenters each get their own,
        // on the configuration of the moment.
        return new com.dravavo.app.rail.model.api.RailService(apiClientFactory, remoteConfig);
    }

    @Override
    public unnamed.RailLocationTracker getRailLocationTracker() {
        return railLocationTracker;
    }

    @Override
    public void inject(app.calendar.presenter.DateRangePresenter presenter) {
        // Shares analyticsTracker and remoteConfig; nothing is made per injection.
        presenter.tracker = analyticsTracker;
        presenter.settings = remoteConfig;
    }

    @Override
    public void inject(app.calendar.presenter.RailSearchPresenter presenter) {
        presenter.railService = getRailService();
        // The tracker field gets the one railLocationTracker, so the stations outlive each
        // presenter.
        presenter.tracker = railLocationTracker;
        presenter.analytics = analyticsTracker;
        presenter.authSession = authManager;
        presenter.searchPreferences = remoteConfig;
        // Both APIs are made now, on the base URL of injection time.
        presenter.configService = apiClientFactory.createApi(unnamed.ConfigService.class, remoteConfig.getApiBaseUrl());
        presenter.costCenterRepository = apiClientFactory.createApi(unnamed.CostCenterRepository.class,
                remoteConfig.getApiBaseUrl());
    }

    @Override
    public void inject(app.calendar.presenter.RailLoadingPresenter presenter) {
        presenter.railService = getRailService();
        // The tracker is advisoryInjector's analytics, and the advisory is a new provider.
        presenter.tracker = getAnalytics();
        presenter.advisory = getAdvisoryProvider();
    }

    /**
     * Returns an empty Builder. There is no build method: the caller sets applicationModule and
     * passes the builder to the constructor.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public EventLogger getEventLogger() {
        return eventLogger;
    }

    @Override
    public void injectAirlineCreditListPresenter(com.travel.app.flight.search.airlinecredits.AirlineCreditListPresenter presenter) {
        // The single flightSearchService, the same one that getFlightSearchService returns.
        presenter.repository = flightSearchService;
    }

    @Override
    public com.dravavo.app.manager.FlightSearchManager getFlightSearchFilterManager() {
        return flightSearchManager;
    }

    @Override
    public com.dravavo.app.manager.PricingManager getPricingManager() {
        return pricingManager;
    }

    @Override
    public AuthManager getUserManager() {
        // getUserManager, getAuthManager and getSession all return authManager.
        return authManager;
    }

    /** The flight search's airline credits, one for the app. */
    @Override
    public unnamed.FlightSearchService getFlightSearchService() {
        return flightSearchService;
    }


    @Override
    public AuthManager getAuthManager() {
        return authManager;
    }

    @Override
    public ConfigManager getConfigManager() {
        return configManager;
    }

    @Override
    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    @Override
    public MessageManager getMessageManager() {
        return messageManager;
    }

    @Override
    public TripManager getTripManager() {
        return tripManager;
    }

    @Override
    public com.dravavo.app.common.interceptor.Navigator getNavigator() {
        // A new Navigator on each call, over the shared remoteConfig.
        return new com.dravavo.app.common.interceptor.Navigator(remoteConfig);
    }

    @Override
    public BermudaService getPunchoutService() {
        // A new service on each call; its collaborators are the shared loginStore, localeResolver
        // and carAnalytics.
        return new BermudaService(apiClientFactory, remoteConfig, loginStore, localeResolver, carAnalytics);
    }

    @Override
    public LocationManager getLocationManager() {
        return locationManager;
    }

    @Override
    public RequestManager getRequestManager() {
        // fragmentRequestManager, tripManager, flightSearchManager, pricingManager, messageManager
        // and agentAssistManager were all built on this instance.
        return requestManager;
    }

    @Override
    public AppStateManager getAppStateManager() {
        return appStateManager;
    }

    @Override
    public PersonalizationManager getPersonalizationManager() {
        return personalizationManager;
    }

    @Override
    public ABTestManager getAbTestManager() {
        return abTestManager;
    }

    @Override
    public BaseUrlsManager getBaseUrlsManager() {
        return baseUrlsManager;
    }

    @Override
    public AgentAssistManager getAgentAssistManager() {
        return agentAssistManager;
    }

    @Override
    public managers.ChatManager getChatManager() {
        // The same chatManager that AgentAssistManager was built with and that navigation
        // activities get as chatConfig.
        return chatManager;
    }

    /** The help centre's chat: its conversation service on the settings' base URL, and where its links lead. */
    @Override
    public void inject(com.dravavo.app.helpcenter.chat.DravavoChatPresenter presenter) {
        // Receives the shared agentAssistManager and the raw apiClientFactory as its
        // retrofitBuilder; the message processor is new on each injection.
        presenter.agentAssistManager = agentAssistManager;
        presenter.appConfig = advisoryInjector.getAppConfig();
        presenter.dispatcherProvider = Dispatchers::getIO;
        presenter.retrofitBuilder = apiClientFactory;
        presenter.messageProcessor = new com.dravavo.app.common.interceptor.MessageProcessor();
    }

    @Override
    public BookingProvider getLoginStore() {
        return loginStore;
    }

    @Override
    public CarAnalytics getCarAnalytics() {
        return carAnalytics;
    }

    @Override
    public ActivityComponent activityComponent() {
        // A new sub-component on each call. As an inner class it reads the outer fields, so every
        // instance hands out the same shared objects.
        return new ActivityComponentImpl();
    }

    // The alerts screens' presenters and screen (Injection, unnamed.AppComponent,
    // unnamed.ActivityComponent): the inbox that MessageManager holds and its calls.

    @Override
    public void injectAlertsPresenter(AlertsPresenter presenter) {
        // A new use case over a new ConfigManager2 on each injection; the inbox is the shared
        // messageManager.
        presenter.notificationService = new UpdateNotificationsUseCase(new ConfigManager2(context), authManager);
        presenter.notificationInteractor = messageManager;
    }

    @Override
    public void inject(com.travel.app.alert.AlertListPresenter presenter) {
        // New LastViewedStore and use case on each injection. Session, tracker and feature flags
        // come from advisoryInjector, and the alerts come from messageManager.
        presenter.lastViewedStore = new unnamed.LastViewedStore(context);
        presenter.session = advisoryInjector.getSessionStore();
        presenter.tracker = advisoryInjector.getAnalytics();
        presenter.alertStore = messageManager;
        presenter.updateUseCase = new UpdateNotificationsUseCase(new ConfigManager2(context), authManager);
        presenter.tripRepository = tripManager;
        presenter.featureFlags = advisoryInjector.getAppConfig();
    }

    @Override
    public void inject(AlertsDetailsPresenter presenter) {
        presenter.tracker = advisoryInjector.getAnalytics();
        presenter.config = advisoryInjector.getSessionStore();
        presenter.alertStore = messageManager;
        presenter.updateNotificationsUseCase = new UpdateNotificationsUseCase(new ConfigManager2(context), authManager);
        // Preferences and UrlRouter are new on each injection.
        presenter.userPreferences = new Preferences(context);
        presenter.appConfig = advisoryInjector.getAppConfig();
        presenter.urlRouter = new UrlRouter();
    }

    @Override
    public void injectInto(AlertsDetailsActivity activity) {
        activity.router = new Router();
    }

    @Override
    public FragmentComponent fragmentComponent() {
        // Like activityComponent, a new sub-component on each call over the same instances.
        return new FragmentComponentImpl();
    }

    @Override
    public AuthManager getSession() {
        return authManager;
    }

    @Override
    public ServiceComponent getServiceComponent() {
        // A new service sub-component on each call, over the same shared instances.
        return new ServiceComponentImpl();
    }

    /**
     * The constructor reads only applicationModule from this.
     */
    public static final class Builder {
        public ApplicationModule applicationModule;
    }

    /**
     * Injects activities from the outer component's fields. Its overloads for subclasses run the
     * base overloads through a cast before setting their own fields.
     */
    private final class ActivityComponentImpl implements ActivityComponent {
        @Override
        public void inject(BaseActivity activity) {
            // Hands the shared cleanup, configuration, permission, image, broadcast, analytics and
            // auth instances to the BaseActivity members injector.
            BaseActivity_MembersInjector.injectMembers(activity, activityCleanup, configManager, permissionManager,
                    imageCache, broadcastManager, analyticsTracker, authManager);
        }

        @Override
        public void inject(BaseNavigationActivity activity) {
            // The cast selects the BaseActivity overload. Without it, Java would pick this same
            // overload again and recurse until the stack overflows.
            inject((BaseActivity) activity);
            activity.featureFlags = navigationConfig;
            activity.tripSearchState = tripSearchState;
            activity.sessionManager = sessionManager;
            activity.chatState = chatState;
            // The notification and cache controllers are new per activity; every other field here
            // gets a shared instance.
            activity.notificationsController = new notifications.NotificationsController(context);
            activity.cacheController = new cache.CacheController(context);
            activity.chatConfig = chatManager;
            activity.navigationState = navigationState;
            activity.lazyStateHolder = lazyStateHolder;
            activity.checkScheduler = appStateManager;
            activity.accountStore = accountStore;
            activity.searchHistory = searchHistory;
            activity.clientInfo = deviceInfo;
        }

        @Override
        public void inject(com.dravavo.app.helpcenter.chat.DravavoChatActivity activity) {
            // The cast runs the navigation and base steps first, then the chat screen gets its own
            // new navigator.
            inject((BaseNavigationActivity) activity);
            activity.interceptor = new routing.DestinationNavigator();
        }

        @Override
        public void inject(elrolia.cYYl96.wCJe34.bbNSD9.ApprovalActivity activity) {
            // Fills only deepLinkNavigator, with a new Navigator; no base step runs for this
            // screen.
            activity.deepLinkNavigator = getNavigator();
        }

        @Override
        public void inject(HomeActivity activity) {
            inject((BaseNavigationActivity) activity);
            activity.navigationHandler = new routing.DestinationNavigator();
        }

        @Override
        public void inject(com.dravavo.app.alert.AlertsActivity activity) {
            inject((BaseNavigationActivity) activity);
            activity.navigator = new routing.DestinationNavigator();
        }

        @Override
        public void inject(HotelSearchSuggestionsActivity activity) {
            // This screen gets only the BaseActivity step, then the shared location and places
            // managers.
            inject((BaseActivity) activity);
            activity.locationManager = locationManager;
            activity.placesManager = placesManager;
        }

        @Override
        public void inject(BaseTripSummaryActivity activity) {
            // Uses only its own members injector: the shared transitTracker, plus a new
            // ConfigStore and AuthTokenManager per injection.
            BaseTripSummaryActivity_MembersInjector.injectMembers(activity, transitTracker, new ConfigStore(context),
                    new AuthTokenManager(context));
        }

        @Override
        public void inject(TransitOptionsActivity activity) {
            // The shared locationManager and fragmentRequestManager, the latter wrapping the one
            // requestManager.
            TransitOptionsActivity_MembersInjector.injectMembers(activity, locationManager, fragmentRequestManager);
        }

        @Override
        public void inject(com.dravavo.app.flight.search.FlightLoadingActivity activity) {
            // The shared flightSearchManager is the one pricingManager was built on, so the
            // loading and pricing screens see one search.
            com.dravavo.app.flight.search.FlightLoadingActivity_MembersInjector.injectMembers(activity, flightSearchManager, eventLogger);
        }

        @Override
        public void inject(com.dravavo.app.flight.pricing.FlightPricingActivity activity) {
            com.dravavo.app.flight.pricing.FlightPricingActivity_MembersInjector.injectMembers(activity, pricingManager);
        }
    }

    private final class FragmentComponentImpl implements FragmentComponent {
        @Override
        public void inject(BaseFragment fragment) {
            // Every fragment gets the shared tracker, auth and broadcast instances, plus its own
            // new ConfigManager2.
            fragment.analytics = analyticsTracker;
            fragment.userManager = authManager;
            fragment.featureToggles = new ConfigManager2(context);
            fragment.receiverRegistry = broadcastManager;
        }

        @Override
        public void inject(CurrentTripListFragment fragment) {
            // The cast runs the BaseFragment step; calling inject(fragment) without it would
            // recurse into this overload.
            inject((BaseFragment) fragment);
            fragment.tripManager = tripManager;
        }

        @Override
        public void inject(PastTripListFragment fragment) {
            inject((BaseFragment) fragment);
            fragment.tripManager = tripManager;
        }

        @Override
        public void inject(com.dravavo.app.hotel.checkout.EUCheckoutTravelInfoFragment fragment) {
            inject((BaseFragment) fragment);
            // The same lazily made hotel store that the hotel presenters use.
            fragment.travelInfoManager = getHotelStore();
        }

        @Override
        public void inject(HotelSearchFragment fragment) {
            inject((BaseFragment) fragment);
            fragment.permissionManager = permissionManager;
            // A second new ConfigManager2, separate from the featureToggles one the base step set.
            fragment.configManager = new ConfigManager2(context);
            fragment.userManager = authManager;
        }

        @Override
        public void inject(AssistMeContactInfoFragment fragment) {
            inject((BaseFragment) fragment);
            // After the base step, its members injector adds the shared agentAssistManager.
            AssistMeContactInfoFragment_MembersInjector.injectMembers(fragment, agentAssistManager);
        }
    }

    private final class ServiceComponentImpl implements ServiceComponent {
        @Override
        public void inject(GoogleCloudMessagingService service) {
            // Services get their shared instances through their members injectors; nothing is made
            // per service here.
            GoogleCloudMessagingService_MembersInjector.injectMembers(service, broadcastManager, sessionManager, analyticsTracker);
        }

        @Override
        public void inject(NotificationRegistrationIntentService service) {
            NotificationRegistrationIntentService_MembersInjector.injectMembers(service, sessionManager, requestManager);
        }

        @Override
        public void inject(WearDataService service) {
            // The wear data and message update services get the same trip, config, analytics and
            // agent assist instances that the activities see.
            WearDataService_MembersInjector.injectMembers(service, tripManager, configManager, broadcastManager,
                    analyticsManager, agentAssistManager, messageManager);
        }

        @Override
        public void inject(MessageUpdateService service) {
            MessageUpdateService_MembersInjector.injectMembers(service, tripManager, authManager, configManager,
                    agentAssistManager, analyticsManager);
        }
    }
}
