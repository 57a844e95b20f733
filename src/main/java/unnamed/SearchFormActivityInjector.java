/*
 * Fills the dependency fields of a SearchFormActivity from twenty-one providers. create or the
 * constructor stores the providers, and no provider is read then. Later, inject reads each
 * provider once and assigns the result to the matching activity field, so the activity must exist
 * before inject runs. injectNavigator sets the navigator field alone from a value the caller
 * already holds.
 */
package unnamed;

import com.dravavo.app.common.interceptor.Navigator;

import com.dravavo.app.search.SearchFormActivity;

/**
 * The annotations mark this as a generated members injector; holding providers rather than values
 * keeps the choice of instance with each provider.
 */
@InjectableMarker
@GeneratedInjector
public final class SearchFormActivityInjector implements MembersInjector<SearchFormActivity> {
  /**
   * Each field holds the source of exactly one activity field and is read only inside inject.
   */
  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<ItineraryRepository> itineraryRepositoryProvider;

  public final Provider<PaymentService> paymentServiceProvider;

  public final Provider<CurrencyFormatter> currencyFormatterProvider;

  public final Provider<Broadcaster> broadcasterProvider;

  public final Provider<UserSession> userSessionProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<SessionStore> sessionStoreProvider;

  public final Provider<PreferenceStore> preferenceStoreProvider;

  public final Provider<DeviceInfo3> deviceInfoProvider;

  public final Provider<ConfigManager> configManagerProvider;

  public final Provider<NavigationController2> navigationControllerProvider;

  public final Provider<TrackingService> trackingServiceProvider;

  /**
   * This is a second, separate UserSession provider that feeds secondUserSession, while
   * userSessionProvider feeds userSession. The two fields can therefore receive different
   * instances.
   */
  public final Provider<UserSession> secondUserSessionProvider;

  public final Provider<TripsManager> tripsManagerProvider;

  public final Provider<AppConfig> appConfigProvider;

  public final Provider<Logger3> loggerProvider;

  public final Provider<StringResolver2> stringResolverProvider;

  public final Provider<AdvisoryRepository> advisoryRepositoryProvider;

  public final Provider<DialogFactory> dialogFactoryProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Stores each provider as given with no null check. A null provider fails with a
   * NullPointerException only later, when inject calls get on it.
   */
  public SearchFormActivityInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ItineraryRepository> itineraryRepositoryProvider, Provider<PaymentService> paymentServiceProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider, Provider<Broadcaster> broadcasterProvider,
      Provider<UserSession> userSessionProvider, Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<PreferenceStore> preferenceStoreProvider,
      Provider<DeviceInfo3> deviceInfoProvider, Provider<ConfigManager> configManagerProvider,
      Provider<NavigationController2> navigationControllerProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<UserSession> secondUserSessionProvider, Provider<TripsManager> tripsManagerProvider,
      Provider<AppConfig> appConfigProvider, Provider<Logger3> loggerProvider,
      Provider<StringResolver2> stringResolverProvider, Provider<AdvisoryRepository> advisoryRepositoryProvider,
      Provider<DialogFactory> dialogFactoryProvider, Provider<Navigator> navigatorProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.itineraryRepositoryProvider = itineraryRepositoryProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.broadcasterProvider = broadcasterProvider;
    this.userSessionProvider = userSessionProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.configManagerProvider = configManagerProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.secondUserSessionProvider = secondUserSessionProvider;
    this.tripsManagerProvider = tripsManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.loggerProvider = loggerProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.advisoryRepositoryProvider = advisoryRepositoryProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static factory that returns the constructor's result typed as MembersInjector. Its argument
   * order must match the constructor's exactly, since two parameters share the UserSession type
   * and a swap would still compile.
   */
  public static MembersInjector<SearchFormActivity> create(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ItineraryRepository> itineraryRepositoryProvider, Provider<PaymentService> paymentServiceProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider, Provider<Broadcaster> broadcasterProvider,
      Provider<UserSession> userSessionProvider, Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<PreferenceStore> preferenceStoreProvider,
      Provider<DeviceInfo3> deviceInfoProvider, Provider<ConfigManager> configManagerProvider,
      Provider<NavigationController2> navigationControllerProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<UserSession> secondUserSessionProvider, Provider<TripsManager> tripsManagerProvider,
      Provider<AppConfig> appConfigProvider, Provider<Logger3> loggerProvider,
      Provider<StringResolver2> stringResolverProvider, Provider<AdvisoryRepository> advisoryRepositoryProvider,
      Provider<DialogFactory> dialogFactoryProvider, Provider<Navigator> navigatorProvider) {
    return new SearchFormActivityInjector(analyticsTrackerProvider, itineraryRepositoryProvider, paymentServiceProvider, currencyFormatterProvider, broadcasterProvider, userSessionProvider, profileRepositoryProvider, sessionStoreProvider, preferenceStoreProvider, deviceInfoProvider, configManagerProvider, navigationControllerProvider, trackingServiceProvider, secondUserSessionProvider, tripsManagerProvider, appConfigProvider, loggerProvider, stringResolverProvider, advisoryRepositoryProvider, dialogFactoryProvider, navigatorProvider);
  }

  /**
   * Lets a caller set the navigator field without the other twenty fields. inject assigns the same
   * field from navigatorProvider as its last step, so whichever runs later wins.
   */
  @InjectedFieldSignature("com.dravavo.app.search.SearchFormActivity.navigator")
  public static void injectNavigator(SearchFormActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Overwrites the activity's twenty-one fields in declaration order, calling get() on each
   * provider once per inject call. Injecting the same activity twice calls every provider again.
   */
  @Override
  public void inject(SearchFormActivity instance) {
    // Any exception from a provider's get() stops injection at that point, so fields later in this
    // list keep their earlier values.
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.itineraryRepository = itineraryRepositoryProvider.get();
    instance.paymentService = paymentServiceProvider.get();
    instance.currencyFormatter = currencyFormatterProvider.get();
    instance.broadcaster = broadcasterProvider.get();
    instance.userSession = userSessionProvider.get();
    instance.profileRepository = profileRepositoryProvider.get();
    instance.sessionStore = sessionStoreProvider.get();
    instance.preferenceStore = preferenceStoreProvider.get();
    instance.deviceInfo = deviceInfoProvider.get();
    instance.configManager = configManagerProvider.get();
    instance.navigationController = navigationControllerProvider.get();
    instance.trackingService = trackingServiceProvider.get();
    instance.secondUserSession = secondUserSessionProvider.get();
    instance.tripsManager = tripsManagerProvider.get();
    instance.appConfig = appConfigProvider.get();
    instance.logger = loggerProvider.get();
    instance.stringResolver = stringResolverProvider.get();
    instance.advisoryRepository = advisoryRepositoryProvider.get();
    instance.dialogFactory = dialogFactoryProvider.get();
    instance.navigator = navigatorProvider.get();
  }
}
