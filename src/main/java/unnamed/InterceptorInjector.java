/*
 * Injects dependencies into a TripRefreshListActivity. It holds one Sy4 provider per activity
 * field, and when a is called with an activity it asks each provider for a value with get and
 * assigns it to the matching field. The create factory and the constructor take the same
 * twenty-one providers in the same order and store them unchanged. injectNavigator sets only the
 * navigator field, from a value passed in directly. Nothing is fetched until a runs, and every run
 * calls get on each provider again.
 */
package unnamed;

import app.trip.refresh.TripRefreshListActivity;
import com.dravavo.app.common.interceptor.Navigator;

@nA4
@vR0
public final class InterceptorInjector
    implements xA3<TripRefreshListActivity> {
  /**
   * Providers are stored instead of resolved values, so each injection gets whatever the provider
   * hands out at that moment.
   */
  public final Sy4<AnalyticsManager> analyticsManagerProvider;
  public final Sy4<AuthManager> authManagerProvider;
  public final Sy4<PaymentService> paymentServiceProvider;
  public final Sy4<CurrencyFormatter> currencyFormatterProvider;
  public final Sy4<Broadcaster> broadcasterProvider;
  public final Sy4<UserSession> sessionProvider;
  public final Sy4<ProfileRepository> profileRepositoryProvider;
  public final Sy4<SessionStore> sessionStoreProvider;
  public final Sy4<PreferenceStore> preferenceStoreProvider;
  public final Sy4<DeviceInfo3> deviceInfoProvider;
  public final Sy4<ConfigManager> configManagerProvider;
  public final Sy4<NavigationController2> navigationControllerProvider;
  public final Sy4<TrackingService> trackingServiceProvider;
  /**
   * A second provider of the same UserSession type, kept apart from sessionProvider; it feeds the
   * secondSession field instead of session.
   */
  public final Sy4<UserSession> secondSessionProvider;
  public final Sy4<TripsManager> tripsManagerProvider;
  public final Sy4<AppConfig> appConfigProvider;
  public final Sy4<Logger3> loggerProvider;
  public final Sy4<StringResolver2> stringResolverProvider;
  public final Sy4<AdvisoryRepository> advisoryRepositoryProvider;
  public final Sy4<DialogFactory> dialogFactoryProvider;
  public final Sy4<Navigator> interceptorProvider;

  /**
   * Arguments are stored by position; sessionProvider and secondSessionProvider share a type, so
   * swapping them still compiles but fills the wrong activity fields.
   */
  public InterceptorInjector(Sy4<AnalyticsManager> analyticsManagerProvider, Sy4<AuthManager> authManagerProvider,
      Sy4<PaymentService> paymentServiceProvider, Sy4<CurrencyFormatter> currencyFormatterProvider,
      Sy4<Broadcaster> broadcasterProvider, Sy4<UserSession> sessionProvider,
      Sy4<ProfileRepository> profileRepositoryProvider, Sy4<SessionStore> sessionStoreProvider,
      Sy4<PreferenceStore> preferenceStoreProvider, Sy4<DeviceInfo3> deviceInfoProvider,
      Sy4<ConfigManager> configManagerProvider, Sy4<NavigationController2> navigationControllerProvider,
      Sy4<TrackingService> trackingServiceProvider, Sy4<UserSession> secondSessionProvider,
      Sy4<TripsManager> tripsManagerProvider, Sy4<AppConfig> appConfigProvider,
      Sy4<Logger3> loggerProvider, Sy4<StringResolver2> stringResolverProvider,
      Sy4<AdvisoryRepository> advisoryRepositoryProvider, Sy4<DialogFactory> dialogFactoryProvider,
      Sy4<Navigator> interceptorProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.broadcasterProvider = broadcasterProvider;
    this.sessionProvider = sessionProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.configManagerProvider = configManagerProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.secondSessionProvider = secondSessionProvider;
    this.tripsManagerProvider = tripsManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.loggerProvider = loggerProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.advisoryRepositoryProvider = advisoryRepositoryProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.interceptorProvider = interceptorProvider;
  }

  /**
   * Forwards every argument to the constructor in declaration order and returns the injector under
   * its xA3 interface type.
   */
  public static xA3<TripRefreshListActivity> create(Sy4<AnalyticsManager> analyticsManagerProvider,
      Sy4<AuthManager> authManagerProvider, Sy4<PaymentService> paymentServiceProvider,
      Sy4<CurrencyFormatter> currencyFormatterProvider, Sy4<Broadcaster> broadcasterProvider,
      Sy4<UserSession> sessionProvider, Sy4<ProfileRepository> profileRepositoryProvider,
      Sy4<SessionStore> sessionStoreProvider, Sy4<PreferenceStore> preferenceStoreProvider,
      Sy4<DeviceInfo3> deviceInfoProvider, Sy4<ConfigManager> configManagerProvider,
      Sy4<NavigationController2> navigationControllerProvider, Sy4<TrackingService> trackingServiceProvider,
      Sy4<UserSession> secondSessionProvider, Sy4<TripsManager> tripsManagerProvider,
      Sy4<AppConfig> appConfigProvider, Sy4<Logger3> loggerProvider,
      Sy4<StringResolver2> stringResolverProvider, Sy4<AdvisoryRepository> advisoryRepositoryProvider,
      Sy4<DialogFactory> dialogFactoryProvider, Sy4<Navigator> interceptorProvider) {
    return new InterceptorInjector(analyticsManagerProvider, authManagerProvider, paymentServiceProvider,
        currencyFormatterProvider, broadcasterProvider, sessionProvider, profileRepositoryProvider,
        sessionStoreProvider, preferenceStoreProvider, deviceInfoProvider, configManagerProvider,
        navigationControllerProvider, trackingServiceProvider, secondSessionProvider, tripsManagerProvider,
        appConfigProvider, loggerProvider, stringResolverProvider, advisoryRepositoryProvider,
        dialogFactoryProvider, interceptorProvider);
  }

  /**
   * Assigns only the navigator field, for callers that already hold a Navigator; a sets the same
   * field from interceptorProvider.
   */
  @LE2("com.dravavo.app.triprefresh.list.TripRefreshListActivity.navigator")
  public static void injectNavigator(TripRefreshListActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Fields are filled in declaration order, each from one get call on its provider; if a get call
   * throws, injection stops partway and the remaining fields keep their previous values.
   */
  @Override
  public void a(TripRefreshListActivity instance) {
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.authManager = authManagerProvider.get();
    instance.paymentService = paymentServiceProvider.get();
    instance.currencyFormatter = currencyFormatterProvider.get();
    instance.broadcaster = broadcasterProvider.get();
    instance.session = sessionProvider.get();
    instance.profileRepository = profileRepositoryProvider.get();
    instance.sessionStore = sessionStoreProvider.get();
    instance.preferenceStore = preferenceStoreProvider.get();
    instance.deviceInfo = deviceInfoProvider.get();
    instance.configManager = configManagerProvider.get();
    instance.navigationController = navigationControllerProvider.get();
    instance.trackingService = trackingServiceProvider.get();
    instance.secondSession = secondSessionProvider.get();
    instance.tripsManager = tripsManagerProvider.get();
    instance.appConfig = appConfigProvider.get();
    instance.logger = loggerProvider.get();
    instance.stringResolver = stringResolverProvider.get();
    instance.advisoryRepository = advisoryRepositoryProvider.get();
    instance.dialogFactory = dialogFactoryProvider.get();
    // navigator comes from the field named interceptorProvider, the same field injectNavigator
    // targets.
    instance.navigator = interceptorProvider.get();
  }
}
