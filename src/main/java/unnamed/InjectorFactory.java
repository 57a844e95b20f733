/*
 * Fills the injectable fields of a CallBackActivity from 21 providers. The constructor, reachable
 * through create, stores one provider per field. injectMembers then calls get on each provider and
 * assigns the result to the matching activity field, one field at a time in a fixed order.
 * injectAgentAssistManager sets just one of those fields from a value that has already been
 * obtained, without using any provider.
 */
package unnamed;

import com.dravavo.app.helpcenter.assistme.CallBackActivity;

@GeneratedCode
@QualifierInfo
public final class InjectorFactory implements MemberInjector<CallBackActivity> {
    /**
     * One provider per activity field, queried anew on every injectMembers call. Whether
     * activities share instances depends on each provider, not on this class.
     */
    public final InstanceProvider<AdvisoryRepository> advisoryRepositoryProvider;
    public final InstanceProvider<AppConfig> appConfigProvider;
    public final InstanceProvider<AnalyticsTracker> analyticsTrackerProvider;
    public final InstanceProvider<UserSession> userSessionProvider;
    /**
     * Has the same type as userSessionProvider, so swapping the two in a constructor call still
     * compiles but fills each field from the other's provider.
     */
    public final InstanceProvider<UserSession> secondaryUserSessionProvider;
    public final InstanceProvider<ItineraryRepository> itineraryRepositoryProvider;
    public final InstanceProvider<PaymentService> paymentServiceProvider;
    public final InstanceProvider<CurrencyFormatter> currencyFormatterProvider;
    public final InstanceProvider<Broadcaster> broadcasterProvider;
    public final InstanceProvider<ProfileRepository> profileRepositoryProvider;
    public final InstanceProvider<SessionStore> sessionStoreProvider;
    public final InstanceProvider<PreferenceStore> preferenceStoreProvider;
    public final InstanceProvider<DeviceInfo3> deviceInfoProvider;
    public final InstanceProvider<ConfigManager> configManagerProvider;
    public final InstanceProvider<NavigationController2> navigationControllerProvider;
    public final InstanceProvider<TrackingService> trackingServiceProvider;
    public final InstanceProvider<TripsManager> tripsManagerProvider;
    public final InstanceProvider<Logger3> loggerProvider;
    public final InstanceProvider<StringResolver2> stringResolverProvider;
    /**
     * Typed StringResolver2 like stringResolverProvider, so the same risk of a silent swap applies
     * to these two arguments.
     */
    public final InstanceProvider<StringResolver2> agentAssistManagerProvider;
    public final InstanceProvider<DialogFactory> dialogFactoryProvider;

    /**
     * Parameter order differs from field declaration order, so callers must follow this signature.
     * With 21 positional arguments only the types catch mistakes, and that check cannot tell apart
     * the two UserSession or the two StringResolver2 parameters.
     */
    public InjectorFactory(InstanceProvider<AnalyticsTracker> analyticsTrackerProvider, InstanceProvider<ItineraryRepository> itineraryRepositoryProvider, InstanceProvider<PaymentService> paymentServiceProvider, InstanceProvider<CurrencyFormatter> currencyFormatterProvider, InstanceProvider<Broadcaster> broadcasterProvider, InstanceProvider<UserSession> userSessionProvider, InstanceProvider<ProfileRepository> profileRepositoryProvider, InstanceProvider<SessionStore> sessionStoreProvider, InstanceProvider<PreferenceStore> preferenceStoreProvider, InstanceProvider<DeviceInfo3> deviceInfoProvider, InstanceProvider<ConfigManager> configManagerProvider, InstanceProvider<NavigationController2> navigationControllerProvider, InstanceProvider<TrackingService> trackingServiceProvider, InstanceProvider<UserSession> secondaryUserSessionProvider, InstanceProvider<TripsManager> tripsManagerProvider, InstanceProvider<AppConfig> appConfigProvider, InstanceProvider<Logger3> loggerProvider, InstanceProvider<StringResolver2> stringResolverProvider, InstanceProvider<AdvisoryRepository> advisoryRepositoryProvider, InstanceProvider<DialogFactory> dialogFactoryProvider, InstanceProvider<StringResolver2> agentAssistManagerProvider) {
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
        this.secondaryUserSessionProvider = secondaryUserSessionProvider;
        this.tripsManagerProvider = tripsManagerProvider;
        this.appConfigProvider = appConfigProvider;
        this.loggerProvider = loggerProvider;
        this.stringResolverProvider = stringResolverProvider;
        this.advisoryRepositoryProvider = advisoryRepositoryProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.agentAssistManagerProvider = agentAssistManagerProvider;
    }

    /**
     * Static entry point that forwards its 21 arguments in the same order to the constructor and
     * returns the new injector typed as MemberInjector.
     */
    public static MemberInjector<CallBackActivity> create(InstanceProvider<AnalyticsTracker> analyticsTrackerProvider, InstanceProvider<ItineraryRepository> itineraryRepositoryProvider, InstanceProvider<PaymentService> paymentServiceProvider, InstanceProvider<CurrencyFormatter> currencyFormatterProvider, InstanceProvider<Broadcaster> broadcasterProvider, InstanceProvider<UserSession> userSessionProvider, InstanceProvider<ProfileRepository> profileRepositoryProvider, InstanceProvider<SessionStore> sessionStoreProvider, InstanceProvider<PreferenceStore> preferenceStoreProvider, InstanceProvider<DeviceInfo3> deviceInfoProvider, InstanceProvider<ConfigManager> configManagerProvider, InstanceProvider<NavigationController2> navigationControllerProvider, InstanceProvider<TrackingService> trackingServiceProvider, InstanceProvider<UserSession> secondaryUserSessionProvider, InstanceProvider<TripsManager> tripsManagerProvider, InstanceProvider<AppConfig> appConfigProvider, InstanceProvider<Logger3> loggerProvider, InstanceProvider<StringResolver2> stringResolverProvider, InstanceProvider<AdvisoryRepository> advisoryRepositoryProvider, InstanceProvider<DialogFactory> dialogFactoryProvider, InstanceProvider<StringResolver2> agentAssistManagerProvider) {
        return new InjectorFactory(analyticsTrackerProvider, itineraryRepositoryProvider, paymentServiceProvider, currencyFormatterProvider, broadcasterProvider, userSessionProvider, profileRepositoryProvider, sessionStoreProvider, preferenceStoreProvider, deviceInfoProvider, configManagerProvider, navigationControllerProvider, trackingServiceProvider, secondaryUserSessionProvider, tripsManagerProvider, appConfigProvider, loggerProvider, stringResolverProvider, advisoryRepositoryProvider, dialogFactoryProvider, agentAssistManagerProvider);
    }

    /**
     * The annotation names the activity field this method writes; it assigns the given value
     * directly and uses no provider.
     */
    @InjectionTarget("com.dravavo.app.helpcenter.assistme.CallBackActivity.agentAssistManager")
    public static void injectAgentAssistManager(CallBackActivity callBackActivity, StringResolver2 stringResolver2) {
        callBackActivity.agentAssistManager = stringResolver2;
    }

    @Override
    public void injectMembers(CallBackActivity callBackActivity) {
        // Each line calls get at injection time. If a provider throws, the fields after it in this
        // sequence stay unassigned while earlier ones keep their new values.
        callBackActivity.analyticsTracker = this.analyticsTrackerProvider.get();
        callBackActivity.itineraryRepository = this.itineraryRepositoryProvider.get();
        callBackActivity.paymentService = this.paymentServiceProvider.get();
        callBackActivity.currencyFormatter = this.currencyFormatterProvider.get();
        callBackActivity.broadcaster = this.broadcasterProvider.get();
        callBackActivity.userSession = this.userSessionProvider.get();
        callBackActivity.profileRepository = this.profileRepositoryProvider.get();
        callBackActivity.sessionStore = this.sessionStoreProvider.get();
        callBackActivity.preferenceStore = this.preferenceStoreProvider.get();
        callBackActivity.deviceInfo = this.deviceInfoProvider.get();
        callBackActivity.configManager = this.configManagerProvider.get();
        callBackActivity.navigationController = this.navigationControllerProvider.get();
        callBackActivity.trackingService = this.trackingServiceProvider.get();
        // Filled from its own provider, separate from userSession's, even though both fields hold
        // UserSession.
        callBackActivity.secondaryUserSession = this.secondaryUserSessionProvider.get();
        callBackActivity.tripsManager = this.tripsManagerProvider.get();
        callBackActivity.appConfig = this.appConfigProvider.get();
        callBackActivity.logger = this.loggerProvider.get();
        callBackActivity.stringResolver = this.stringResolverProvider.get();
        callBackActivity.advisoryRepository = this.advisoryRepositoryProvider.get();
        callBackActivity.dialogFactory = this.dialogFactoryProvider.get();
        // agentAssistManager is the last field set; the same assignment is also available on its
        // own through injectAgentAssistManager.
        callBackActivity.agentAssistManager = this.agentAssistManagerProvider.get();
    }
}
