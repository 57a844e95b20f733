/*
 * Fills the dependency fields of an ApprovalActivity from twenty-two providers held by this
 * injector. The providers come in through the constructor or the static create factory and are
 * stored once. injectMembers then calls get on each provider and writes the result into the
 * matching activity field. setNavigator writes a single field without needing an injector
 * instance. The activity must already exist, since injection only assigns fields on the object
 * passed in.
 */
package unnamed;

import com.dravavo.app.approval.ApprovalActivity;
import com.dravavo.app.common.interceptor.Navigator;

@Injectable
@InjectableMarker
public final class ApprovalActivityInjector
  implements MembersInjector<ApprovalActivity>
{
  /**
   * These fields are declared in a different order from the constructor parameters. Only the
   * parameter order binds callers, and each field is final, so it is fixed once the injector is
   * built.
   */
  public final Provider<AnalyticsTracker> analyticsTrackerProvider;
  public final Provider<AppConfig> appConfigProvider;
  public final Provider<AppFeatures> appFeaturesProvider;
  public final Provider<AdvisoryRepository> advisoryRepositoryProvider;
  public final Provider<ConfigManager> configManagerProvider;
  public final Provider<CurrencyFormatter> currencyFormatterProvider;
  public final Provider<DialogFactory> dialogFactoryProvider;
  public final Provider<ItineraryRepository> itineraryRepositoryProvider;
  public final Provider<LocaleResolver> localeResolverProvider;
  public final Provider<NavigationController2> navigationControllerProvider;
  public final Provider<Navigator> navigatorProvider;
  public final Provider<PaymentService> paymentServiceProvider;
  public final Provider<PreferenceStore> preferenceStoreProvider;
  public final Provider<ProfileRepository> profileRepositoryProvider;
  public final Provider<SessionStore> sessionStoreProvider;
  public final Provider<Logger3> loggerProvider;
  public final Provider<StringResolver2> stringResolverProvider;
  public final Provider<Broadcaster> broadcasterProvider;
  public final Provider<TrackingService> trackingServiceProvider;
  /**
   * Has the same type as userSessionProvider, so the compiler cannot tell the two apart. Which
   * session lands in which activity field depends solely on argument position.
   */
  public final Provider<UserSession> secondaryUserSessionProvider;
  public final Provider<TripsManager> tripsManagerProvider;
  public final Provider<UserSession> userSessionProvider;
  
  /**
   * Takes the twenty-two providers in the order injectMembers assigns them. The sixth parameter,
   * userSessionProvider, and the fourteenth, secondaryUserSessionProvider, share a type, so
   * passing them swapped still compiles yet puts each session in the other's field. No argument is
   * checked for null; a null provider only fails later, when injectMembers calls get on it.
   */
  public ApprovalActivityInjector(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ItineraryRepository> itineraryRepositoryProvider, Provider<PaymentService> paymentServiceProvider, Provider<CurrencyFormatter> currencyFormatterProvider, Provider<Broadcaster> broadcasterProvider, Provider<UserSession> userSessionProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<SessionStore> sessionStoreProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<LocaleResolver> localeResolverProvider, Provider<ConfigManager> configManagerProvider, Provider<NavigationController2> navigationControllerProvider, Provider<TrackingService> trackingServiceProvider, Provider<UserSession> secondaryUserSessionProvider, Provider<TripsManager> tripsManagerProvider, Provider<AppConfig> appConfigProvider, Provider<Logger3> loggerProvider, Provider<StringResolver2> stringResolverProvider, Provider<AdvisoryRepository> advisoryRepositoryProvider, Provider<DialogFactory> dialogFactoryProvider, Provider<AppFeatures> appFeaturesProvider, Provider<Navigator> navigatorProvider)
  {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.itineraryRepositoryProvider = itineraryRepositoryProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.broadcasterProvider = broadcasterProvider;
    this.userSessionProvider = userSessionProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.localeResolverProvider = localeResolverProvider;
    this.configManagerProvider = configManagerProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.secondaryUserSessionProvider = secondaryUserSessionProvider;
    this.tripsManagerProvider = tripsManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.loggerProvider = loggerProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.advisoryRepositoryProvider = advisoryRepositoryProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.navigatorProvider = navigatorProvider;
  }
  
  /**
   * Forwards every argument to the constructor in the same order and returns the result typed as
   * the MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<ApprovalActivity> create(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ItineraryRepository> itineraryRepositoryProvider, Provider<PaymentService> paymentServiceProvider, Provider<CurrencyFormatter> currencyFormatterProvider, Provider<Broadcaster> broadcasterProvider, Provider<UserSession> userSessionProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<SessionStore> sessionStoreProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<LocaleResolver> localeResolverProvider, Provider<ConfigManager> configManagerProvider, Provider<NavigationController2> navigationControllerProvider, Provider<TrackingService> trackingServiceProvider, Provider<UserSession> secondaryUserSessionProvider, Provider<TripsManager> tripsManagerProvider, Provider<AppConfig> appConfigProvider, Provider<Logger3> loggerProvider, Provider<StringResolver2> stringResolverProvider, Provider<AdvisoryRepository> advisoryRepositoryProvider, Provider<DialogFactory> dialogFactoryProvider, Provider<AppFeatures> appFeaturesProvider, Provider<Navigator> navigatorProvider)
  {
    return new ApprovalActivityInjector(analyticsTrackerProvider, itineraryRepositoryProvider, paymentServiceProvider, currencyFormatterProvider, broadcasterProvider, userSessionProvider, profileRepositoryProvider, sessionStoreProvider, preferenceStoreProvider, localeResolverProvider, configManagerProvider, navigationControllerProvider, trackingServiceProvider, secondaryUserSessionProvider, tripsManagerProvider, appConfigProvider, loggerProvider, stringResolverProvider, advisoryRepositoryProvider, dialogFactoryProvider, appFeaturesProvider, navigatorProvider);
  }
  
  // Sets only the activity's navigator field.
  @InjectedFieldSignature("com.dravavo.app.approval.ApprovalActivity.navigator")
  public static void setNavigator(ApprovalActivity activity, Navigator navigator)
  {
    // The given navigator is stored directly with no provider call, so whatever the caller passes,
    // null included, becomes the field value.
    activity.navigator = navigator;
  }
  
  /**
   * Calls get on each provider anew for every activity passed in, so whether two activities share
   * an instance depends on the provider. Fields are written one at a time in constructor parameter
   * order. If a get throws, the fields before it are already set and those after it keep their
   * previous values.
   */
  @Override
  public void injectMembers(ApprovalActivity activity)
  {
    // Nothing is read from the activity first, so any value already in these fields is
    // overwritten.
    activity.analyticsTracker = this.analyticsTrackerProvider.get();
    activity.itineraryRepository = this.itineraryRepositoryProvider.get();
    activity.paymentService = this.paymentServiceProvider.get();
    activity.currencyFormatter = this.currencyFormatterProvider.get();
    activity.broadcaster = this.broadcasterProvider.get();
    activity.userSession = this.userSessionProvider.get();
    activity.profileRepository = this.profileRepositoryProvider.get();
    activity.sessionStore = this.sessionStoreProvider.get();
    activity.preferenceStore = this.preferenceStoreProvider.get();
    activity.localeResolver = this.localeResolverProvider.get();
    activity.configManager = this.configManagerProvider.get();
    activity.navigationController = this.navigationControllerProvider.get();
    activity.trackingService = this.trackingServiceProvider.get();
    // Filled from its own provider, separately from userSession above. The two fields hold the
    // same object only if both providers return it.
    activity.secondaryUserSession = this.secondaryUserSessionProvider.get();
    activity.tripsManager = this.tripsManagerProvider.get();
    activity.appConfig = this.appConfigProvider.get();
    activity.logger = this.loggerProvider.get();
    activity.stringResolver = this.stringResolverProvider.get();
    activity.advisoryRepository = this.advisoryRepositoryProvider.get();
    activity.dialogFactory = this.dialogFactoryProvider.get();
    activity.appFeatures = this.appFeaturesProvider.get();
    // The navigator is set here as well as by setNavigator; calling setNavigator after this method
    // replaces the provider's value.
    activity.navigator = this.navigatorProvider.get();
  }
}
