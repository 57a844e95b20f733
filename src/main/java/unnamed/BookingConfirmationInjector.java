/*
 * Fills a BookingConfirmationActivity's dependency fields from a fixed set of InstanceProvider
 * objects. Each provider is held in its own final field, set once at construction through the
 * constructor or the static create factory that forwards to it. injectMembers then asks every
 * provider for a value and writes it directly into one activity field. The injector keeps nothing
 * per activity, so one instance can fill any number of activities. injectNavigator writes only the
 * navigator field, from a value the caller already holds.
 */
package unnamed;

import com.dravavo.app.common.confirmation.BookingConfirmationActivity;
import com.dravavo.app.common.interceptor.Navigator;

@Injectable
@InjectableMarker
public final class BookingConfirmationInjector implements FieldInjector<BookingConfirmationActivity> {
    /**
     * A field's name does not say what it provides; its type argument and its assignment in
     * injectMembers decide which activity field it fills. For example, this provider fills
     * analyticsTracker.
     */
    public final InstanceProvider<AnalyticsTracker> reservationProvider;
    public final InstanceProvider<ItineraryRepository> itineraryProvider;
    public final InstanceProvider<PaymentService> paymentProvider;
    public final InstanceProvider<CurrencyFormatter> currencyProvider;
    public final InstanceProvider<Broadcaster> priceProvider;
    public final InstanceProvider<UserSession> userProvider;
    public final InstanceProvider<ProfileRepository> profileProvider;
    public final InstanceProvider<SessionStore> sessionProvider;
    public final InstanceProvider<PreferenceStore> preferencesProvider;
    public final InstanceProvider<DeviceInfo3> localeProvider;
    public final InstanceProvider<ConfigManager> analyticsProvider;
    public final InstanceProvider<NavigationController2> navigationProvider;
    public final InstanceProvider<TrackingService> trackingProvider;
    /**
     * This is a second UserSession provider, separate from userProvider. It fills
     * confirmationUserSession while userProvider fills userSession, so the two fields can hold
     * different objects whenever the two providers return different ones.
     */
    public final InstanceProvider<UserSession> userSessionProvider;
    public final InstanceProvider<TripsManager> featureFlagsProvider;
    public final InstanceProvider<AppConfig> configProvider;
    public final InstanceProvider<Logger3> loggerProvider;
    public final InstanceProvider<StringResolver2> stringsProvider;
    public final InstanceProvider<AdvisoryRepository> resourcesProvider;
    public final InstanceProvider<DialogFactory> dialogProvider;
    public final InstanceProvider<Navigator> navigatorProvider;

    /**
     * Arguments are matched by position only. Because userProvider and userSessionProvider share a
     * type, swapping them at a call site still compiles and silently exchanges the two session
     * fields. No argument is checked for null here; a null provider fails only later, when
     * injectMembers calls get on it.
     */
    public BookingConfirmationInjector(InstanceProvider<AnalyticsTracker> reservationProvider,
                                       InstanceProvider<ItineraryRepository> itineraryProvider,
                                       InstanceProvider<PaymentService> paymentProvider,
                                       InstanceProvider<CurrencyFormatter> currencyProvider,
                                       InstanceProvider<Broadcaster> priceProvider,
                                       InstanceProvider<UserSession> userProvider,
                                       InstanceProvider<ProfileRepository> profileProvider,
                                       InstanceProvider<SessionStore> sessionProvider,
                                       InstanceProvider<PreferenceStore> preferencesProvider,
                                       InstanceProvider<DeviceInfo3> localeProvider,
                                       InstanceProvider<ConfigManager> analyticsProvider,
                                       InstanceProvider<NavigationController2> navigationProvider,
                                       InstanceProvider<TrackingService> trackingProvider,
                                       InstanceProvider<UserSession> userSessionProvider,
                                       InstanceProvider<TripsManager> featureFlagsProvider,
                                       InstanceProvider<AppConfig> configProvider,
                                       InstanceProvider<Logger3> loggerProvider,
                                       InstanceProvider<StringResolver2> stringsProvider,
                                       InstanceProvider<AdvisoryRepository> resourcesProvider,
                                       InstanceProvider<DialogFactory> dialogProvider,
                                       InstanceProvider<Navigator> navigatorProvider) {
        // Each provider reference is stored as given, so the injector and its creator share the
        // same provider objects.
        this.reservationProvider = reservationProvider;
        this.itineraryProvider = itineraryProvider;
        this.paymentProvider = paymentProvider;
        this.currencyProvider = currencyProvider;
        this.priceProvider = priceProvider;
        this.userProvider = userProvider;
        this.profileProvider = profileProvider;
        this.sessionProvider = sessionProvider;
        this.preferencesProvider = preferencesProvider;
        this.localeProvider = localeProvider;
        this.analyticsProvider = analyticsProvider;
        this.navigationProvider = navigationProvider;
        this.trackingProvider = trackingProvider;
        this.userSessionProvider = userSessionProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.configProvider = configProvider;
        this.loggerProvider = loggerProvider;
        this.stringsProvider = stringsProvider;
        this.resourcesProvider = resourcesProvider;
        this.dialogProvider = dialogProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Returns the injector typed as the FieldInjector interface, passing all 21 providers to the
     * constructor in the same order. This parameter list must stay aligned with the constructor's,
     * or providers land in the wrong fields.
     */
    public static FieldInjector<BookingConfirmationActivity> create(InstanceProvider<AnalyticsTracker> reservationProvider,
                                                                    InstanceProvider<ItineraryRepository> itineraryProvider,
                                                                    InstanceProvider<PaymentService> paymentProvider,
                                                                    InstanceProvider<CurrencyFormatter> currencyProvider,
                                                                    InstanceProvider<Broadcaster> priceProvider,
                                                                    InstanceProvider<UserSession> userProvider,
                                                                    InstanceProvider<ProfileRepository> profileProvider,
                                                                    InstanceProvider<SessionStore> sessionProvider,
                                                                    InstanceProvider<PreferenceStore> preferencesProvider,
                                                                    InstanceProvider<DeviceInfo3> localeProvider,
                                                                    InstanceProvider<ConfigManager> analyticsProvider,
                                                                    InstanceProvider<NavigationController2> navigationProvider,
                                                                    InstanceProvider<TrackingService> trackingProvider,
                                                                    InstanceProvider<UserSession> userSessionProvider,
                                                                    InstanceProvider<TripsManager> featureFlagsProvider,
                                                                    InstanceProvider<AppConfig> configProvider,
                                                                    InstanceProvider<Logger3> loggerProvider,
                                                                    InstanceProvider<StringResolver2> stringsProvider,
                                                                    InstanceProvider<AdvisoryRepository> resourcesProvider,
                                                                    InstanceProvider<DialogFactory> dialogProvider,
                                                                    InstanceProvider<Navigator> navigatorProvider) {
        return new BookingConfirmationInjector(reservationProvider, itineraryProvider, paymentProvider, currencyProvider, priceProvider, userProvider, profileProvider, sessionProvider, preferencesProvider, localeProvider, analyticsProvider, navigationProvider, trackingProvider, userSessionProvider, featureFlagsProvider, configProvider, loggerProvider, stringsProvider, resourcesProvider, dialogProvider, navigatorProvider);
    }

    /**
     * The FieldSignature value names the activity field that this method writes.
     */
    @FieldSignature("com.dravavo.app.common.confirmation.BookingConfirmationActivity.navigator")
    public static void injectNavigator(BookingConfirmationActivity instance, Navigator navigator) {
        // No provider is consulted here: the value the caller passes, null included, is stored as
        // it is.
        instance.navigator = navigator;
    }

    /**
     * Calls get exactly once on every provider per invocation, in field declaration order, and
     * assigns each result directly. A null instance throws NullPointerException at the first
     * assignment. Calling this again on the same activity overwrites every field with whatever the
     * providers return at that time.
     */
    @Override
    public void injectMembers(BookingConfirmationActivity instance) {
        instance.analyticsTracker = reservationProvider.get();
        instance.itineraryRepository = itineraryProvider.get();
        instance.paymentService = paymentProvider.get();
        instance.currencyFormatter = currencyProvider.get();
        instance.broadcaster = priceProvider.get();
        instance.userSession = userProvider.get();
        instance.profileRepository = profileProvider.get();
        instance.sessionStore = sessionProvider.get();
        instance.preferenceStore = preferencesProvider.get();
        instance.deviceInfo = localeProvider.get();
        instance.configManager = analyticsProvider.get();
        instance.navigationController = navigationProvider.get();
        instance.trackingService = trackingProvider.get();
        instance.confirmationUserSession = userSessionProvider.get();
        instance.tripsManager = featureFlagsProvider.get();
        instance.appConfig = configProvider.get();
        instance.logger = loggerProvider.get();
        instance.stringResolver = stringsProvider.get();
        instance.advisoryRepository = resourcesProvider.get();
        instance.dialogFactory = dialogProvider.get();
        // This is the same field that injectNavigator writes. Calling injectNavigator after this
        // method replaces the provider's value, while calling it before has its value overwritten
        // here.
        instance.navigator = navigatorProvider.get();
    }
}
