/*
 * Assembles the application's object graph from one AppModule. Builder collects the module, and
 * AppComponentImpl turns it into provider fields through three initialize methods run in a fixed
 * order, where each factory receives the module and the providers assigned before it. Objects are
 * handed out by the component's accessors or by injector classes for presenters, views, services,
 * activities and fragments, whose injectX methods assign fields on an object passed in. Every
 * injector reads the provider fields of the one component that created it. The config manager
 * starts as a delegate and is bound partway through, because its own factory depends on providers
 * that already hold it.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

import com.dravavo.app.activity.login.mfa.MFASendOTPViewModel;
import com.dravavo.app.activity.login.mfa.MFAVerifyOTPViewModel;
import com.dravavo.app.common.interceptor.AppUrlHandler;
import com.dravavo.app.common.interceptor.Navigator;
import com.dravavo.app.connection.request.RequestLogger;
import com.dravavo.app.flight.search.meetings.MeetingsViewModel;
import com.dravavo.app.helpcenter.assistme.AssistMeActivity;
import com.dravavo.app.helpcenter.assistme.AssistMeViewModel;
import com.dravavo.app.helpcenter.assistme.CallBackActivity;
import com.dravavo.app.hotel.model.request.HotelService;
import com.dravavo.app.hotel.model.request.HotelService_Factory;
import com.dravavo.app.notification.FirebaseCloudMessagingService;
import com.dravavo.app.rail.details.RailDetailsPresenter;
import com.dravavo.app.rail.model.api.RailService;
import com.dravavo.app.service.SyncTokenJobService;
import com.dravavo.app.triprefresh.details.TripRefreshItemDetailsActivity;
import com.dravavo.app.triprefresh.details.TripRefreshItemDetailsViewModel;
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity;
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryViewModel;
import com.dravavo.app.trips.model.api.BermudaService;
import com.dravavo.app.trips.model.api.ConfermaService;
import com.dravavo.app.trips.model.api.EUWebsiteService;
import com.dravavo.app.trips.model.api.HotelConversationService;
import com.dravavo.app.trips.model.api.ReceiptService;
import com.dravavo.app.trips.model.api.TransitService;
import com.dravavo.app.trips.model.api.TripService;
import com.dravavo.app.trips.sharedtrip.SharedTripActivity2;

import renteLio.n1spo6.me9bK9.aLglM6.SearchFormActivity;
import renteLio.n1spo6.me9bK9.aLglM6.SearchFormPresenter;
import com.travel.app.trips.transit.TransitLocationSuggestionsActivity;
import com.travel.app.trips.transit.TransitOptionsPresenter;
import app.ui.feature.trips.transit.TransitActivity;
import app.ui.feature.trips.transit.TransitOptionsActivity;
import renteLio.n1spo6.me9bK9.c4Zav7.nKa9r7.ConfermaPresenter;
import renteLio.n1spo6.me9bK9.c4Zav7.oQ3b78.TripEventDetailsPresenter;
import renteLio.n1spo6.me9bK9.c4Zav7.scbUm2.TripSummaryActivity;
import renteLio.n1spo6.me9bK9.c4Zav7.scbUm2.TripSummaryPresenter;
import renteLio.n1spo6.me9bK9.c4Zav7.scbUm2.TripSummaryTransitPresenter;
import renteLio.n1spo6.me9bK9.c4Zav7.scbUm2.fjsfi9.HotelConversationPresenter;
import renteLio.n1spo6.me9bK9.c4Zav7.scbUm2.fjsfi9.TripActionPresenter;
import app.ui.feature.trips.summary.TripOverviewActivity;
import renteLio.n1spo6.me9bK9.c4Zav7.scbUm2.xJsNK2.UnbookedItemNACheckoutPresenter;
import renteLio.n1spo6.me9bK9.c4Zav7.scbUm2.xJsNK2.UnbookedItemPresenter;
import app.trip.routing.TripRoutingPresenter;
import app.calendar.presenter.RailLoadingPresenter;
import app.calendar.presenter.RailSearchPresenter;
import app.ui.feature.rail.search.RailSearchFormPresenter;
import renteLio.n1spo6.me9bK9.d7t0A6.d4IXH3.RailResultsPresenter;
import renteLio.n1spo6.me9bK9.eYcv93.aLglM6.FlightCutoverActivity;
import renteLio.n1spo6.me9bK9.eYcv93.aLglM6.FlightCutoverPresenter;
import renteLio.n1spo6.me9bK9.eYcv93.aLglM6.FlightRecommendationsPresenter;
import renteLio.n1spo6.me9bK9.eYcv93.aLglM6.FlightSearchFormPresenter;
import renteLio.n1spo6.me9bK9.eYcv93.aLglM6.FlightSearchPresenter;
import app.flight.creditlist.AirlineCreditListPresenter;
import renteLio.n1spo6.me9bK9.eYcv93.aLglM6.FlightSearchFormFragment;
import app.ui.feature.flight.search.FlightOptionsPresenter;
import renteLio.n1spo6.me9bK9.efYR44.ExpenseLandingActivity;
import renteLio.n1spo6.me9bK9.efYR44.ExpenseListActivity;
import renteLio.n1spo6.me9bK9.efYR44.ExpenseListViewModel;
import app.ui.feature.analytics.AnalyticsPresenter;
import app.checkout.cutback.BaseGlobalCheckoutActivity;
import app.checkout.cutback.CheckoutCutbackPresenter;
import app.checkout.cutback.CutoverPresenter;
import app.checkout.cutback.WebCutoverActivity;
import travelapp.ui.screens.booking.BookingConfirmationActivity;
import travelapp.ui.screens.booking.BookingConfirmationPresenter;
import app.bermuda.presenters.BermudaPunchoutPresenter;
import renteLio.n1spo6.me9bK9.klQgT6.AlertListFragment;
import renteLio.n1spo6.me9bK9.klQgT6.AlertListPresenter;
import renteLio.n1spo6.me9bK9.klQgT6.AlertsActivity;
import renteLio.n1spo6.me9bK9.klQgT6.AlertsDetailsActivity;
import renteLio.n1spo6.me9bK9.klQgT6.AlertsDetailsPresenter;
import renteLio.n1spo6.me9bK9.klQgT6.AlertsPresenter;
import app.car.presenters.CarCalendarPresenter;
import app.car.presenters.CarLoadingPresenter;
import app.car.presenters.CarSearchPresenter;
import app.ui.feature.car.model.api.CarService;
import app.ui.feature.car.model.api.CarService_Factory;
import renteLio.n1spo6.me9bK9.lArk35.oQ3b78.CarDetailsPresenter;
import app.ui.feature.approval.ApprovalActivity;
import app.ui.feature.approval.ApprovalCutoverPresenter;
import app.zalrano.viewmodel.ZalraNoActivity;
import app.zalrano.viewmodel.ZalraNoViewModel;
import renteLio.n1spo6.me9bK9.mr9lv1.AdvisoryBannerPresenter;
import renteLio.n1spo6.me9bK9.mr9lv1.AdvisoryPresenter;
import renteLio.n1spo6.me9bK9.mr9lv1.GenericCutoverActivity;
import renteLio.n1spo6.me9bK9.mr9lv1.GenericCutoverPresenter;
import renteLio.n1spo6.me9bK9.mr9lv1.TravelAdvisoryDetailsPresenter;
import renteLio.n1spo6.me9bK9.mr9lv1.TravelAdvisoryListPresenter;
import renteLio.n1spo6.me9bK9.mr9lv1.TravelerMessageDetailsPresenter;
import renteLio.n1spo6.me9bK9.mr9lv1.TravelerMessageListPresenter;
import app.ui.feature.feedback.FeedbackPresenter;
import app.ui.feature.chat.view.DravavoChatActivity;
import app.ui.feature.hotel.search.HotelLoadingActivity;
import app.ui.feature.hotel.search.HotelLoadingPresenter;
import app.ui.feature.hotel.search.HotelSearchPresenter;
import renteLio.n1spo6.me9bK9.rHq1v2.d4IXH3.FilterFragment;
import renteLio.n1spo6.me9bK9.rHq1v2.d4IXH3.HotelResultsActivity;
import renteLio.n1spo6.me9bK9.rHq1v2.d4IXH3.HotelResultsPresenter;
import renteLio.n1spo6.me9bK9.rHq1v2.d4IXH3.MapResultsFragment;
import app.hotel.checkout.HotelCheckoutRoutingPresenter;
import app.hotel.checkout.HotelDetailsPresenter;
import app.ui.feature.hotel.details.overview.HotelOverviewFragment;
import app.hotel.details.room.presenter.HotelRoomListPresenter;
import app.hotel.details.room.presenter.RoomListFragment;
import app.hotel.details.room.presenter.HotelRoomDetailsFragment;
import app.trip.refresh.TripRefreshListActivity;
import app.ui.feature.triprefresh.list.TripRefreshListViewModel;
import renteLio.n1spo6.me9bK9.wLk2C5.HomeActivity;
import renteLio.n1spo6.me9bK9.wLk2C5.HomeViewModel;
import app.ui.feature.base.AppLaunchHandler;
import renteLio.n1spo6.me9bK9.y673T3.BaseActivity;
import renteLio.n1spo6.me9bK9.y673T3.BaseDrawerActivity;
import renteLio.n1spo6.me9bK9.y673T3.BottomNavigationPresenter;
import renteLio.n1spo6.me9bK9.y673T3.CancelConfirmationActivity;
import renteLio.n1spo6.me9bK9.y673T3.CancelConfirmationPresenter;
import renteLio.n1spo6.me9bK9.y673T3.ChangeConfirmationActivity;
import renteLio.n1spo6.me9bK9.y673T3.ChangeConfirmationPresenter;
import renteLio.n1spo6.me9bK9.y673T3.DeepLinkRouterPresenter;
import app.ui.feature.base.ItineraryPresenter;
import renteLio.n1spo6.me9bK9.y673T3.NavigationDrawerPresenter;
import app.ui.feature.base.SettingsActivity;
import app.ui.feature.base.login.BaseLoginPresenter;
import app.ui.feature.base.login.ForgotPasswordPresenter;
import app.ui.feature.base.login.LoginPresenter;
import app.login.sso.vanity.SSOIdentificationPresenter;
import app.login.sso.vanity.SSOVanityUrlPresenter;

/**
 * Holds no state of its own. builder() is the only way shown to reach an AppComponentImpl, and the
 * nested classes do all the wiring.
 */
@GeneratedComponent
public final class DaggerAppComponent {

    /**
     * Returns a new Builder on every call, so two callers never share a half-configured module.
     * Nothing here caches the component that the builder later produces.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the single AppModule the component needs before any provider exists. The field is
     * public, so code that assigns appModule directly skips the null check done by
     * appModule(AppModule).
     */
    public static final class Builder {

        public AppModule appModule;

        public Builder() {
        }

        /**
         * Objects.requireNonNull throws NullPointerException on a null module before anything is
         * stored, so the field keeps its previous value on failure. It returns this for chaining,
         * as in builder().appModule(m).build(). Calling it twice keeps only the last module.
         */
        public Builder appModule(AppModule module) {
            Objects.requireNonNull(module);
            appModule = module;
            return this;
        }

        /**
         * Hands appModule and its class to BuilderRequirements.check before any provider is built.
         * Each call creates a fresh AppComponentImpl with its own provider fields, so calling
         * build() twice on one Builder gives two components that share the module object but none
         * of the providers.
         */
        public AppComponent build() {
            BuilderRequirements.check(appModule, AppModule.class);
            return new AppComponentImpl(appModule);
        }
    }

    /**
     * Owns every provider field the injectors read. The fields are public and non-final, yet in
     * the code shown they are written only during construction. Each factory is handed the fields
     * assigned before it, so the order of the assignments inside the initialize methods is the
     * dependency order of the graph.
     */
    public static final class AppComponentImpl implements AppComponent {

        /**
         * Built from the module alone, which is why it can be the very first assignment. Nothing
         * else in initialize reads it, but the advisory provider factory in initialize3 and
         * several presenters and activities do.
         */
        public Provider<AdvisoryRepository> advisoryRepositoryProvider;

        /**
         * Unlike most fields, this factory is not wrapped in ScopedProvider.of. Nearly every other
         * factory takes it, so it must be assigned before all of them.
         */
        public Provider<Context> contextProvider;

        public Provider<Broadcaster> broadcasterProvider;

        public Provider<UserSession> userSessionProvider;

        public Provider<RequestLogger> requestLoggerProvider;

        public Provider<ProfileRepository> profileRepositoryProvider;

        public Provider<ExperimentLoader> experimentLoaderProvider;

        public Provider<ExperimentStore> experimentStoreProvider;

        public Provider<LocalStore> localStoreProvider;

        public Provider<ItineraryRepository> itineraryRepositoryProvider;

        public Provider<PreferenceStore> preferenceStoreProvider;

        /**
         * Holds the provider of the DispatcherProvider type. Presenters and view models that run
         * work on dispatchers read it directly. Several factories also take it: subscription,
         * string resolver, rail, MFA, advisory and destination images.
         */
        public Provider<DispatcherProvider> dispatcherProviderProvider;

        public Provider<DeviceInfo3> deviceInfoProvider;

        /**
         * Feeds almost every network-facing factory and several build methods. It is assigned
         * after itineraryRepositoryProvider and deviceInfoProvider because its factory takes both.
         */
        public Provider<ApiClientFactory> apiClientFactoryProvider;

        public Provider<ProductDefaults> productDefaultsProvider;

        public Provider<ConfigService> configServiceProvider;

        public Provider<ProductSettings> productSettingsProvider;

        /**
         * Typed as the nested ConfigManager.ConfigCache. In the code shown, its only consumer is
         * ConfigManagerFactory at the point where the config manager delegate is bound.
         */
        public Provider<ConfigManager.ConfigCache> configCacheProvider;

        /**
         * Keeps the same DelegatingProvider object for the component's whole life. Its real
         * factory is attached later through DelegatingProvider.setDelegate, so every reader of
         * this field holds the delegate wrapper rather than the ConfigManagerFactory itself.
         */
        public Provider<ConfigManager> configManagerProvider;

        /**
         * Left unwrapped. CompanyService, PaymentService and CurrencyFormatter factories take it.
         * The subscriptionRepository() accessor ignores this field and asks the module each time
         * instead.
         */
        public Provider<SubscriptionRepository> subscriptionRepositoryProvider;

        public Provider<CompanyStore> companyStoreProvider;

        public Provider<CompanyService> companyServiceProvider;

        /**
         * Left unwrapped. Its only reader in the code shown is UserAccountServiceFactory. The
         * userAccountApi() accessor goes to the module directly instead of using it.
         */
        public Provider<UserAccountApi> userAccountApiProvider;

        public Provider<UserAccountCache> userAccountCacheProvider;

        public Provider<UserAccountService> userAccountServiceProvider;

        public Provider<SharedTripService> sharedTripServiceProvider;

        public Provider<ExpiringBooleanPreference> expiringBooleanPreferenceProvider;

        public Provider<ProfilePreferences> profilePreferencesProvider;

        public Provider<StringResolver2> stringResolverProvider;

        public Provider<EventLogger2> eventLoggerProvider;

        public Provider<PaymentService> paymentServiceProvider;

        public Provider<AppUrlHandler> appUrlHandlerProvider;

        public Provider<AnalyticsTracker> analyticsTrackerProvider;

        public Provider<NavigationHelper> navigationHelperProvider;

        public Provider<NavigationController2> navigationControllerProvider;

        public Provider<LoginService> loginServiceProvider;

        public Provider<HotelCache> hotelCacheProvider;

        public Provider<HotelPreferences> hotelPreferencesProvider;

        /**
         * Made by HotelService_Factory.create and not wrapped. TrackingServiceFactory is its only
         * reader. Presenters that need a HotelService get one from buildHotelService, which
         * constructs a new object on every call.
         */
        public Provider<HotelService> hotelServiceProvider;

        public Provider<TrackingService> trackingServiceProvider;

        public Provider<FeatureGate> featureGateProvider;

        public Provider<SearchHistory> searchHistoryProvider;

        public Provider<TripService> tripServiceProvider;

        public Provider<TripsManager> tripsManagerProvider;

        public Provider<SessionStore> sessionStoreProvider;

        public Provider<LocaleSettings> localeSettingsProvider;

        public Provider<CarDetailsHolder> carDetailsHolderProvider;

        public Provider<ResultsHolder> resultsHolderProvider;

        public Provider<TripRefreshState> tripRefreshStateProvider;

        public Provider<SearchState> searchStateProvider;

        public Provider<CurrencyFormatter> currencyFormatterProvider;

        public Provider<DialogFactory> dialogFactoryProvider;

        public Provider<DelayProvider> delayProviderProvider;

        public Provider<AppConfig> appConfigProvider;

        public Provider<SettingsStore> settingsStoreProvider;

        public Provider<CarService> carServiceProvider;

        public Provider<AppRating> appRatingProvider;

        public Provider<LocationService> locationServiceProvider;

        public Provider<RailService> railServiceProvider;

        public Provider<BermudaService> bermudaServiceProvider;

        public Provider<MfaService> mfaServiceProvider;

        public Provider<AlertsService> alertsServiceProvider;

        public Provider<AdvisoryApi> advisoryApiProvider;

        public Provider<MessageApi> messageApiProvider;

        public Provider<AdvisoryProvider> advisoryProviderProvider;

        public Provider<HotelLoadingService> hotelLoadingServiceProvider;

        public Provider<TravelPolicy> travelPolicyProvider;

        public Provider<TransitService> transitServiceProvider;

        public Provider<ImageLoader> imageLoaderProvider;

        /**
         * Always refers to this instance. The injector constructors receive it, so every injector
         * created from this component reads the same provider fields.
         */
        public final AppComponentImpl self = this;

        /**
         * Kept so that build methods and provideWebSession calls can reach the module at injection
         * time, long after construction has finished.
         */
        public final AppModule appModule;

        /**
         * Stores the module first and then runs the three initialize steps. Their order is
         * required: initialize2 and initialize3 read fields written by earlier steps. A field read
         * before it is assigned is still null, and that null would be passed silently into a
         * factory. For example, running initialize2 first would give SharedTripServiceFactory a
         * null apiClientFactoryProvider.
         */
        public AppComponentImpl(AppModule module) {
            this.appModule = module;
            initialize(module);
            initialize2(module);
            initialize3(module);
        }

        /**
         * Lets code that holds only a component reference reach the module. It returns the same
         * object that was given to Builder.appModule.
         */
        public static AppModule appModuleOf(AppComponentImpl component) {
            return component.appModule;
        }

        /**
         * Builds the base layer: context, broadcasting, session, logging, storage, experiments,
         * the itinerary repository, device info and the API client factory. Then it builds the
         * consumers of those that also take the config manager while it is still an unbound
         * delegate. Inside the method, each line may use only fields assigned above it.
         */
        public final void initialize(AppModule is) {
            this.advisoryRepositoryProvider = ScopedProvider.of(new AdvisoryRepositoryFactory(is));
            // Every get() goes straight to ContextFactory. buildFeatureToggles and buildLogger
            // skip this field and call ContextFactory.provideContext(appModule) themselves.
            this.contextProvider = new ContextFactory(is);
            // Needs only the context, so it follows contextProvider directly.
            // itineraryRepositoryProvider and many later factories and injectors take it.
            this.broadcasterProvider = ScopedProvider.of(new BroadcasterFactory(contextProvider));
            this.userSessionProvider = ScopedProvider.of(new UserSessionFactory(is, contextProvider));
            this.requestLoggerProvider = ScopedProvider.of(new RequestLoggerFactory(is, contextProvider));
            // Takes requestLoggerProvider from the line above. Swapping the two lines would hand
            // ProfileRepositoryFactory a null requestLoggerProvider.
            this.profileRepositoryProvider = ScopedProvider.of(new ProfileRepositoryFactory(contextProvider, requestLoggerProvider));
            this.experimentLoaderProvider = ScopedProvider.of(new ExperimentLoaderFactory(contextProvider));
            // Needs experimentLoaderProvider from the line above. Both the itinerary repository
            // and ConfigServiceFactory take the result.
            this.experimentStoreProvider = ScopedProvider.of(new ExperimentStoreFactory(is, experimentLoaderProvider));
            this.localStoreProvider = ScopedProvider.of(new LocalStoreFactory(is, contextProvider));
            // Takes seven earlier providers: context, broadcaster, user session, profile
            // repository, experiment store, request logger and local store. All of them are
            // assigned on the lines above, which is why this line comes after localStoreProvider.
            // It is the most widely read field: later factories and most injectors take it.
            this.itineraryRepositoryProvider = ScopedProvider.of(new ItineraryRepositoryFactory(is, contextProvider, broadcasterProvider, userSessionProvider, profileRepositoryProvider, experimentStoreProvider, requestLoggerProvider, localStoreProvider));
            // Needs itineraryRepositoryProvider, so it must follow it. StringResolver,
            // FeatureGate, SearchHistory, TripsManager and TravelPolicy factories take this store
            // later.
            this.preferenceStoreProvider = ScopedProvider.of(new PreferenceStoreFactory(contextProvider, itineraryRepositoryProvider));
            this.dispatcherProviderProvider = ScopedProvider.of(new DispatcherProviderFactory(is));
            // DeviceInfoFactory needs itineraryRepositoryProvider, and ApiClientFactoryFactory on
            // the next line needs both that and deviceInfoProvider. Swapping these two lines would
            // pass a null deviceInfoProvider to ApiClientFactoryFactory.
            this.deviceInfoProvider = ScopedProvider.of(new DeviceInfoFactory(is, itineraryRepositoryProvider));
            this.apiClientFactoryProvider = ScopedProvider.of(new ApiClientFactoryFactory(is, contextProvider, itineraryRepositoryProvider, deviceInfoProvider));
            // Left unwrapped. ProductSettingsFactory, two lines below, is its only reader.
            this.productDefaultsProvider = new ProductDefaultsFactory(contextProvider);
            // Takes apiClientFactoryProvider and experimentStoreProvider but not
            // configManagerProvider, so it can be built before the delegate exists.
            // ConfigManagerFactory consumes it later.
            this.configServiceProvider = ScopedProvider.of(new ConfigServiceFactory(is, apiClientFactoryProvider, experimentStoreProvider));
            // Combines five earlier providers, including configServiceProvider from the line
            // above. The config manager, session store, several presenters and two activities read
            // it.
            this.productSettingsProvider = ScopedProvider.of(new ProductSettingsFactory(broadcasterProvider, contextProvider, productDefaultsProvider, configServiceProvider, itineraryRepositoryProvider));
            this.configCacheProvider = ScopedProvider.of(new ConfigCacheFactory(contextProvider));
            // The config manager is needed by providers built before it, so it starts as a delegate.
            this.configManagerProvider = new DelegatingProvider<>();
            // Receives configManagerProvider before its target is set in initialize2. It is one
            // link of the cycle that makes the late binding necessary: CompanyServiceFactory below
            // takes this provider, and ConfigManagerFactory takes companyServiceProvider.
            this.subscriptionRepositoryProvider = new SubscriptionRepositoryFactory(is, apiClientFactoryProvider, configManagerProvider, dispatcherProviderProvider);
            this.companyStoreProvider = new CompanyStoreFactory(contextProvider);
            // Built from subscriptionRepositoryProvider and companyStoreProvider, so it follows
            // both. It is a direct input of ConfigManagerFactory.
            this.companyServiceProvider = ScopedProvider.of(new CompanyServiceFactory(is, subscriptionRepositoryProvider, companyStoreProvider));
            // A second link of the cycle: this API provider holds the delegate,
            // userAccountServiceProvider takes it two lines down, and ConfigManagerFactory takes
            // userAccountServiceProvider.
            this.userAccountApiProvider = new UserAccountApiFactory(is, apiClientFactoryProvider, configManagerProvider);
            this.userAccountCacheProvider = new UserAccountCacheFactory(contextProvider);
            // Must follow both userAccountApiProvider and userAccountCacheProvider. It is a direct
            // input of ConfigManagerFactory and is also injected into login-related presenters.
            this.userAccountServiceProvider = ScopedProvider.of(new UserAccountServiceFactory(is, userAccountApiProvider, userAccountCacheProvider));
        }

        /**
         * Binds the config manager and builds the services that rely on it: string resolution,
         * event logging, payments, analytics, navigation, login, hotel tracking, feature gating,
         * search history, trips and session storage. It relies on every field written by
         * initialize.
         */
        public final void initialize2(AppModule is) {
            // The third link of the cycle: this factory holds the delegate, and
            // profilePreferencesProvider on the following line takes it. The module-backed
            // buildSharedTripService does not use this field.
            this.sharedTripServiceProvider = new SharedTripServiceFactory(is, apiClientFactoryProvider, configManagerProvider);
            this.expiringBooleanPreferenceProvider = new ExpiringBooleanPreferenceFactory(contextProvider);
            // Must be assigned before the delegate is bound, since ConfigManagerFactory takes it
            // as its last argument.
            this.profilePreferencesProvider = ScopedProvider.of(new ProfilePreferencesFactory(is, sharedTripServiceProvider, expiringBooleanPreferenceProvider));
            // Binds the real config manager factory, wrapped in ScopedProvider.of, to the delegate
            // made in initialize. Its twelve inputs include companyServiceProvider,
            // userAccountServiceProvider and profilePreferencesProvider, each built from a
            // provider that holds configManagerProvider. The graph is therefore a cycle, for
            // example configManager to companyService to subscriptionRepository to configManager.
            // Every earlier holder shares this one delegate object, so they all reach this factory
            // once it is set. Moving the line above the profilePreferencesProvider assignment
            // would pass null.
            DelegatingProvider.setDelegate(configManagerProvider, ScopedProvider.of(new ConfigManagerFactory(is, contextProvider, itineraryRepositoryProvider, productSettingsProvider, configServiceProvider, configCacheProvider, broadcasterProvider, experimentStoreProvider, deviceInfoProvider, companyServiceProvider, userAccountServiceProvider, profilePreferencesProvider)));
            // Takes eight inputs, ending with the now-bound configManagerProvider. Activities
            // receive it as stringResolver, and some also receive it as textResolver.
            this.stringResolverProvider = ScopedProvider.of(new StringResolverFactory(is, contextProvider, preferenceStoreProvider, itineraryRepositoryProvider, broadcasterProvider, dispatcherProviderProvider, apiClientFactoryProvider, configManagerProvider));
            // Needs only the context. It is built here because AnalyticsTrackerFactory, three
            // lines down, takes it.
            this.eventLoggerProvider = ScopedProvider.of(new EventLoggerFactory(contextProvider));
            // Takes the unwrapped subscriptionRepositoryProvider and localStoreProvider. Both
            // analytics and login factories need it, so it must come before them.
            this.paymentServiceProvider = ScopedProvider.of(new PaymentServiceFactory(is, subscriptionRepositoryProvider, localStoreProvider));
            // Depends only on the config manager. The analytics tracker, several presenters,
            // DravavoChatActivity and every ActionMapper2 made by actionMapper() read it.
            this.appUrlHandlerProvider = ScopedProvider.of(new AppUrlHandlerFactory(configManagerProvider));
            // Needs eventLoggerProvider, paymentServiceProvider and appUrlHandlerProvider from the
            // three lines above, plus four earlier fields. Almost every injector assigns the
            // result, so a failure in this factory would surface in nearly every screen.
            this.analyticsTrackerProvider = ScopedProvider.of(new AnalyticsTrackerFactory(contextProvider, eventLoggerProvider, itineraryRepositoryProvider, configManagerProvider, paymentServiceProvider, broadcasterProvider, deviceInfoProvider, appUrlHandlerProvider));
            // Left unwrapped and read only by NavigationControllerFactory on the next line.
            this.navigationHelperProvider = new NavigationHelperFactory(contextProvider);
            // Follows both analyticsTrackerProvider and navigationHelperProvider because it takes
            // them. DialogFactoryFactory in initialize3 takes the result.
            this.navigationControllerProvider = ScopedProvider.of(new NavigationControllerFactory(is, itineraryRepositoryProvider, analyticsTrackerProvider, navigationHelperProvider, configServiceProvider));
            // Takes paymentServiceProvider and deviceInfoProvider along with the API client
            // factory and config manager. Login, forgot-password, SSO and drawer presenters read
            // it.
            this.loginServiceProvider = ScopedProvider.of(new LoginServiceFactory(is, apiClientFactoryProvider, configManagerProvider, contextProvider, deviceInfoProvider, paymentServiceProvider));
            // This cache and the hotel preferences on the next line are unwrapped, and
            // TrackingServiceFactory is their only reader.
            this.hotelCacheProvider = new HotelCacheFactory(contextProvider);
            this.hotelPreferencesProvider = new HotelPreferencesFactory(contextProvider);
            this.hotelServiceProvider = HotelService_Factory.create(apiClientFactoryProvider, configManagerProvider);
            // Must follow the three hotel providers above it. The result reaches hotel presenters,
            // hotel fragments, TripCardView and most activities.
            this.trackingServiceProvider = ScopedProvider.of(new TrackingServiceFactory(is, hotelCacheProvider, hotelPreferencesProvider, hotelServiceProvider));
            // Takes the broadcaster, itinerary repository, preference store, API client factory
            // and config manager. The alert presenters, deep-link router, HomeActivity, the push
            // service and AppLaunchHandler read it.
            this.featureGateProvider = ScopedProvider.of(new FeatureGateFactory(broadcasterProvider, itineraryRepositoryProvider, preferenceStoreProvider, apiClientFactoryProvider, configManagerProvider));
            // Needs itineraryRepositoryProvider, broadcasterProvider and preferenceStoreProvider.
            // TravelPolicyFactory in initialize3 takes it.
            this.searchHistoryProvider = ScopedProvider.of(new SearchHistoryFactory(itineraryRepositoryProvider, broadcasterProvider, preferenceStoreProvider));
            // Must precede tripsManagerProvider, which takes it as its last argument.
            this.tripServiceProvider = ScopedProvider.of(new TripServiceFactory(is, contextProvider, apiClientFactoryProvider, configManagerProvider, deviceInfoProvider));
            // Takes nine inputs, including analyticsTrackerProvider and tripServiceProvider, so it
            // must follow both.
            this.tripsManagerProvider = ScopedProvider.of(new TripsManagerFactory(contextProvider, itineraryRepositoryProvider, broadcasterProvider, preferenceStoreProvider, profileRepositoryProvider, configManagerProvider, analyticsTrackerProvider, userSessionProvider, tripServiceProvider));
            // Combines productSettingsProvider with the config manager and itinerary repository.
            // Only the activity injections read it.
            this.sessionStoreProvider = ScopedProvider.of(new SessionStoreFactory(contextProvider, broadcasterProvider, productSettingsProvider, configManagerProvider, itineraryRepositoryProvider));
            this.localeSettingsProvider = ScopedProvider.of(new LocaleSettingsFactory(is, contextProvider, configManagerProvider));
            // This holder and the next two need only the module, so their place in the order is
            // free. CarDetailsHolder is shared by CarDetailsPresenter and CarResultsViewModel.
            this.carDetailsHolderProvider = ScopedProvider.of(new CarDetailsHolderFactory(is));
            this.resultsHolderProvider = ScopedProvider.of(new ResultsHolderFactory(is));
            this.tripRefreshStateProvider = ScopedProvider.of(new TripRefreshStateFactory(is));
        }

        /**
         * Builds the remaining services: formatting, dialogs, delays, app config, settings, car,
         * rating, location, rail, Bermuda, MFA, alerts, advisories, hotel loading, travel policy,
         * transit and images. Several lines here read fields from both earlier steps, so this call
         * must stay last.
         */
        public final void initialize3(AppModule is) {
            this.searchStateProvider = ScopedProvider.of(new SearchStateFactory(is));
            // Takes the unwrapped subscriptionRepositoryProvider. Flight search forms, airline
            // credit lists, view models and every full activity injection read the result.
            this.currencyFormatterProvider = ScopedProvider.of(new CurrencyFormatterFactory(is, subscriptionRepositoryProvider));
            // Needs navigationControllerProvider from initialize2, one reason this step must run
            // after it.
            this.dialogFactoryProvider = ScopedProvider.of(new DialogFactoryFactory(contextProvider, configManagerProvider, navigationControllerProvider, apiClientFactoryProvider));
            this.delayProviderProvider = ScopedProvider.of(new DelayProviderFactory(is));
            // Must precede advisoryProviderProvider, which takes it as its last input.
            this.appConfigProvider = ScopedProvider.of(new AppConfigFactory(is, contextProvider));
            this.settingsStoreProvider = ScopedProvider.of(new SettingsStoreFactory(is));
            // Unlike hotelServiceProvider, this CarService_Factory result is wrapped in
            // ScopedProvider.of. Car presenters and CarResultsViewModel read it.
            this.carServiceProvider = ScopedProvider.of(CarService_Factory.create(apiClientFactoryProvider, configManagerProvider));
            this.appRatingProvider = ScopedProvider.of(new AppRatingFactory(contextProvider));
            this.locationServiceProvider = ScopedProvider.of(new LocationServiceFactory(apiClientFactoryProvider, configManagerProvider));
            this.railServiceProvider = ScopedProvider.of(new RailServiceFactory(is, apiClientFactoryProvider, configManagerProvider, dispatcherProviderProvider));
            // Takes analyticsTrackerProvider from initialize2 in addition to network, itinerary
            // and device inputs.
            this.bermudaServiceProvider = ScopedProvider.of(new BermudaServiceFactory(is, apiClientFactoryProvider, configManagerProvider, itineraryRepositoryProvider, deviceInfoProvider, analyticsTrackerProvider));
            this.mfaServiceProvider = ScopedProvider.of(new MfaServiceFactory(apiClientFactoryProvider, configManagerProvider, dispatcherProviderProvider, deviceInfoProvider, contextProvider));
            this.alertsServiceProvider = ScopedProvider.of(new AlertsServiceFactory(apiClientFactoryProvider, configManagerProvider));
            // The advisory API here and the message API on the next line must both come before
            // advisoryProviderProvider, which takes them.
            this.advisoryApiProvider = ScopedProvider.of(new AdvisoryApiFactory(is, apiClientFactoryProvider, configManagerProvider));
            this.messageApiProvider = ScopedProvider.of(new MessageApiFactory(is, apiClientFactoryProvider, configManagerProvider));
            // Combines nine providers, including the advisory repository built first in initialize
            // and app config from above. Loading, results and summary presenters read it.
            this.advisoryProviderProvider = ScopedProvider.of(new AdvisoryProviderFactory(is, advisoryRepositoryProvider, advisoryApiProvider, messageApiProvider, dispatcherProviderProvider, deviceInfoProvider, itineraryRepositoryProvider, configManagerProvider, appConfigProvider));
            this.hotelLoadingServiceProvider = ScopedProvider.of(new HotelLoadingServiceFactory(apiClientFactoryProvider, configManagerProvider));
            // Takes profileRepositoryProvider, searchHistoryProvider and preferenceStoreProvider.
            // HotelLoadingPresenter is its only reader here.
            this.travelPolicyProvider = ScopedProvider.of(new TravelPolicyFactory(profileRepositoryProvider, searchHistoryProvider, preferenceStoreProvider));
            this.transitServiceProvider = ScopedProvider.of(new TransitServiceFactory(is, apiClientFactoryProvider, configManagerProvider));
            // buildDestinationImageService is the only code shown that reads this field.
            this.imageLoaderProvider = ScopedProvider.of(new ImageLoaderFactory(is, contextProvider));
        }

        /**
         * Asks the module for FeatureToggles on every call. It fetches the context through the
         * static ContextFactory.provideContext instead of contextProvider. AlertListPresenter is
         * the only caller shown.
         */
        public FeatureToggles buildFeatureToggles() {
            return appModule.provideFeatureToggles(ContextFactory.provideContext(appModule));
        }

        /**
         * Calls the module on each use with the current API client factory and config manager.
         * ConfermaPresenter gets its service this way.
         */
        public ConfermaService buildConfermaService() {
            return appModule.provideConfermaService(apiClientFactoryProvider.get(), configManagerProvider.get());
        }

        /**
         * Module-backed like the other build methods. UnbookedItemPresenter is the caller shown.
         */
        public EUWebsiteService buildEuWebsiteService() {
            return appModule.provideEuWebsiteService(apiClientFactoryProvider.get(), configManagerProvider.get());
        }

        /**
         * Goes to the module, not sharedTripServiceProvider, so SharedTripViewModel receives
         * whatever provideSharedTripService returns at that moment.
         */
        public SharedTripService buildSharedTripService() {
            return appModule.provideSharedTripService(apiClientFactoryProvider.get(), configManagerProvider.get());
        }

        /**
         * Combines the itinerary repository with app rating. BookingConfirmationPresenter and
         * HomeViewModel receive the result.
         */
        public NetworkState buildNetworkState() {
            return appModule.provideNetworkState(itineraryRepositoryProvider.get(), appRatingProvider.get());
        }

        /**
         * Called once per activity injection and by TripActionPresenter. Each call goes to
         * appModule.provideLogger with a freshly fetched context.
         */
        public Logger3 buildLogger() {
            return appModule.provideLogger(ContextFactory.provideContext(appModule));
        }

        public HotelConversationService buildHotelConversationService() {
            return appModule.provideHotelConversationService(apiClientFactoryProvider.get(), configManagerProvider.get());
        }

        /**
         * Always constructs a new HotelService with the new operator.
         * HotelCheckoutRoutingPresenter and HotelRoomListPresenter therefore never share this
         * object, and neither gets the one inside TrackingService.
         */
        public HotelService buildHotelService() {
            return new HotelService(apiClientFactoryProvider.get(), configManagerProvider.get());
        }

        /**
         * Passes four inputs, including imageLoaderProvider, to the module. TripSummaryPresenter
         * is the only caller shown.
         */
        public DestinationImageService buildDestinationImageService() {
            return appModule.provideDestinationImageService(dispatcherProviderProvider.get(), apiClientFactoryProvider.get(), imageLoaderProvider.get(), configManagerProvider.get());
        }

        public ReceiptService buildReceiptService() {
            return appModule.provideReceiptService(apiClientFactoryProvider.get(), configManagerProvider.get());
        }

        @Override
        public TripsManager tripsManager() {
            return tripsManagerProvider.get();
        }

        @Override
        public ProductSettings productSettings() {
            return productSettingsProvider.get();
        }

        /**
         * Has an empty body. No field of the ConfigManager passed in is set, so calling it changes
         * nothing.
         */
        @Override
        public void inject(ConfigManager configManager) {
        }

        @Override
        public SearchState searchState() {
            return searchStateProvider.get();
        }

        @Override
        public ProfileRepository profileRepository() {
            return profileRepositoryProvider.get();
        }

        @Override
        public FeatureGate featureGate() {
            return featureGateProvider.get();
        }

        /**
         * Reads through the delegate. Because the constructor binds the target before it returns,
         * a caller holding a built component always reaches ConfigManagerFactory.
         */
        @Override
        public ConfigManager configManager() {
            return configManagerProvider.get();
        }

        @Override
        public AnalyticsTracker analyticsTracker() {
            return analyticsTrackerProvider.get();
        }

        @Override
        public ConfigService configService() {
            return configServiceProvider.get();
        }

        @Override
        public DelayProvider delayProvider() {
            return delayProviderProvider.get();
        }

        @Override
        public ExperimentLoader experimentLoader() {
            return experimentLoaderProvider.get();
        }

        @Override
        public ExperimentStore experimentStore() {
            return experimentStoreProvider.get();
        }

        /**
         * Does not read userAccountApiProvider. Every call goes to appModule.provideUserAccountApi
         * with the current API client factory and config manager.
         */
        @Override
        public UserAccountApi userAccountApi() {
            return appModule.provideUserAccountApi(apiClientFactoryProvider.get(), configManagerProvider.get());
        }

        @Override
        public Broadcaster broadcaster() {
            return broadcasterProvider.get();
        }

        @Override
        public StringResolver2 stringResolver() {
            return stringResolverProvider.get();
        }

        @Override
        public DialogFactory dialogFactory() {
            return dialogFactoryProvider.get();
        }

        @Override
        public PaymentService paymentService() {
            return paymentServiceProvider.get();
        }

        @Override
        public CurrencyFormatter currencyFormatter() {
            return currencyFormatterProvider.get();
        }

        @Override
        public PreferenceStore preferenceStore() {
            return preferenceStoreProvider.get();
        }

        @Override
        public UserAccountService userAccountService() {
            return userAccountServiceProvider.get();
        }

        @Override
        public LocaleSettings localeSettings() {
            return localeSettingsProvider.get();
        }

        @Override
        public TrackingService trackingService() {
            return trackingServiceProvider.get();
        }

        @Override
        public CarDetailsHolder carDetailsHolder() {
            return carDetailsHolderProvider.get();
        }

        @Override
        public UserSession userSession() {
            return userSessionProvider.get();
        }

        @Override
        public TripRefreshState tripRefreshState() {
            return tripRefreshStateProvider.get();
        }

        @Override
        public SessionStore sessionStore() {
            return sessionStoreProvider.get();
        }

        @Override
        public DeviceInfo3 deviceInfo() {
            return deviceInfoProvider.get();
        }

        @Override
        public ItineraryRepository itineraryRepository() {
            return itineraryRepositoryProvider.get();
        }

        @Override
        public LoginService loginService() {
            return loginServiceProvider.get();
        }

        /**
         * Creates a new ServiceInjectorImpl on each call. It holds nothing but the component
         * reference, so instances can be created and dropped freely.
         */
        @Override
        public ServiceInjector serviceInjector() {
            return new ServiceInjectorImpl(self);
        }

        /**
         * Like serviceInjector, it returns a new injector per call, bound to this component.
         */
        @Override
        public MiscInjector miscInjector() {
            return new MiscInjectorImpl(self);
        }

        @Override
        public SearchHistory searchHistory() {
            return searchHistoryProvider.get();
        }

        @Override
        public ApiClientFactory apiClientFactory() {
            return apiClientFactoryProvider.get();
        }

        /**
         * Bypasses subscriptionRepositoryProvider and calls the module with three current inputs.
         * RailSearchFormPresenter, CarSearchPresenter and SubscriptionViewModel get their
         * repository this way.
         */
        @Override
        public SubscriptionRepository subscriptionRepository() {
            return appModule.provideSubscriptionRepository(apiClientFactoryProvider.get(), configManagerProvider.get(), dispatcherProviderProvider.get());
        }

        @Override
        public AdvisoryRepository advisoryRepository() {
            return advisoryRepositoryProvider.get();
        }

        @Override
        public ResultsHolder resultsHolder() {
            return resultsHolderProvider.get();
        }

        /**
         * Each call gives a new ActivityInjectorImpl. Fragment injectors come from that object,
         * not from the component.
         */
        @Override
        public ActivityInjector activityInjector() {
            return new ActivityInjectorImpl(self);
        }

        @Override
        public CompanyService companyService() {
            return companyServiceProvider.get();
        }

        @Override
        public DispatcherProvider dispatcherProvider() {
            return dispatcherProviderProvider.get();
        }

        @Override
        public NavigationController2 navigationController() {
            return navigationControllerProvider.get();
        }

        /**
         * Each call gives a new PresenterInjectorImpl bound to this component.
         */
        @Override
        public PresenterInjector presenterInjector() {
            return new PresenterInjectorImpl(self);
        }
    }

    /**
     * Fills presenter fields from the component's providers. Each public inject overload forwards
     * to one injectX method. Java picks the overload from the argument's static type, so code that
     * passes an object typed as a base class gets only that type's fields.
     */
    public static final class PresenterInjectorImpl implements PresenterInjector {

        public final PresenterInjectorImpl self = this;

        public final AppComponentImpl component;

        public PresenterInjectorImpl(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public void inject(CarDetailsPresenter presenter) {
            injectCarDetailsPresenter(presenter);
        }

        @Override
        public void inject(AnalyticsPresenter presenter) {
            injectAnalyticsPresenter(presenter);
        }

        @Override
        public void inject(AlertListPresenter presenter) {
            injectAlertListPresenter(presenter);
        }

        @Override
        public void inject(LoginPresenter presenter) {
            injectLoginPresenter(presenter);
        }

        @Override
        public void inject(AdvisoryPresenter presenter) {
            injectAdvisoryPresenter(presenter);
        }

        @Override
        public void inject(TravelAdvisoryListPresenter presenter) {
            injectTravelAdvisoryListPresenter(presenter);
        }

        @Override
        public void inject(AlertsDetailsPresenter presenter) {
            injectAlertsDetailsPresenter(presenter);
        }

        @Override
        public void inject(BottomNavigationPresenter presenter) {
            injectBottomNavigationPresenter(presenter);
        }

        @Override
        public void inject(ItineraryPresenter presenter) {
            injectItineraryPresenter(presenter);
        }

        @Override
        public void inject(HotelLoadingPresenter presenter) {
            injectHotelLoadingPresenter(presenter);
        }

        @Override
        public void inject(CarLoadingPresenter presenter) {
            injectCarLoadingPresenter(presenter);
        }

        @Override
        public void inject(RailLoadingPresenter presenter) {
            injectRailLoadingPresenter(presenter);
        }

        @Override
        public void inject(AirlineCreditListPresenter presenter) {
            injectAirlineCreditListPresenter(presenter);
        }

        @Override
        public void inject(TripRoutingPresenter presenter) {
            injectTripRoutingPresenter(presenter);
        }

        @Override
        public void inject(HotelRoomListPresenter presenter) {
            injectHotelRoomListPresenter(presenter);
        }

        @Override
        public void inject(ChangeConfirmationPresenter presenter) {
            injectChangeConfirmationPresenter(presenter);
        }

        @Override
        public void inject(HotelResultsPresenter presenter) {
            injectHotelResultsPresenter(presenter);
        }

        @Override
        public void inject(NavigationDrawerPresenter presenter) {
            injectNavigationDrawerPresenter(presenter);
        }

        @Override
        public void inject(SearchFormPresenter presenter) {
            injectSearchFormPresenter(presenter);
        }

        @Override
        public void inject(UnbookedItemNACheckoutPresenter presenter) {
            injectUnbookedItemNACheckoutPresenter(presenter);
        }

        @Override
        public void inject(BaseLoginPresenter presenter) {
            injectBaseLoginPresenter(presenter);
        }

        @Override
        public void inject(RailDetailsPresenter presenter) {
            injectRailDetailsPresenter(presenter);
        }

        @Override
        public void inject(TripActionPresenter presenter) {
            injectTripActionPresenter(presenter);
        }

        @Override
        public void inject(TripSummaryPresenter presenter) {
            injectTripSummaryPresenter(presenter);
        }

        @Override
        public void inject(CheckoutCutbackPresenter presenter) {
            injectCheckoutCutbackPresenter(presenter);
        }

        @Override
        public void inject(TravelAdvisoryDetailsPresenter presenter) {
            injectTravelAdvisoryDetailsPresenter(presenter);
        }

        @Override
        public void inject(DeepLinkRouterPresenter presenter) {
            injectDeepLinkRouterPresenter(presenter);
        }

        @Override
        public void inject(CutoverPresenter presenter) {
            injectCutoverPresenter(presenter);
        }

        @Override
        public void inject(TransitOptionsPresenter presenter) {
            injectTransitOptionsPresenter(presenter);
        }

        @Override
        public void inject(ApprovalCutoverPresenter presenter) {
            injectApprovalCutoverPresenter(presenter);
        }

        @Override
        public void inject(FlightRecommendationsPresenter presenter) {
            injectFlightRecommendationsPresenter(presenter);
        }

        @Override
        public void inject(RailResultsPresenter presenter) {
            injectRailResultsPresenter(presenter);
        }

        @Override
        public void inject(TravelerMessageListPresenter presenter) {
            injectTravelerMessageListPresenter(presenter);
        }

        @Override
        public void inject(TripSummaryTransitPresenter presenter) {
            injectTripSummaryTransitPresenter(presenter);
        }

        @Override
        public void inject(RailSearchPresenter presenter) {
            injectRailSearchPresenter(presenter);
        }

        @Override
        public void inject(RailSearchFormPresenter presenter) {
            injectRailSearchFormPresenter(presenter);
        }

        @Override
        public void inject(FlightCutoverPresenter presenter) {
            injectFlightCutoverPresenter(presenter);
        }

        @Override
        public void inject(GenericCutoverPresenter presenter) {
            injectGenericCutoverPresenter(presenter);
        }

        @Override
        public void inject(TravelerMessageDetailsPresenter presenter) {
            injectTravelerMessageDetailsPresenter(presenter);
        }

        @Override
        public void inject(AdvisoryBannerPresenter presenter) {
            injectAdvisoryBannerPresenter(presenter);
        }

        @Override
        public void inject(ForgotPasswordPresenter presenter) {
            injectForgotPasswordPresenter(presenter);
        }

        @Override
        public void inject(FlightSearchFormPresenter presenter) {
            injectFlightSearchFormPresenter(presenter);
        }

        @Override
        public void inject(HotelCheckoutRoutingPresenter presenter) {
            injectHotelCheckoutRoutingPresenter(presenter);
        }

        @Override
        public void inject(CancelConfirmationPresenter presenter) {
            injectCancelConfirmationPresenter(presenter);
        }

        @Override
        public void inject(SSOVanityUrlPresenter presenter) {
            injectSSOVanityUrlPresenter(presenter);
        }

        @Override
        public void inject(AlertsPresenter presenter) {
            injectAlertsPresenter(presenter);
        }

        @Override
        public void inject(BookingConfirmationPresenter presenter) {
            injectBookingConfirmationPresenter(presenter);
        }

        @Override
        public void inject(HotelSearchPresenter presenter) {
            injectHotelSearchPresenter(presenter);
        }

        @Override
        public void inject(FlightSearchPresenter presenter) {
            injectFlightSearchPresenter(presenter);
        }

        @Override
        public void inject(SSOIdentificationPresenter presenter) {
            injectSSOIdentificationPresenter(presenter);
        }

        /**
         * Has an empty body, so a FlightOptionsPresenter passed here gets no fields from this
         * injector.
         */
        @Override
        public void inject(FlightOptionsPresenter presenter) {
        }

        @Override
        public void inject(CarSearchPresenter presenter) {
            injectCarSearchPresenter(presenter);
        }

        @Override
        public void inject(BermudaPunchoutPresenter presenter) {
            injectBermudaPunchoutPresenter(presenter);
        }

        @Override
        public void inject(UnbookedItemPresenter presenter) {
            injectUnbookedItemPresenter(presenter);
        }

        @Override
        public void inject(CarCalendarPresenter presenter) {
            injectCarCalendarPresenter(presenter);
        }

        @Override
        public void inject(ConfermaPresenter presenter) {
            injectConfermaPresenter(presenter);
        }

        @Override
        public void inject(HotelDetailsPresenter presenter) {
            injectHotelDetailsPresenter(presenter);
        }

        @Override
        public void inject(TripEventDetailsPresenter presenter) {
            injectTripEventDetailsPresenter(presenter);
        }

        @Override
        public void inject(FeedbackPresenter presenter) {
            injectFeedbackPresenter(presenter);
        }

        @Override
        public void inject(HotelConversationPresenter presenter) {
            injectHotelConversationPresenter(presenter);
        }

        /**
         * Sets six fields and returns the same presenter, so the result can be ignored. A null
         * argument throws NullPointerException at the first assignment. dialogFactoryProvider was
         * built from the navigation controller and API client factory, so this presenter draws on
         * all three initialize steps.
         */
        @IgnorableResult
        public final CheckoutCutbackPresenter injectCheckoutCutbackPresenter(CheckoutCutbackPresenter presenter) {
            presenter.itineraryRepository = component.itineraryRepositoryProvider.get();
            presenter.tripsManager = component.tripsManagerProvider.get();
            presenter.appUrlHandler = component.appUrlHandlerProvider.get();
            presenter.dispatcherProvider = component.dispatcherProviderProvider.get();
            presenter.configManager = component.configManagerProvider.get();
            presenter.dialogFactory = component.dialogFactoryProvider.get();
            return presenter;
        }

        /**
         * confermaService comes from buildConfermaService, which asks the module again on every
         * injection. The dispatcher and Bermuda service come from provider fields.
         */
        @IgnorableResult
        public final ConfermaPresenter injectConfermaPresenter(ConfermaPresenter presenter) {
            presenter.dispatcherProvider = component.dispatcherProviderProvider.get();
            presenter.confermaService = component.buildConfermaService();
            presenter.bermudaService = component.bermudaServiceProvider.get();
            return presenter;
        }

        /**
         * Gets only the itinerary repository. Calling it again simply overwrites that field with a
         * new get() result.
         */
        @IgnorableResult
        public final CutoverPresenter injectCutoverPresenter(CutoverPresenter presenter) {
            presenter.itineraryRepository = component.itineraryRepositoryProvider.get();
            return presenter;
        }

        /**
         * Assigns thirteen fields, the widest presenter set here. It combines navigation,
         * analytics, config and product settings with session, trips, payment, company and
         * user-account services, so a failure in any of those factories surfaces when this
         * presenter is injected.
         */
        @IgnorableResult
        public final DeepLinkRouterPresenter injectDeepLinkRouterPresenter(DeepLinkRouterPresenter presenter) {
            presenter.navigationController = component.navigationControllerProvider.get();
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.configManager = component.configManagerProvider.get();
            presenter.productSettings = component.productSettingsProvider.get();
            presenter.itineraryRepository = component.itineraryRepositoryProvider.get();
            presenter.featureGate = component.featureGateProvider.get();
            presenter.userSession = component.userSessionProvider.get();
            presenter.tripsManager = component.tripsManagerProvider.get();
            presenter.paymentService = component.paymentServiceProvider.get();
            presenter.companyService = component.companyServiceProvider.get();
            presenter.userAccountService = component.userAccountServiceProvider.get();
            presenter.dispatcherProvider = component.dispatcherProviderProvider.get();
            presenter.appUrlHandler = component.appUrlHandlerProvider.get();
            return presenter;
        }

        /**
         * Three fields: itinerary repository, config manager and device info.
         */
        @IgnorableResult
        public final FeedbackPresenter injectFeedbackPresenter(FeedbackPresenter presenter) {
            presenter.itineraryRepository = component.itineraryRepositoryProvider.get();
            presenter.configManager = component.configManagerProvider.get();
            presenter.deviceInfo = component.deviceInfoProvider.get();
            return presenter;
        }

        /**
         * advisoryProvider comes from initialize3. The other two fields come from initialize2.
         */
        @IgnorableResult
        public final FlightCutoverPresenter injectFlightCutoverPresenter(FlightCutoverPresenter presenter) {
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.advisoryProvider = component.advisoryProviderProvider.get();
            presenter.searchHistory = component.searchHistoryProvider.get();
            return presenter;
        }

        /**
         * Analytics, search history and config manager, all from initialize2.
         */
        @IgnorableResult
        public final FlightRecommendationsPresenter injectFlightRecommendationsPresenter(FlightRecommendationsPresenter presenter) {
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.searchHistory = component.searchHistoryProvider.get();
            presenter.configManager = component.configManagerProvider.get();
            return presenter;
        }

        /**
         * currencyFormatter reaches the unwrapped subscription repository provider through
         * CurrencyFormatterFactory.
         */
        @IgnorableResult
        public final FlightSearchFormPresenter injectFlightSearchFormPresenter(FlightSearchFormPresenter presenter) {
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.configManager = component.configManagerProvider.get();
            presenter.currencyFormatter = component.currencyFormatterProvider.get();
            presenter.itineraryRepository = component.itineraryRepositoryProvider.get();
            presenter.dispatcherProvider = component.dispatcherProviderProvider.get();
            return presenter;
        }

        /**
         * Adds the user-account service and dialog factory to the usual analytics, config and
         * itinerary fields.
         */
        @IgnorableResult
        public final FlightSearchPresenter injectFlightSearchPresenter(FlightSearchPresenter presenter) {
            presenter.dialogFactory = component.dialogFactoryProvider.get();
            presenter.userAccountService = component.userAccountServiceProvider.get();
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.configManager = component.configManagerProvider.get();
            presenter.itineraryRepository = component.itineraryRepositoryProvider.get();
            return presenter;
        }

        /**
         * Needs only the login service and analytics tracker.
         */
        @IgnorableResult
        public final ForgotPasswordPresenter injectForgotPasswordPresenter(ForgotPasswordPresenter presenter) {
            presenter.loginService = component.loginServiceProvider.get();
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            return presenter;
        }

        /**
         * Only the app URL handler. GenericCutoverActivity, by contrast, gets a full activity set.
         */
        @IgnorableResult
        public final GenericCutoverPresenter injectGenericCutoverPresenter(GenericCutoverPresenter presenter) {
            presenter.appUrlHandler = component.appUrlHandlerProvider.get();
            return presenter;
        }

        /**
         * Gets only the config manager.
         */
        @IgnorableResult
        public final HotelSearchPresenter injectHotelSearchPresenter(HotelSearchPresenter presenter) {
            presenter.configManager = component.configManagerProvider.get();
            return presenter;
        }

        /**
         * hotelService is a new object from buildHotelService, while trackingService was built
         * from hotelServiceProvider. The presenter therefore holds two separate HotelService
         * paths.
         */
        @IgnorableResult
        public final HotelCheckoutRoutingPresenter injectHotelCheckoutRoutingPresenter(HotelCheckoutRoutingPresenter presenter) {
            presenter.configManager = component.configManagerProvider.get();
            presenter.hotelService = component.buildHotelService();
            presenter.trackingService = component.trackingServiceProvider.get();
            presenter.dispatcherProvider = component.dispatcherProviderProvider.get();
            return presenter;
        }

        /**
         * Receives only analytics. TripActionPresenter is the one that gets the hotel conversation
         * service.
         */
        @IgnorableResult
        public final HotelConversationPresenter injectHotelConversationPresenter(HotelConversationPresenter presenter) {
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            return presenter;
        }

        /**
         * Tracking service and config manager.
         */
        @IgnorableResult
        public final HotelDetailsPresenter injectHotelDetailsPresenter(HotelDetailsPresenter presenter) {
            presenter.trackingService = component.trackingServiceProvider.get();
            presenter.configManager = component.configManagerProvider.get();
            return presenter;
        }

        /**
         * Nine fields. hotelLoadingService, advisoryProvider and travelPolicy come from
         * initialize3, and the rest from earlier steps.
         */
        @IgnorableResult
        public final HotelLoadingPresenter injectHotelLoadingPresenter(HotelLoadingPresenter presenter) {
            presenter.hotelLoadingService = component.hotelLoadingServiceProvider.get();
            presenter.searchHistory = component.searchHistoryProvider.get();
            presenter.trackingService = component.trackingServiceProvider.get();
            presenter.configManager = component.configManagerProvider.get();
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.deviceInfo = component.deviceInfoProvider.get();
            presenter.advisoryProvider = component.advisoryProviderProvider.get();
            presenter.dispatcherProvider = component.dispatcherProviderProvider.get();
            presenter.travelPolicy = component.travelPolicyProvider.get();
            return presenter;
        }

        /**
         * Five fields, including the advisory provider and dispatcher.
         */
        @IgnorableResult
        public final HotelResultsPresenter injectHotelResultsPresenter(HotelResultsPresenter presenter) {
            presenter.trackingService = component.trackingServiceProvider.get();
            presenter.configManager = component.configManagerProvider.get();
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.advisoryProvider = component.advisoryProviderProvider.get();
            presenter.dispatcherProvider = component.dispatcherProviderProvider.get();
            return presenter;
        }

        /**
         * hotelService is built new per injection, as in the checkout routing presenter.
         */
        @IgnorableResult
        public final HotelRoomListPresenter injectHotelRoomListPresenter(HotelRoomListPresenter presenter) {
            presenter.hotelService = component.buildHotelService();
            presenter.trackingService = component.trackingServiceProvider.get();
            presenter.dispatcherProvider = component.dispatcherProviderProvider.get();
            return presenter;
        }

        /**
         * Sets only these three fields. The LoginPresenter overload calls this method alone and
         * never injectBaseLoginPresenter, so fields filled only by that method stay unset here.
         */
        @IgnorableResult
        public final LoginPresenter injectLoginPresenter(LoginPresenter presenter) {
            presenter.loginService = component.loginServiceProvider.get();
            presenter.itineraryRepository = component.itineraryRepositoryProvider.get();
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            return presenter;
        }

        /**
         * Eight fields, including broadcaster and Bermuda service. Payment and login services come
         * from initialize2.
         */
        @IgnorableResult
        public final NavigationDrawerPresenter injectNavigationDrawerPresenter(NavigationDrawerPresenter presenter) {
            presenter.navigationController = component.navigationControllerProvider.get();
            presenter.itineraryRepository = component.itineraryRepositoryProvider.get();
            presenter.loginService = component.loginServiceProvider.get();
            presenter.configManager = component.configManagerProvider.get();
            presenter.paymentService = component.paymentServiceProvider.get();
            presenter.broadcaster = component.broadcasterProvider.get();
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.bermudaService = component.bermudaServiceProvider.get();
            return presenter;
        }

        /**
         * Analytics tracker and config manager only.
         */
        @IgnorableResult
        public final RailSearchPresenter injectRailSearchPresenter(RailSearchPresenter presenter) {
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.configManager = component.configManagerProvider.get();
            return presenter;
        }

        /**
         * Rail service from initialize3 plus analytics.
         */
        @IgnorableResult
        public final RailDetailsPresenter injectRailDetailsPresenter(RailDetailsPresenter presenter) {
            presenter.railService = component.railServiceProvider.get();
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            return presenter;
        }

        /**
         * Adds the advisory provider to the rail service and analytics.
         */
        @IgnorableResult
        public final RailLoadingPresenter injectRailLoadingPresenter(RailLoadingPresenter presenter) {
            presenter.railService = component.railServiceProvider.get();
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.advisoryProvider = component.advisoryProviderProvider.get();
            return presenter;
        }

        /**
         * Analytics, config manager and rail service.
         */
        @IgnorableResult
        public final RailResultsPresenter injectRailResultsPresenter(RailResultsPresenter presenter) {
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.configManager = component.configManagerProvider.get();
            presenter.railService = component.railServiceProvider.get();
            return presenter;
        }

        /**
         * subscriptionRepository comes from the component accessor, so each injection triggers a
         * module call rather than reading subscriptionRepositoryProvider.
         */
        @IgnorableResult
        public final RailSearchFormPresenter injectRailSearchFormPresenter(RailSearchFormPresenter presenter) {
            presenter.itineraryRepository = component.itineraryRepositoryProvider.get();
            presenter.searchHistory = component.searchHistoryProvider.get();
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.railService = component.railServiceProvider.get();
            presenter.configManager = component.configManagerProvider.get();
            presenter.configService = component.configServiceProvider.get();
            presenter.subscriptionRepository = component.subscriptionRepository();
            return presenter;
        }

        /**
         * Login service and itinerary repository.
         */
        @IgnorableResult
        public final SSOIdentificationPresenter injectSSOIdentificationPresenter(SSOIdentificationPresenter presenter) {
            presenter.loginService = component.loginServiceProvider.get();
            presenter.itineraryRepository = component.itineraryRepositoryProvider.get();
            return presenter;
        }

        /**
         * Eleven fields, largely the deep-link router's set without feature gate, trips manager,
         * payment service or URL handler.
         */
        @IgnorableResult
        public final SSOVanityUrlPresenter injectSSOVanityUrlPresenter(SSOVanityUrlPresenter presenter) {
            presenter.navigationController = component.navigationControllerProvider.get();
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.itineraryRepository = component.itineraryRepositoryProvider.get();
            presenter.loginService = component.loginServiceProvider.get();
            presenter.productSettings = component.productSettingsProvider.get();
            presenter.broadcaster = component.broadcasterProvider.get();
            presenter.companyService = component.companyServiceProvider.get();
            presenter.userAccountService = component.userAccountServiceProvider.get();
            presenter.configManager = component.configManagerProvider.get();
            presenter.dispatcherProvider = component.dispatcherProviderProvider.get();
            presenter.userSession = component.userSessionProvider.get();
            return presenter;
        }

        /**
         * Analytics and config manager.
         */
        @IgnorableResult
        public final SearchFormPresenter injectSearchFormPresenter(SearchFormPresenter presenter) {
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.configManager = component.configManagerProvider.get();
            return presenter;
        }

        /**
         * Config manager, analytics and the transit service from initialize3.
         */
        @IgnorableResult
        public final TransitOptionsPresenter injectTransitOptionsPresenter(TransitOptionsPresenter presenter) {
            presenter.configManager = component.configManagerProvider.get();
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.transitService = component.transitServiceProvider.get();
            return presenter;
        }

        /**
         * Gets only analytics. The list presenter below also gets the advisory repository.
         */
        @IgnorableResult
        public final TravelAdvisoryDetailsPresenter injectTravelAdvisoryDetailsPresenter(TravelAdvisoryDetailsPresenter presenter) {
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            return presenter;
        }

        /**
         * Reads the advisory repository built first in initialize.
         */
        @IgnorableResult
        public final TravelAdvisoryListPresenter injectTravelAdvisoryListPresenter(TravelAdvisoryListPresenter presenter) {
            presenter.advisoryRepository = component.advisoryRepositoryProvider.get();
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            return presenter;
        }

        /**
         * Itinerary repository, payment service and analytics.
         */
        @IgnorableResult
        public final TravelerMessageDetailsPresenter injectTravelerMessageDetailsPresenter(TravelerMessageDetailsPresenter presenter) {
            presenter.itineraryRepository = component.itineraryRepositoryProvider.get();
            presenter.paymentService = component.paymentServiceProvider.get();
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            return presenter;
        }

        /**
         * Adds the advisory repository to the details presenter's fields.
         */
        @IgnorableResult
        public final TravelerMessageListPresenter injectTravelerMessageListPresenter(TravelerMessageListPresenter presenter) {
            presenter.advisoryRepository = component.advisoryRepositoryProvider.get();
            presenter.paymentService = component.paymentServiceProvider.get();
            presenter.itineraryRepository = component.itineraryRepositoryProvider.get();
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            return presenter;
        }

        /**
         * A single analytics field.
         */
        @IgnorableResult
        public final AnalyticsPresenter injectAnalyticsPresenter(AnalyticsPresenter presenter) {
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            return presenter;
        }

        /**
         * delayProvider comes from initialize3, and this is the only presenter shown that reads
         * it.
         */
        @IgnorableResult
        public final AdvisoryBannerPresenter injectAdvisoryBannerPresenter(AdvisoryBannerPresenter presenter) {
            presenter.configManager = component.configManagerProvider.get();
            presenter.advisoryRepository = component.advisoryRepositoryProvider.get();
            presenter.delayProvider = component.delayProviderProvider.get();
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            return presenter;
        }

        /**
         * Ten fields, three of them created per injection: receiptService,
         * hotelConversationService and logger each make a fresh module call. Injecting two
         * TripActionPresenters yields separate instances of those three.
         */
        @IgnorableResult
        public final TripActionPresenter injectTripActionPresenter(TripActionPresenter presenter) {
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.itineraryRepository = component.itineraryRepositoryProvider.get();
            presenter.paymentService = component.paymentServiceProvider.get();
            presenter.configManager = component.configManagerProvider.get();
            presenter.receiptService = component.buildReceiptService();
            presenter.bermudaService = component.bermudaServiceProvider.get();
            presenter.hotelConversationService = component.buildHotelConversationService();
            presenter.logger = component.buildLogger();
            presenter.configService = component.configServiceProvider.get();
            presenter.deviceInfo = component.deviceInfoProvider.get();
            return presenter;
        }

        /**
         * Advisory repository and analytics.
         */
        @IgnorableResult
        public final AdvisoryPresenter injectAdvisoryPresenter(AdvisoryPresenter presenter) {
            presenter.advisoryRepository = component.advisoryRepositoryProvider.get();
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            return presenter;
        }

        /**
         * Bermuda service, analytics and dispatcher.
         */
        @IgnorableResult
        public final TripEventDetailsPresenter injectTripEventDetailsPresenter(TripEventDetailsPresenter presenter) {
            presenter.bermudaService = component.bermudaServiceProvider.get();
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.dispatcherProvider = component.dispatcherProviderProvider.get();
            return presenter;
        }

        /**
         * Only the currency formatter.
         */
        @IgnorableResult
        public final AirlineCreditListPresenter injectAirlineCreditListPresenter(AirlineCreditListPresenter presenter) {
            presenter.currencyFormatter = component.currencyFormatterProvider.get();
            return presenter;
        }

        /**
         * Trips manager, itinerary repository, dispatcher and config manager.
         */
        @IgnorableResult
        public final TripRoutingPresenter injectTripRoutingPresenter(TripRoutingPresenter presenter) {
            presenter.tripsManager = component.tripsManagerProvider.get();
            presenter.itineraryRepository = component.itineraryRepositoryProvider.get();
            presenter.dispatcherProvider = component.dispatcherProviderProvider.get();
            presenter.configManager = component.configManagerProvider.get();
            return presenter;
        }

        /**
         * featureToggles is built per call through the module with a context from ContextFactory.
         * The remaining six fields read provider fields.
         */
        @IgnorableResult
        public final AlertListPresenter injectAlertListPresenter(AlertListPresenter presenter) {
            presenter.featureToggles = component.buildFeatureToggles();
            presenter.itineraryRepository = component.itineraryRepositoryProvider.get();
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.featureGate = component.featureGateProvider.get();
            presenter.alertsService = component.alertsServiceProvider.get();
            presenter.tripsManager = component.tripsManagerProvider.get();
            presenter.configManager = component.configManagerProvider.get();
            return presenter;
        }

        /**
         * Gets both the advisory provider and the advisory repository. destinationImageService is
         * built per injection, which in turn fetches the image loader.
         */
        @IgnorableResult
        public final TripSummaryPresenter injectTripSummaryPresenter(TripSummaryPresenter presenter) {
            presenter.configManager = component.configManagerProvider.get();
            presenter.tripsManager = component.tripsManagerProvider.get();
            presenter.tripService = component.tripServiceProvider.get();
            presenter.advisoryProvider = component.advisoryProviderProvider.get();
            presenter.advisoryRepository = component.advisoryRepositoryProvider.get();
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.destinationImageService = component.buildDestinationImageService();
            return presenter;
        }

        /**
         * Seven fields, including the app URL handler and alerts service.
         */
        @IgnorableResult
        public final AlertsDetailsPresenter injectAlertsDetailsPresenter(AlertsDetailsPresenter presenter) {
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.itineraryRepository = component.itineraryRepositoryProvider.get();
            presenter.featureGate = component.featureGateProvider.get();
            presenter.alertsService = component.alertsServiceProvider.get();
            presenter.paymentService = component.paymentServiceProvider.get();
            presenter.configManager = component.configManagerProvider.get();
            presenter.appUrlHandler = component.appUrlHandlerProvider.get();
            return presenter;
        }

        /**
         * Search history, transit service, analytics and config manager.
         */
        @IgnorableResult
        public final TripSummaryTransitPresenter injectTripSummaryTransitPresenter(TripSummaryTransitPresenter presenter) {
            presenter.searchHistory = component.searchHistoryProvider.get();
            presenter.transitService = component.transitServiceProvider.get();
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.configManager = component.configManagerProvider.get();
            return presenter;
        }

        /**
         * Feature gate and alerts service only.
         */
        @IgnorableResult
        public final AlertsPresenter injectAlertsPresenter(AlertsPresenter presenter) {
            presenter.featureGate = component.featureGateProvider.get();
            presenter.alertsService = component.alertsServiceProvider.get();
            return presenter;
        }

        /**
         * Itinerary repository and Bermuda service.
         */
        @IgnorableResult
        public final UnbookedItemNACheckoutPresenter injectUnbookedItemNACheckoutPresenter(UnbookedItemNACheckoutPresenter presenter) {
            presenter.itineraryRepository = component.itineraryRepositoryProvider.get();
            presenter.bermudaService = component.bermudaServiceProvider.get();
            return presenter;
        }

        /**
         * Only the app URL handler.
         */
        @IgnorableResult
        public final ApprovalCutoverPresenter injectApprovalCutoverPresenter(ApprovalCutoverPresenter presenter) {
            presenter.appUrlHandler = component.appUrlHandlerProvider.get();
            return presenter;
        }

        /**
         * euWebsiteService is built per injection through the module. The other five fields are
         * provider reads.
         */
        @IgnorableResult
        public final UnbookedItemPresenter injectUnbookedItemPresenter(UnbookedItemPresenter presenter) {
            presenter.itineraryRepository = component.itineraryRepositoryProvider.get();
            presenter.configManager = component.configManagerProvider.get();
            presenter.bermudaService = component.bermudaServiceProvider.get();
            presenter.euWebsiteService = component.buildEuWebsiteService();
            presenter.tripsManager = component.tripsManagerProvider.get();
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            return presenter;
        }

        /**
         * A single itinerary repository field.
         */
        @IgnorableResult
        public final ItineraryPresenter injectItineraryPresenter(ItineraryPresenter presenter) {
            presenter.itineraryRepository = component.itineraryRepositoryProvider.get();
            return presenter;
        }

        /**
         * Eleven fields. This is the only presenter shown that gets mfaService, alongside login,
         * company, user-account and payment services.
         */
        @IgnorableResult
        public final BaseLoginPresenter injectBaseLoginPresenter(BaseLoginPresenter presenter) {
            presenter.configManager = component.configManagerProvider.get();
            presenter.navigationController = component.navigationControllerProvider.get();
            presenter.productSettings = component.productSettingsProvider.get();
            presenter.broadcaster = component.broadcasterProvider.get();
            presenter.itineraryRepository = component.itineraryRepositoryProvider.get();
            presenter.loginService = component.loginServiceProvider.get();
            presenter.companyService = component.companyServiceProvider.get();
            presenter.userAccountService = component.userAccountServiceProvider.get();
            presenter.paymentService = component.paymentServiceProvider.get();
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.mfaService = component.mfaServiceProvider.get();
            return presenter;
        }

        /**
         * Bermuda service and dispatcher, the same pair PunchoutFragment receives.
         */
        @IgnorableResult
        public final BermudaPunchoutPresenter injectBermudaPunchoutPresenter(BermudaPunchoutPresenter presenter) {
            presenter.bermudaService = component.bermudaServiceProvider.get();
            presenter.dispatcherProvider = component.dispatcherProviderProvider.get();
            return presenter;
        }

        /**
         * Eight fields. networkState is built per injection from the itinerary repository and app
         * rating, and appRating is also assigned directly.
         */
        @IgnorableResult
        public final BookingConfirmationPresenter injectBookingConfirmationPresenter(BookingConfirmationPresenter presenter) {
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.itineraryRepository = component.itineraryRepositoryProvider.get();
            presenter.userSession = component.userSessionProvider.get();
            presenter.tripsManager = component.tripsManagerProvider.get();
            presenter.appRating = component.appRatingProvider.get();
            presenter.paymentService = component.paymentServiceProvider.get();
            presenter.configManager = component.configManagerProvider.get();
            presenter.networkState = component.buildNetworkState();
            return presenter;
        }

        /**
         * Config manager and analytics.
         */
        @IgnorableResult
        public final BottomNavigationPresenter injectBottomNavigationPresenter(BottomNavigationPresenter presenter) {
            presenter.configManager = component.configManagerProvider.get();
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            return presenter;
        }

        /**
         * Same as the booking confirmation set without appRating and networkState.
         */
        @IgnorableResult
        public final CancelConfirmationPresenter injectCancelConfirmationPresenter(CancelConfirmationPresenter presenter) {
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.itineraryRepository = component.itineraryRepositoryProvider.get();
            presenter.userSession = component.userSessionProvider.get();
            presenter.tripsManager = component.tripsManagerProvider.get();
            presenter.paymentService = component.paymentServiceProvider.get();
            presenter.configManager = component.configManagerProvider.get();
            return presenter;
        }

        /**
         * Only analytics.
         */
        @IgnorableResult
        public final CarCalendarPresenter injectCarCalendarPresenter(CarCalendarPresenter presenter) {
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            return presenter;
        }

        /**
         * carDetailsHolder is also given to CarResultsViewModel, so both read the same provider
         * field.
         */
        @IgnorableResult
        public final CarDetailsPresenter injectCarDetailsPresenter(CarDetailsPresenter presenter) {
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.carService = component.carServiceProvider.get();
            presenter.carDetailsHolder = component.carDetailsHolderProvider.get();
            return presenter;
        }

        /**
         * resultsHolder is also read by CarResultsViewModel. The advisory provider and dispatcher
         * complete the set.
         */
        @IgnorableResult
        public final CarLoadingPresenter injectCarLoadingPresenter(CarLoadingPresenter presenter) {
            presenter.carService = component.carServiceProvider.get();
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.resultsHolder = component.resultsHolderProvider.get();
            presenter.advisoryProvider = component.advisoryProviderProvider.get();
            presenter.dispatcherProvider = component.dispatcherProviderProvider.get();
            return presenter;
        }

        /**
         * subscriptionRepository goes through the component accessor and therefore through a
         * module call.
         */
        @IgnorableResult
        public final CarSearchPresenter injectCarSearchPresenter(CarSearchPresenter presenter) {
            presenter.itineraryRepository = component.itineraryRepositoryProvider.get();
            presenter.subscriptionRepository = component.subscriptionRepository();
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.configManager = component.configManagerProvider.get();
            presenter.searchHistory = component.searchHistoryProvider.get();
            return presenter;
        }

        /**
         * Five fields shared with the cancel confirmation set, minus user session.
         */
        @IgnorableResult
        public final ChangeConfirmationPresenter injectChangeConfirmationPresenter(ChangeConfirmationPresenter presenter) {
            presenter.itineraryRepository = component.itineraryRepositoryProvider.get();
            presenter.tripsManager = component.tripsManagerProvider.get();
            presenter.paymentService = component.paymentServiceProvider.get();
            presenter.analyticsTracker = component.analyticsTrackerProvider.get();
            presenter.configManager = component.configManagerProvider.get();
            return presenter;
        }
    }

    /**
     * Fills fields on view classes. Like the presenter injector, it only reads the component's
     * providers and keeps no other state.
     */
    public static final class MiscInjectorImpl implements MiscInjector {

        public final MiscInjectorImpl self = this;

        public final AppComponentImpl component;

        public MiscInjectorImpl(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public void inject(TripCardView view) {
            injectTripCardView(view);
        }

        @Override
        public void inject(TripListView view) {
            injectTripListView(view);
        }

        /**
         * Has an empty body, so a StatusView is left untouched.
         */
        @Override
        public void inject(StatusView view) {
        }

        @Override
        public void inject(ItineraryView view) {
            injectItineraryView(view);
        }

        @Override
        public void inject(TrackedView view) {
            injectTrackedView(view);
        }

        /**
         * Has an empty body, so a MessageView is left untouched.
         */
        @Override
        public void inject(MessageView view) {
        }

        @Override
        public void inject(HotelView view) {
            injectHotelView(view);
        }

        @Override
        public void inject(TripItemView view) {
            injectTripItemView(view);
        }

        @Override
        public void inject(HotelCardView view) {
            injectHotelCardView(view);
        }

        /**
         * Only the analytics tracker.
         */
        @IgnorableResult
        public final TrackedView injectTrackedView(TrackedView view) {
            view.analyticsTracker = component.analyticsTrackerProvider.get();
            return view;
        }

        /**
         * Four fields, including the tracking service, the richest view set here.
         */
        @IgnorableResult
        public final TripCardView injectTripCardView(TripCardView view) {
            view.itineraryRepository = component.itineraryRepositoryProvider.get();
            view.analyticsTracker = component.analyticsTrackerProvider.get();
            view.tripsManager = component.tripsManagerProvider.get();
            view.trackingService = component.trackingServiceProvider.get();
            return view;
        }

        /**
         * Only the itinerary repository.
         */
        @IgnorableResult
        public final HotelCardView injectHotelCardView(HotelCardView view) {
            view.itineraryRepository = component.itineraryRepositoryProvider.get();
            return view;
        }

        /**
         * Itinerary repository, analytics and config manager.
         */
        @IgnorableResult
        public final HotelView injectHotelView(HotelView view) {
            view.itineraryRepository = component.itineraryRepositoryProvider.get();
            view.analyticsTracker = component.analyticsTrackerProvider.get();
            view.configManager = component.configManagerProvider.get();
            return view;
        }

        /**
         * Only the itinerary repository.
         */
        @IgnorableResult
        public final ItineraryView injectItineraryView(ItineraryView view) {
            view.itineraryRepository = component.itineraryRepositoryProvider.get();
            return view;
        }

        /**
         * Itinerary repository and analytics.
         */
        @IgnorableResult
        public final TripItemView injectTripItemView(TripItemView view) {
            view.itineraryRepository = component.itineraryRepositoryProvider.get();
            view.analyticsTracker = component.analyticsTrackerProvider.get();
            return view;
        }

        /**
         * Only the trips manager.
         */
        @IgnorableResult
        public final TripListView injectTripListView(TripListView view) {
            view.tripsManager = component.tripsManagerProvider.get();
            return view;
        }
    }

    /**
     * Injects the two background services. Fields are overwritten on every inject call.
     */
    public static final class ServiceInjectorImpl implements ServiceInjector {

        public final ServiceInjectorImpl self = this;

        public final AppComponentImpl component;

        public ServiceInjectorImpl(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public void inject(SyncTokenJobService service) {
            injectSyncTokenJobService(service);
        }

        @Override
        public void inject(FirebaseCloudMessagingService service) {
            injectFirebaseCloudMessagingService(service);
        }

        /**
         * Analytics, feature gate, broadcaster and user session.
         */
        @IgnorableResult
        public final FirebaseCloudMessagingService injectFirebaseCloudMessagingService(FirebaseCloudMessagingService service) {
            service.analyticsTracker = component.analyticsTrackerProvider.get();
            service.featureGate = component.featureGateProvider.get();
            service.broadcaster = component.broadcasterProvider.get();
            service.userSession = component.userSessionProvider.get();
            return service;
        }

        /**
         * API client factory, config manager and itinerary repository.
         */
        @IgnorableResult
        public final SyncTokenJobService injectSyncTokenJobService(SyncTokenJobService service) {
            service.apiClientFactory = component.apiClientFactoryProvider.get();
            service.configManager = component.configManagerProvider.get();
            service.itineraryRepository = component.itineraryRepositoryProvider.get();
            return service;
        }
    }

    /**
     * Fills activity and view-model fields. It also supplies navigator() and actionMapper(), which
     * both it and FragmentInjectorImpl use to make per-injection helpers.
     */
    public static final class ActivityInjectorImpl implements ActivityInjector {

        public final ActivityInjectorImpl self = this;

        public final AppComponentImpl component;

        public ActivityInjectorImpl(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public void inject(MeetingsViewModel viewModel) {
            injectMeetingsViewModel(viewModel);
        }

        @Override
        public void inject(TransitOptionsActivity activity) {
            injectTransitOptionsActivity(activity);
        }

        @Override
        public void inject(WebCutoverActivity activity) {
            injectWebCutoverActivity(activity);
        }

        @Override
        public void inject(TripOverviewActivity activity) {
            injectTripOverviewActivity(activity);
        }

        @Override
        public void inject(AssistMeActivity activity) {
            injectAssistMeActivity(activity);
        }

        @Override
        public void inject(RailSearchViewModel viewModel) {
            injectRailSearchViewModel(viewModel);
        }

        @Override
        public void inject(ExpenseListActivity activity) {
            injectExpenseListActivity(activity);
        }

        @Override
        public void inject(MFASendOTPViewModel viewModel) {
            injectMFASendOTPViewModel(viewModel);
        }

        @Override
        public void inject(TransitLocationSuggestionsActivity activity) {
            injectTransitLocationSuggestionsActivity(activity);
        }

        @Override
        public void inject(SettingsActivity activity) {
            injectSettingsActivity(activity);
        }

        @Override
        public void inject(SubscriptionViewModel viewModel) {
            injectSubscriptionViewModel(viewModel);
        }

        @Override
        public void inject(CancelConfirmationActivity activity) {
            injectCancelConfirmationActivity(activity);
        }

        @Override
        public void inject(ExpenseListViewModel viewModel) {
            injectExpenseListViewModel(viewModel);
        }

        @Override
        public void inject(TripRefreshListActivity activity) {
            injectTripRefreshListActivity(activity);
        }

        @Override
        public void inject(AlertsActivity activity) {
            injectAlertsActivity(activity);
        }

        /**
         * Returns a new fragment injector on each call and passes self, so fragments reach this
         * injector's navigator().
         */
        @Override
        public FragmentInjector fragmentInjector() {
            return new FragmentInjectorImpl(component, self);
        }

        @Override
        public void inject(FlightCutoverActivity activity) {
            injectFlightCutoverActivity(activity);
        }

        @Override
        public void inject(ExpenseLandingActivity activity) {
            injectExpenseLandingActivity(activity);
        }

        @Override
        public void inject(GenericCutoverActivity activity) {
            injectGenericCutoverActivity(activity);
        }

        @Override
        public void inject(BookingConfirmationActivity activity) {
            injectBookingConfirmationActivity(activity);
        }

        @Override
        public void inject(SharedTripActivity2 activity) {
            injectSharedTripActivity2(activity);
        }

        @Override
        public void inject(DravavoChatActivity activity) {
            injectDravavoChatActivity(activity);
        }

        @Override
        public void inject(AccountViewModel viewModel) {
            injectAccountViewModel(viewModel);
        }

        @Override
        public void inject(TransitActivity activity) {
            injectTransitActivity(activity);
        }

        @Override
        public void inject(HotelLoadingActivity activity) {
            injectHotelLoadingActivity(activity);
        }

        @Override
        public void inject(BaseDrawerActivity activity) {
            injectBaseDrawerActivity(activity);
        }

        @Override
        public void inject(TripSummaryActivity activity) {
            injectTripSummaryActivity(activity);
        }

        @Override
        public void inject(BaseActivity activity) {
            injectBaseActivity(activity);
        }

        @Override
        public void inject(ChangeConfirmationActivity activity) {
            injectChangeConfirmationActivity(activity);
        }

        @Override
        public void inject(TripRefreshSummaryViewModel viewModel) {
            injectTripRefreshSummaryViewModel(viewModel);
        }

        @Override
        public void inject(HotelResultsActivity activity) {
            injectHotelResultsActivity(activity);
        }

        @Override
        public void inject(ActionsViewModel viewModel) {
            injectActionsViewModel(viewModel);
        }

        @Override
        public void inject(SearchFormActivity activity) {
            injectSearchFormActivity(activity);
        }

        @Override
        public void inject(TripRefreshSummaryActivity activity) {
            injectTripRefreshSummaryActivity(activity);
        }

        @Override
        public void inject(ZalraNoActivity activity) {
            injectZalraNoActivity(activity);
        }

        @Override
        public void inject(SearchOptionsViewModel viewModel) {
            injectSearchOptionsViewModel(viewModel);
        }

        @Override
        public void inject(TripRefreshListViewModel viewModel) {
            injectTripRefreshListViewModel(viewModel);
        }

        @Override
        public void inject(AppLaunchHandler handler) {
            injectAppLaunchHandler(handler);
        }

        @Override
        public void inject(TripRefreshItemDetailsViewModel viewModel) {
            injectTripRefreshItemDetailsViewModel(viewModel);
        }

        @Override
        public void inject(CallBackActivity activity) {
            injectCallBackActivity(activity);
        }

        @Override
        public void inject(MFAVerifyOTPViewModel viewModel) {
            injectMFAVerifyOTPViewModel(viewModel);
        }

        @Override
        public void inject(ApprovalActivity activity) {
            injectApprovalActivity(activity);
        }

        @Override
        public void inject(HomeViewModel viewModel) {
            injectHomeViewModel(viewModel);
        }

        @Override
        public void inject(CarResultsViewModel viewModel) {
            injectCarResultsViewModel(viewModel);
        }

        @Override
        public void inject(AlertsDetailsActivity activity) {
            injectAlertsDetailsActivity(activity);
        }

        @Override
        public void inject(SharedTripViewModel viewModel) {
            injectSharedTripViewModel(viewModel);
        }

        @Override
        public void inject(LocationSearchViewModel viewModel) {
            injectLocationSearchViewModel(viewModel);
        }

        @Override
        public void inject(TripActionsViewModel viewModel) {
            injectTripActionsViewModel(viewModel);
        }

        @Override
        public void inject(SearchStateViewModel viewModel) {
            injectSearchStateViewModel(viewModel);
        }

        @Override
        public void inject(BaseGlobalCheckoutActivity activity) {
            injectBaseGlobalCheckoutActivity(activity);
        }

        @Override
        public void inject(TripRefreshItemDetailsActivity activity) {
            injectTripRefreshItemDetailsActivity(activity);
        }

        @Override
        public void inject(HomeActivity activity) {
            injectHomeActivity(activity);
        }

        @Override
        public void inject(AssistMeViewModel viewModel) {
            injectAssistMeViewModel(viewModel);
        }

        @Override
        public void inject(ZalraNoViewModel viewModel) {
            injectZalraNoViewModel(viewModel);
        }

        /**
         * Constructs a new Navigator on every call with the current config manager, so no two
         * injected objects share one.
         */
        public Navigator navigator() {
            return new Navigator(component.configManagerProvider.get());
        }

        /**
         * Constructs a new ActionMapper2 per call around the app URL handler.
         */
        public ActionMapper2 actionMapper() {
            return new ActionMapper2(component.appUrlHandlerProvider.get());
        }

        /**
         * Dialog factory, a new action mapper, and analytics.
         */
        @IgnorableResult
        public final ExpenseListViewModel injectExpenseListViewModel(ExpenseListViewModel viewModel) {
            viewModel.dialogFactory = component.dialogFactoryProvider.get();
            viewModel.actionMapper = actionMapper();
            viewModel.analyticsTracker = component.analyticsTrackerProvider.get();
            return viewModel;
        }

        /**
         * Sets the full activity set. The first ten fields match injectBaseActivity, and
         * configManager through dialogFactory extend it. userSession and activeUserSession are
         * both filled by separate get() calls on userSessionProvider. logger and webSession are
         * new module calls per injection, and navigator is a new object.
         */
        @IgnorableResult
        public final FlightCutoverActivity injectFlightCutoverActivity(FlightCutoverActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            activity.webSession = component.appModule.provideWebSession();
            activity.navigator = navigator();
            return activity;
        }

        /**
         * Same fields as the flight cutover activity, including webSession and navigator.
         */
        @IgnorableResult
        public final GenericCutoverActivity injectGenericCutoverActivity(GenericCutoverActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            activity.webSession = component.appModule.provideWebSession();
            activity.navigator = navigator();
            return activity;
        }

        /**
         * The full set with navigator but no webSession. featureGate, the last field, is unique to
         * this activity.
         */
        @IgnorableResult
        public final HomeActivity injectHomeActivity(HomeActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            activity.navigator = navigator();
            activity.featureGate = component.featureGateProvider.get();
            return activity;
        }

        /**
         * Nine fields. actionMapper is new and networkState is built per injection from the
         * itinerary repository and app rating.
         */
        @IgnorableResult
        public final HomeViewModel injectHomeViewModel(HomeViewModel viewModel) {
            viewModel.dialogFactory = component.dialogFactoryProvider.get();
            viewModel.actionMapper = actionMapper();
            viewModel.analyticsTracker = component.analyticsTrackerProvider.get();
            viewModel.itineraryRepository = component.itineraryRepositoryProvider.get();
            viewModel.dispatcherProvider = component.dispatcherProviderProvider.get();
            viewModel.tripsManager = component.tripsManagerProvider.get();
            viewModel.configManager = component.configManagerProvider.get();
            viewModel.appRating = component.appRatingProvider.get();
            viewModel.networkState = component.buildNetworkState();
            return viewModel;
        }

        /**
         * Only the ten base fields, the same set injectBaseActivity writes.
         */
        @IgnorableResult
        public final HotelLoadingActivity injectHotelLoadingActivity(HotelLoadingActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            return activity;
        }

        /**
         * Twenty fields, the full set without webSession or navigator.
         */
        @IgnorableResult
        public final HotelResultsActivity injectHotelResultsActivity(HotelResultsActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            return activity;
        }

        /**
         * The location service from initialize3 plus itinerary, device info, search history and
         * dispatcher.
         */
        @IgnorableResult
        public final LocationSearchViewModel injectLocationSearchViewModel(LocationSearchViewModel viewModel) {
            viewModel.locationService = component.locationServiceProvider.get();
            viewModel.itineraryRepository = component.itineraryRepositoryProvider.get();
            viewModel.deviceInfo = component.deviceInfoProvider.get();
            viewModel.searchHistory = component.searchHistoryProvider.get();
            viewModel.dispatcherProvider = component.dispatcherProviderProvider.get();
            return viewModel;
        }

        /**
         * Analytics, API client factory, MFA service and dispatcher.
         */
        @IgnorableResult
        public final MFASendOTPViewModel injectMFASendOTPViewModel(MFASendOTPViewModel viewModel) {
            viewModel.analyticsTracker = component.analyticsTrackerProvider.get();
            viewModel.apiClientFactory = component.apiClientFactoryProvider.get();
            viewModel.mfaService = component.mfaServiceProvider.get();
            viewModel.dispatcherProvider = component.dispatcherProviderProvider.get();
            return viewModel;
        }

        /**
         * As the send view model, plus the config manager.
         */
        @IgnorableResult
        public final MFAVerifyOTPViewModel injectMFAVerifyOTPViewModel(MFAVerifyOTPViewModel viewModel) {
            viewModel.analyticsTracker = component.analyticsTrackerProvider.get();
            viewModel.apiClientFactory = component.apiClientFactoryProvider.get();
            viewModel.configManager = component.configManagerProvider.get();
            viewModel.mfaService = component.mfaServiceProvider.get();
            viewModel.dispatcherProvider = component.dispatcherProviderProvider.get();
            return viewModel;
        }

        /**
         * Only analytics.
         */
        @IgnorableResult
        public final MeetingsViewModel injectMeetingsViewModel(MeetingsViewModel viewModel) {
            viewModel.analyticsTracker = component.analyticsTrackerProvider.get();
            return viewModel;
        }

        /**
         * The search state holder, shared with SearchOptionsViewModel and ZalraNoViewModel.
         */
        @IgnorableResult
        public final SearchStateViewModel injectSearchStateViewModel(SearchStateViewModel viewModel) {
            viewModel.searchState = component.searchStateProvider.get();
            return viewModel;
        }

        /**
         * Reads the same search state provider as SearchStateViewModel.
         */
        @IgnorableResult
        public final SearchOptionsViewModel injectSearchOptionsViewModel(SearchOptionsViewModel viewModel) {
            viewModel.searchState = component.searchStateProvider.get();
            return viewModel;
        }

        /**
         * Itinerary, device info, dispatcher, rail service and search history.
         */
        @IgnorableResult
        public final RailSearchViewModel injectRailSearchViewModel(RailSearchViewModel viewModel) {
            viewModel.itineraryRepository = component.itineraryRepositoryProvider.get();
            viewModel.deviceInfo = component.deviceInfoProvider.get();
            viewModel.dispatcherProvider = component.dispatcherProviderProvider.get();
            viewModel.railService = component.railServiceProvider.get();
            viewModel.searchHistory = component.searchHistoryProvider.get();
            return viewModel;
        }

        /**
         * Full set with navigator but no webSession.
         */
        @IgnorableResult
        public final SearchFormActivity injectSearchFormActivity(SearchFormActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            activity.navigator = navigator();
            return activity;
        }

        /**
         * Full set with navigator but no webSession.
         */
        @IgnorableResult
        public final ZalraNoActivity injectZalraNoActivity(ZalraNoActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            activity.navigator = navigator();
            return activity;
        }

        /**
         * Eleven fields, including location service, currency formatter and search state, plus a
         * new action mapper.
         */
        @IgnorableResult
        public final ZalraNoViewModel injectZalraNoViewModel(ZalraNoViewModel viewModel) {
            viewModel.dialogFactory = component.dialogFactoryProvider.get();
            viewModel.actionMapper = actionMapper();
            viewModel.itineraryRepository = component.itineraryRepositoryProvider.get();
            viewModel.configManager = component.configManagerProvider.get();
            viewModel.locationService = component.locationServiceProvider.get();
            viewModel.searchHistory = component.searchHistoryProvider.get();
            viewModel.deviceInfo = component.deviceInfoProvider.get();
            viewModel.apiClientFactory = component.apiClientFactoryProvider.get();
            viewModel.currencyFormatter = component.currencyFormatterProvider.get();
            viewModel.dispatcherProvider = component.dispatcherProviderProvider.get();
            viewModel.searchState = component.searchStateProvider.get();
            return viewModel;
        }

        /**
         * Twenty fields, without navigator or webSession.
         */
        @IgnorableResult
        public final TransitActivity injectTransitActivity(TransitActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            return activity;
        }

        /**
         * Same twenty fields as the transit activity.
         */
        @IgnorableResult
        public final TransitLocationSuggestionsActivity injectTransitLocationSuggestionsActivity(TransitLocationSuggestionsActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            return activity;
        }

        /**
         * Same twenty fields as the transit activity.
         */
        @IgnorableResult
        public final TransitOptionsActivity injectTransitOptionsActivity(TransitOptionsActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            return activity;
        }

        /**
         * subscriptionRepository comes from the component accessor, so each injection triggers a
         * module call.
         */
        @IgnorableResult
        public final SubscriptionViewModel injectSubscriptionViewModel(SubscriptionViewModel viewModel) {
            viewModel.dispatcherProvider = component.dispatcherProviderProvider.get();
            viewModel.itineraryRepository = component.itineraryRepositoryProvider.get();
            viewModel.subscriptionRepository = component.subscriptionRepository();
            return viewModel;
        }

        /**
         * A new action mapper and analytics.
         */
        @IgnorableResult
        public final TripActionsViewModel injectTripActionsViewModel(TripActionsViewModel viewModel) {
            viewModel.actionMapper = actionMapper();
            viewModel.analyticsTracker = component.analyticsTrackerProvider.get();
            return viewModel;
        }

        /**
         * Full set with navigator.
         */
        @IgnorableResult
        public final TripRefreshItemDetailsActivity injectTripRefreshItemDetailsActivity(TripRefreshItemDetailsActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            activity.navigator = navigator();
            return activity;
        }

        /**
         * Seven fields. tripRefreshState is the shared holder also read by the summary view model.
         */
        @IgnorableResult
        public final TripRefreshItemDetailsViewModel injectTripRefreshItemDetailsViewModel(TripRefreshItemDetailsViewModel viewModel) {
            viewModel.dialogFactory = component.dialogFactoryProvider.get();
            viewModel.actionMapper = actionMapper();
            viewModel.tripService = component.tripServiceProvider.get();
            viewModel.dispatcherProvider = component.dispatcherProviderProvider.get();
            viewModel.analyticsTracker = component.analyticsTrackerProvider.get();
            viewModel.itineraryRepository = component.itineraryRepositoryProvider.get();
            viewModel.tripRefreshState = component.tripRefreshStateProvider.get();
            return viewModel;
        }

        /**
         * Full set with navigator.
         */
        @IgnorableResult
        public final TripRefreshListActivity injectTripRefreshListActivity(TripRefreshListActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            activity.navigator = navigator();
            return activity;
        }

        /**
         * Eight fields, including both trips manager and trip service.
         */
        @IgnorableResult
        public final TripRefreshListViewModel injectTripRefreshListViewModel(TripRefreshListViewModel viewModel) {
            viewModel.dialogFactory = component.dialogFactoryProvider.get();
            viewModel.actionMapper = actionMapper();
            viewModel.analyticsTracker = component.analyticsTrackerProvider.get();
            viewModel.itineraryRepository = component.itineraryRepositoryProvider.get();
            viewModel.configManager = component.configManagerProvider.get();
            viewModel.dispatcherProvider = component.dispatcherProviderProvider.get();
            viewModel.tripsManager = component.tripsManagerProvider.get();
            viewModel.tripService = component.tripServiceProvider.get();
            return viewModel;
        }

        /**
         * Full set with navigator. textResolver and stringResolver are filled by two get() calls
         * on the same provider.
         */
        @IgnorableResult
        public final TripRefreshSummaryActivity injectTripRefreshSummaryActivity(TripRefreshSummaryActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            activity.navigator = navigator();
            activity.textResolver = component.stringResolverProvider.get();
            return activity;
        }

        /**
         * Nine fields, sharing tripRefreshState with the item details view model.
         */
        @IgnorableResult
        public final TripRefreshSummaryViewModel injectTripRefreshSummaryViewModel(TripRefreshSummaryViewModel viewModel) {
            viewModel.tripService = component.tripServiceProvider.get();
            viewModel.dialogFactory = component.dialogFactoryProvider.get();
            viewModel.actionMapper = actionMapper();
            viewModel.advisoryRepository = component.advisoryRepositoryProvider.get();
            viewModel.dispatcherProvider = component.dispatcherProviderProvider.get();
            viewModel.itineraryRepository = component.itineraryRepositoryProvider.get();
            viewModel.analyticsTracker = component.analyticsTrackerProvider.get();
            viewModel.configManager = component.configManagerProvider.get();
            viewModel.tripRefreshState = component.tripRefreshStateProvider.get();
            return viewModel;
        }

        /**
         * Full set with navigator.
         */
        @IgnorableResult
        public final AlertsActivity injectAlertsActivity(AlertsActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            activity.navigator = navigator();
            return activity;
        }

        /**
         * Full set with navigator, plus productSettings and searchHistory, which only this
         * activity and the trip overview activity receive.
         */
        @IgnorableResult
        public final TripSummaryActivity injectTripSummaryActivity(TripSummaryActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            activity.productSettings = component.productSettingsProvider.get();
            activity.searchHistory = component.searchHistoryProvider.get();
            activity.navigator = navigator();
            return activity;
        }

        /**
         * Full set with navigator.
         */
        @IgnorableResult
        public final AlertsDetailsActivity injectAlertsDetailsActivity(AlertsDetailsActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            activity.navigator = navigator();
            return activity;
        }

        /**
         * Full set with webSession and navigator.
         */
        @IgnorableResult
        public final ApprovalActivity injectApprovalActivity(ApprovalActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            activity.webSession = component.appModule.provideWebSession();
            activity.navigator = navigator();
            return activity;
        }

        /**
         * Full set without navigator. textResolver repeats the string resolver provider.
         */
        @IgnorableResult
        public final AssistMeActivity injectAssistMeActivity(AssistMeActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            activity.textResolver = component.stringResolverProvider.get();
            return activity;
        }

        /**
         * Eight fields, including Bermuda and payment services.
         */
        @IgnorableResult
        public final AccountViewModel injectAccountViewModel(AccountViewModel viewModel) {
            viewModel.configManager = component.configManagerProvider.get();
            viewModel.stringResolver = component.stringResolverProvider.get();
            viewModel.dispatcherProvider = component.dispatcherProviderProvider.get();
            viewModel.apiClientFactory = component.apiClientFactoryProvider.get();
            viewModel.bermudaService = component.bermudaServiceProvider.get();
            viewModel.paymentService = component.paymentServiceProvider.get();
            viewModel.itineraryRepository = component.itineraryRepositoryProvider.get();
            viewModel.analyticsTracker = component.analyticsTrackerProvider.get();
            return viewModel;
        }

        /**
         * The ten base fields every full activity set starts with.
         */
        @IgnorableResult
        public final BaseActivity injectBaseActivity(BaseActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            return activity;
        }

        /**
         * Full set with webSession but no navigator.
         */
        @IgnorableResult
        public final WebCutoverActivity injectWebCutoverActivity(WebCutoverActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            activity.webSession = component.appModule.provideWebSession();
            return activity;
        }

        /**
         * Full set with webSession and navigator.
         */
        @IgnorableResult
        public final BaseGlobalCheckoutActivity injectBaseGlobalCheckoutActivity(BaseGlobalCheckoutActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            activity.webSession = component.appModule.provideWebSession();
            activity.navigator = navigator();
            return activity;
        }

        /**
         * Full set with webSession. settingsStore is unique to this activity.
         */
        @IgnorableResult
        public final SettingsActivity injectSettingsActivity(SettingsActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            activity.webSession = component.appModule.provideWebSession();
            activity.settingsStore = component.settingsStoreProvider.get();
            return activity;
        }

        /**
         * Twenty fields, without webSession or navigator.
         */
        @IgnorableResult
        public final BaseDrawerActivity injectBaseDrawerActivity(BaseDrawerActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            return activity;
        }

        /**
         * Full set with navigator. config is filled by a second get() on configManagerProvider.
         */
        @IgnorableResult
        public final SharedTripActivity2 injectSharedTripActivity2(SharedTripActivity2 activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            activity.navigator = navigator();
            activity.config = component.configManagerProvider.get();
            return activity;
        }

        /**
         * Full set plus productSettings and searchHistory, without navigator.
         */
        @IgnorableResult
        public final TripOverviewActivity injectTripOverviewActivity(TripOverviewActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            activity.productSettings = component.productSettingsProvider.get();
            activity.searchHistory = component.searchHistoryProvider.get();
            return activity;
        }

        /**
         * Full set with navigator.
         */
        @IgnorableResult
        public final BookingConfirmationActivity injectBookingConfirmationActivity(BookingConfirmationActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            activity.navigator = navigator();
            return activity;
        }

        /**
         * Full set with textResolver, without navigator.
         */
        @IgnorableResult
        public final CallBackActivity injectCallBackActivity(CallBackActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            activity.textResolver = component.stringResolverProvider.get();
            return activity;
        }

        /**
         * Config, string resolver, dispatcher, API client factory, analytics and Bermuda service.
         */
        @IgnorableResult
        public final AssistMeViewModel injectAssistMeViewModel(AssistMeViewModel viewModel) {
            viewModel.configManager = component.configManagerProvider.get();
            viewModel.stringResolver = component.stringResolverProvider.get();
            viewModel.dispatcherProvider = component.dispatcherProviderProvider.get();
            viewModel.apiClientFactory = component.apiClientFactoryProvider.get();
            viewModel.analyticsTracker = component.analyticsTrackerProvider.get();
            viewModel.bermudaService = component.bermudaServiceProvider.get();
            return viewModel;
        }

        /**
         * Full set with navigator.
         */
        @IgnorableResult
        public final CancelConfirmationActivity injectCancelConfirmationActivity(CancelConfirmationActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            activity.navigator = navigator();
            return activity;
        }

        /**
         * Six fields. resultsHolder and carDetailsHolder are shared with the car loading and
         * details presenters.
         */
        @IgnorableResult
        public final CarResultsViewModel injectCarResultsViewModel(CarResultsViewModel viewModel) {
            viewModel.carService = component.carServiceProvider.get();
            viewModel.analyticsTracker = component.analyticsTrackerProvider.get();
            viewModel.configManager = component.configManagerProvider.get();
            viewModel.resultsHolder = component.resultsHolderProvider.get();
            viewModel.carDetailsHolder = component.carDetailsHolderProvider.get();
            viewModel.dispatcherProvider = component.dispatcherProviderProvider.get();
            return viewModel;
        }

        /**
         * Full set with navigator.
         */
        @IgnorableResult
        public final ChangeConfirmationActivity injectChangeConfirmationActivity(ChangeConfirmationActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            activity.navigator = navigator();
            return activity;
        }

        /**
         * Six fields, including a new navigator and the feature gate.
         */
        @IgnorableResult
        public final AppLaunchHandler injectAppLaunchHandler(AppLaunchHandler handler) {
            handler.itineraryRepository = component.itineraryRepositoryProvider.get();
            handler.userSession = component.userSessionProvider.get();
            handler.featureGate = component.featureGateProvider.get();
            handler.configManager = component.configManagerProvider.get();
            handler.tripsManager = component.tripsManagerProvider.get();
            handler.navigator = navigator();
            return handler;
        }

        /**
         * Full set with webSession and navigator, plus the app URL handler.
         */
        @IgnorableResult
        public final DravavoChatActivity injectDravavoChatActivity(DravavoChatActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            activity.webSession = component.appModule.provideWebSession();
            activity.navigator = navigator();
            activity.appUrlHandler = component.appUrlHandlerProvider.get();
            return activity;
        }

        /**
         * sharedTripService comes from buildSharedTripService, a module call, rather than
         * sharedTripServiceProvider.
         */
        @IgnorableResult
        public final SharedTripViewModel injectSharedTripViewModel(SharedTripViewModel viewModel) {
            viewModel.dialogFactory = component.dialogFactoryProvider.get();
            viewModel.actionMapper = actionMapper();
            viewModel.configManager = component.configManagerProvider.get();
            viewModel.analyticsTracker = component.analyticsTrackerProvider.get();
            viewModel.sharedTripService = component.buildSharedTripService();
            viewModel.dispatcherProvider = component.dispatcherProviderProvider.get();
            return viewModel;
        }

        /**
         * Full set with navigator, plus the API client factory.
         */
        @IgnorableResult
        public final ExpenseLandingActivity injectExpenseLandingActivity(ExpenseLandingActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            activity.navigator = navigator();
            activity.apiClientFactory = component.apiClientFactoryProvider.get();
            return activity;
        }

        /**
         * Only a dialog factory and a new action mapper.
         */
        @IgnorableResult
        public final ActionsViewModel injectActionsViewModel(ActionsViewModel viewModel) {
            viewModel.dialogFactory = component.dialogFactoryProvider.get();
            viewModel.actionMapper = actionMapper();
            return viewModel;
        }

        /**
         * Same fields as the expense landing activity.
         */
        @IgnorableResult
        public final ExpenseListActivity injectExpenseListActivity(ExpenseListActivity activity) {
            activity.analyticsTracker = component.analyticsTrackerProvider.get();
            activity.itineraryRepository = component.itineraryRepositoryProvider.get();
            activity.paymentService = component.paymentServiceProvider.get();
            activity.currencyFormatter = component.currencyFormatterProvider.get();
            activity.broadcaster = component.broadcasterProvider.get();
            activity.userSession = component.userSessionProvider.get();
            activity.profileRepository = component.profileRepositoryProvider.get();
            activity.sessionStore = component.sessionStoreProvider.get();
            activity.preferenceStore = component.preferenceStoreProvider.get();
            activity.deviceInfo = component.deviceInfoProvider.get();
            activity.configManager = component.configManagerProvider.get();
            activity.navigationController = component.navigationControllerProvider.get();
            activity.trackingService = component.trackingServiceProvider.get();
            activity.activeUserSession = component.userSessionProvider.get();
            activity.tripsManager = component.tripsManagerProvider.get();
            activity.appConfig = component.appConfigProvider.get();
            activity.logger = component.buildLogger();
            activity.stringResolver = component.stringResolverProvider.get();
            activity.advisoryRepository = component.advisoryRepositoryProvider.get();
            activity.dialogFactory = component.dialogFactoryProvider.get();
            activity.navigator = navigator();
            activity.apiClientFactory = component.apiClientFactoryProvider.get();
            return activity;
        }
    }

    /**
     * Fills fragment fields. It keeps activityInjector only so AlertListFragment can get a
     * navigator.
     */
    public static final class FragmentInjectorImpl implements FragmentInjector {

        public final FragmentInjectorImpl self = this;

        public final AppComponentImpl component;

        public final ActivityInjectorImpl activityInjector;

        public FragmentInjectorImpl(AppComponentImpl component, ActivityInjectorImpl activityInjector) {
            this.component = component;
            this.activityInjector = activityInjector;
        }

        /**
         * Bermuda service and dispatcher.
         */
        @IgnorableResult
        public final PunchoutFragment injectPunchoutFragment(PunchoutFragment fragment) {
            fragment.bermudaService = component.bermudaServiceProvider.get();
            fragment.dispatcherProvider = component.dispatcherProviderProvider.get();
            return fragment;
        }

        /**
         * Only the profile repository.
         */
        @IgnorableResult
        public final ProfileFragment injectProfileFragment(ProfileFragment fragment) {
            fragment.profileRepository = component.profileRepositoryProvider.get();
            return fragment;
        }

        @Override
        public void inject(AlertListFragment fragment) {
            injectAlertListFragment(fragment);
        }

        @Override
        public void inject(HotelRoomDetailsFragment fragment) {
            injectHotelRoomDetailsFragment(fragment);
        }

        @Override
        public void inject(HotelOverviewFragment fragment) {
            injectHotelOverviewFragment(fragment);
        }

        @Override
        public void inject(FilterFragment fragment) {
            injectFilterFragment(fragment);
        }

        @Override
        public void inject(BaseFragment fragment) {
            injectBaseFragment(fragment);
        }

        @Override
        public void inject(FlightSearchFormFragment fragment) {
            injectFlightSearchFormFragment(fragment);
        }

        @Override
        public void inject(HotelBaseFragment fragment) {
            injectHotelBaseFragment(fragment);
        }

        @Override
        public void inject(ProfileFragment fragment) {
            injectProfileFragment(fragment);
        }

        @Override
        public void inject(HotelPhotosFragment fragment) {
            injectHotelPhotosFragment(fragment);
        }

        @Override
        public void inject(PunchoutFragment fragment) {
            injectPunchoutFragment(fragment);
        }

        @Override
        public void inject(MapResultsFragment fragment) {
            injectMapResultsFragment(fragment);
        }

        @Override
        public void inject(HotelListFragment fragment) {
            injectHotelListFragment(fragment);
        }

        @Override
        public void inject(RoomListFragment fragment) {
            injectRoomListFragment(fragment);
        }

        @Override
        public void inject(HotelDialogFragment fragment) {
            injectHotelDialogFragment(fragment);
        }

        /**
         * The five base fragment fields, plus a new navigator from the activity injector.
         */
        @IgnorableResult
        public final AlertListFragment injectAlertListFragment(AlertListFragment fragment) {
            fragment.profileRepository = component.profileRepositoryProvider.get();
            fragment.broadcaster = component.broadcasterProvider.get();
            fragment.analyticsTracker = component.analyticsTrackerProvider.get();
            fragment.itineraryRepository = component.itineraryRepositoryProvider.get();
            fragment.configManager = component.configManagerProvider.get();
            fragment.navigator = activityInjector.navigator();
            return fragment;
        }

        /**
         * Five base fields: profile repository, broadcaster, analytics, itinerary repository and
         * config manager.
         */
        @IgnorableResult
        public final BaseFragment injectBaseFragment(BaseFragment fragment) {
            fragment.profileRepository = component.profileRepositoryProvider.get();
            fragment.broadcaster = component.broadcasterProvider.get();
            fragment.analyticsTracker = component.analyticsTrackerProvider.get();
            fragment.itineraryRepository = component.itineraryRepositoryProvider.get();
            fragment.configManager = component.configManagerProvider.get();
            return fragment;
        }

        /**
         * The same five base fields.
         */
        @IgnorableResult
        public final FlightSearchFormFragment injectFlightSearchFormFragment(FlightSearchFormFragment fragment) {
            fragment.profileRepository = component.profileRepositoryProvider.get();
            fragment.broadcaster = component.broadcasterProvider.get();
            fragment.analyticsTracker = component.analyticsTrackerProvider.get();
            fragment.itineraryRepository = component.itineraryRepositoryProvider.get();
            fragment.configManager = component.configManagerProvider.get();
            return fragment;
        }

        /**
         * Base fields plus the tracking service, the set every hotel fragment shares.
         */
        @IgnorableResult
        public final HotelBaseFragment injectHotelBaseFragment(HotelBaseFragment fragment) {
            fragment.profileRepository = component.profileRepositoryProvider.get();
            fragment.broadcaster = component.broadcasterProvider.get();
            fragment.analyticsTracker = component.analyticsTrackerProvider.get();
            fragment.itineraryRepository = component.itineraryRepositoryProvider.get();
            fragment.configManager = component.configManagerProvider.get();
            fragment.trackingService = component.trackingServiceProvider.get();
            return fragment;
        }

        /**
         * Base fields plus the tracking service.
         */
        @IgnorableResult
        public final FilterFragment injectFilterFragment(FilterFragment fragment) {
            fragment.profileRepository = component.profileRepositoryProvider.get();
            fragment.broadcaster = component.broadcasterProvider.get();
            fragment.analyticsTracker = component.analyticsTrackerProvider.get();
            fragment.itineraryRepository = component.itineraryRepositoryProvider.get();
            fragment.configManager = component.configManagerProvider.get();
            fragment.trackingService = component.trackingServiceProvider.get();
            return fragment;
        }

        /**
         * Base fields plus the tracking service.
         */
        @IgnorableResult
        public final HotelListFragment injectHotelListFragment(HotelListFragment fragment) {
            fragment.profileRepository = component.profileRepositoryProvider.get();
            fragment.broadcaster = component.broadcasterProvider.get();
            fragment.analyticsTracker = component.analyticsTrackerProvider.get();
            fragment.itineraryRepository = component.itineraryRepositoryProvider.get();
            fragment.configManager = component.configManagerProvider.get();
            fragment.trackingService = component.trackingServiceProvider.get();
            return fragment;
        }

        /**
         * Base fields plus the tracking service.
         */
        @IgnorableResult
        public final HotelOverviewFragment injectHotelOverviewFragment(HotelOverviewFragment fragment) {
            fragment.profileRepository = component.profileRepositoryProvider.get();
            fragment.broadcaster = component.broadcasterProvider.get();
            fragment.analyticsTracker = component.analyticsTrackerProvider.get();
            fragment.itineraryRepository = component.itineraryRepositoryProvider.get();
            fragment.configManager = component.configManagerProvider.get();
            fragment.trackingService = component.trackingServiceProvider.get();
            return fragment;
        }

        /**
         * Hotel fragment set plus search history.
         */
        @IgnorableResult
        public final MapResultsFragment injectMapResultsFragment(MapResultsFragment fragment) {
            fragment.profileRepository = component.profileRepositoryProvider.get();
            fragment.broadcaster = component.broadcasterProvider.get();
            fragment.analyticsTracker = component.analyticsTrackerProvider.get();
            fragment.itineraryRepository = component.itineraryRepositoryProvider.get();
            fragment.configManager = component.configManagerProvider.get();
            fragment.trackingService = component.trackingServiceProvider.get();
            fragment.searchHistory = component.searchHistoryProvider.get();
            return fragment;
        }

        /**
         * Base fields plus the tracking service.
         */
        @IgnorableResult
        public final HotelRoomDetailsFragment injectHotelRoomDetailsFragment(HotelRoomDetailsFragment fragment) {
            fragment.profileRepository = component.profileRepositoryProvider.get();
            fragment.broadcaster = component.broadcasterProvider.get();
            fragment.analyticsTracker = component.analyticsTrackerProvider.get();
            fragment.itineraryRepository = component.itineraryRepositoryProvider.get();
            fragment.configManager = component.configManagerProvider.get();
            fragment.trackingService = component.trackingServiceProvider.get();
            return fragment;
        }

        /**
         * Base fields plus the tracking service.
         */
        @IgnorableResult
        public final RoomListFragment injectRoomListFragment(RoomListFragment fragment) {
            fragment.profileRepository = component.profileRepositoryProvider.get();
            fragment.broadcaster = component.broadcasterProvider.get();
            fragment.analyticsTracker = component.analyticsTrackerProvider.get();
            fragment.itineraryRepository = component.itineraryRepositoryProvider.get();
            fragment.configManager = component.configManagerProvider.get();
            fragment.trackingService = component.trackingServiceProvider.get();
            return fragment;
        }

        /**
         * Base fields plus the tracking service.
         */
        @IgnorableResult
        public final HotelPhotosFragment injectHotelPhotosFragment(HotelPhotosFragment fragment) {
            fragment.profileRepository = component.profileRepositoryProvider.get();
            fragment.broadcaster = component.broadcasterProvider.get();
            fragment.analyticsTracker = component.analyticsTrackerProvider.get();
            fragment.itineraryRepository = component.itineraryRepositoryProvider.get();
            fragment.configManager = component.configManagerProvider.get();
            fragment.trackingService = component.trackingServiceProvider.get();
            return fragment;
        }

        /**
         * A different set from the other hotel fragments: dialog factory, itinerary repository and
         * user-account service.
         */
        @IgnorableResult
        public final HotelDialogFragment injectHotelDialogFragment(HotelDialogFragment fragment) {
            fragment.dialogFactory = component.dialogFactoryProvider.get();
            fragment.itineraryRepository = component.itineraryRepositoryProvider.get();
            fragment.userAccountService = component.userAccountServiceProvider.get();
            return fragment;
        }
    }
}
