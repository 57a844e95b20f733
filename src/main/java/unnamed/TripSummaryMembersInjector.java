/*
 * Dependency-injection members injector that fills the fields of a BaseTripSummaryActivity from
 * twenty-two providers. The constructor, or the static create factory that forwards to it, stores
 * each Provider without resolving it. injectMembers then calls get on every provider once and
 * assigns each result to the matching activity field: twenty by direct assignment and the last two
 * through the static injectBaseUrlsManager and injectPersonalizationManager helpers. Nothing
 * resolved is cached here, so each injectMembers call asks every provider again and whether
 * instances are shared depends on the providers' own scoping.
 */
package unnamed;

import app.trips.summary.ui.activity.BaseTripSummaryActivity;

@Injectable
@InjectableMarker
public final class TripSummaryMembersInjector implements MembersInjector<BaseTripSummaryActivity> {
  /**
   * One Provider per injected activity field, left unresolved until injectMembers; being final,
   * each is set once by the constructor and within this class is read only by injectMembers.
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
   * Second provider of the same UserSession type as userSessionProvider; the two are separate
   * objects feeding separate activity fields, so swapping them compiles without error.
   */
  public final Provider<UserSession> secondUserSessionProvider;

  public final Provider<TripsManager> tripsManagerProvider;

  public final Provider<AppConfig> appConfigProvider;

  public final Provider<Logger3> loggerProvider;

  public final Provider<StringResolver2> stringResolverProvider;

  public final Provider<AdvisoryRepository> advisoryRepositoryProvider;

  public final Provider<DialogFactory> dialogFactoryProvider;

  public final Provider<BaseUrlsManager> baseUrlsManagerProvider;

  public final Provider<PersonalizationManager> personalizationManagerProvider;

  /**
   * Parameters are stored by position; because userSessionProvider and secondUserSessionProvider
   * share a type, every call site must pass them in the order of the fields they are meant for.
   */
  public TripSummaryMembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ItineraryRepository> itineraryRepositoryProvider, Provider<PaymentService> paymentServiceProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider, Provider<Broadcaster> broadcasterProvider,
      Provider<UserSession> userSessionProvider, Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<PreferenceStore> preferenceStoreProvider,
      Provider<DeviceInfo3> deviceInfoProvider, Provider<ConfigManager> configManagerProvider,
      Provider<NavigationController2> navigationControllerProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<UserSession> secondUserSessionProvider, Provider<TripsManager> tripsManagerProvider,
      Provider<AppConfig> appConfigProvider, Provider<Logger3> loggerProvider,
      Provider<StringResolver2> stringResolverProvider, Provider<AdvisoryRepository> advisoryRepositoryProvider,
      Provider<DialogFactory> dialogFactoryProvider, Provider<BaseUrlsManager> baseUrlsManagerProvider,
      Provider<PersonalizationManager> personalizationManagerProvider) {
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
    this.baseUrlsManagerProvider = baseUrlsManagerProvider;
    this.personalizationManagerProvider = personalizationManagerProvider;
  }

  /**
   * Static factory returning a new injector with its arguments passed through in the same order;
   * it adds no checks, so a null provider is accepted here and fails with NullPointerException
   * only when injectMembers calls get.
   */
  public static MembersInjector<BaseTripSummaryActivity> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ItineraryRepository> itineraryRepositoryProvider,
      Provider<PaymentService> paymentServiceProvider, Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<Broadcaster> broadcasterProvider, Provider<UserSession> userSessionProvider,
      Provider<ProfileRepository> profileRepositoryProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<PreferenceStore> preferenceStoreProvider, Provider<DeviceInfo3> deviceInfoProvider,
      Provider<ConfigManager> configManagerProvider, Provider<NavigationController2> navigationControllerProvider,
      Provider<TrackingService> trackingServiceProvider, Provider<UserSession> secondUserSessionProvider,
      Provider<TripsManager> tripsManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<Logger3> loggerProvider, Provider<StringResolver2> stringResolverProvider,
      Provider<AdvisoryRepository> advisoryRepositoryProvider, Provider<DialogFactory> dialogFactoryProvider,
      Provider<BaseUrlsManager> baseUrlsManagerProvider, Provider<PersonalizationManager> personalizationManagerProvider) {
    return new TripSummaryMembersInjector(analyticsTrackerProvider, itineraryRepositoryProvider, paymentServiceProvider, currencyFormatterProvider,broadcasterProvider, userSessionProvider, profileRepositoryProvider, sessionStoreProvider, preferenceStoreProvider,deviceInfoProvider, configManagerProvider, navigationControllerProvider, trackingServiceProvider,secondUserSessionProvider, tripsManagerProvider, appConfigProvider, loggerProvider,stringResolverProvider, advisoryRepositoryProvider, dialogFactoryProvider, baseUrlsManagerProvider, personalizationManagerProvider);
  }

  /**
   * Static so this one field can be set without a full injector; the annotation records the target
   * field's qualified name as a string.
   */
  @InjectedFieldName("com.dravavo.app.trips.summary.BaseTripSummaryActivity.baseUrlsManager")
  public static void injectBaseUrlsManager(BaseTripSummaryActivity instance, BaseUrlsManager baseUrlsManager) {
    instance.baseUrlsManager = baseUrlsManager;
  }

  /**
   * Static single-field setter like injectBaseUrlsManager, for the personalization manager.
   */
  @InjectedFieldName("com.dravavo.app.trips.summary.BaseTripSummaryActivity.personalizationManager")
  public static void injectPersonalizationManager(BaseTripSummaryActivity instance,
      PersonalizationManager personalizationManager) {
    instance.personalizationManager = personalizationManager;
  }

  @Override
  public void injectMembers(BaseTripSummaryActivity instance) {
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
    // The last two fields are set through the static helpers rather than direct assignment, so a
    // change to how either field is set belongs in its helper.
    injectBaseUrlsManager(instance, baseUrlsManagerProvider.get());
    injectPersonalizationManager(instance, personalizationManagerProvider.get());
  }
}
