/*
 * Fills nine fields of a TripRefreshSummaryViewModel from providers held since construction.
 * create and the constructor only store the providers. injectMembers then calls get() on each
 * provider once and passes the result to the matching static inject method, which assigns one
 * field. Because get() runs on every injectMembers call, whether view models share objects depends
 * on what each provider returns. The static methods can also be called alone to set a single
 * field.
 */
package unnamed;

import com.dravavo.app.triprefresh.summary.TripRefreshSummaryViewModel;
import com.dravavo.app.trips.model.api.TripService;

@ScopeMetadata
@QualifierMetadata
public final class TripRefreshSummaryMembersInjector implements MembersInjector<TripRefreshSummaryViewModel> {
    /**
     * All nine are final and set once by the constructor. Nothing checks them for null, so a null
     * provider fails only when injectMembers calls get() on it.
     */
    public final Provider<TripService> tripServiceProvider;
    public final Provider<DialogFactory> apolloClientBuilderProvider;
    public final Provider<ActionMapper2> sduiActionHandlerProvider;
    public final Provider<AdvisoryRepository> advisoryRepositoryProvider;
    public final Provider<DispatcherProvider> dispatcherProviderSource;
    public final Provider<AuthManager> authManagerProvider;
    public final Provider<AnalyticsManager> analyticsManagerProvider;
    public final Provider<ConfigManager> configManagerProvider;
    public final Provider<TripDetailsRepository> tripDetailsRepositoryProvider;

    /**
     * Only stores references; no provider is called here, so construction never depends on a
     * provider's get().
     */
    public TripRefreshSummaryMembersInjector(Provider<TripService> tripServiceProvider,
        Provider<DialogFactory> apolloClientBuilderProvider,
        Provider<ActionMapper2> sduiActionHandlerProvider,
        Provider<AdvisoryRepository> advisoryRepositoryProvider,
        Provider<DispatcherProvider> dispatcherProviderSource,
        Provider<AuthManager> authManagerProvider,
        Provider<AnalyticsManager> analyticsManagerProvider,
        Provider<ConfigManager> configManagerProvider,
        Provider<TripDetailsRepository> tripDetailsRepositoryProvider) {
        this.tripServiceProvider = tripServiceProvider;
        this.apolloClientBuilderProvider = apolloClientBuilderProvider;
        this.sduiActionHandlerProvider = sduiActionHandlerProvider;
        this.advisoryRepositoryProvider = advisoryRepositoryProvider;
        this.dispatcherProviderSource = dispatcherProviderSource;
        this.authManagerProvider = authManagerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.configManagerProvider = configManagerProvider;
        this.tripDetailsRepositoryProvider = tripDetailsRepositoryProvider;
    }

    /**
     * Same parameter order as the constructor. Each parameter has a distinct provider type, so
     * passing two arguments in swapped places fails to compile.
     */
    public static MembersInjector<TripRefreshSummaryViewModel> create(
        Provider<TripService> tripServiceProvider,
        Provider<DialogFactory> apolloClientBuilderProvider,
        Provider<ActionMapper2> sduiActionHandlerProvider,
        Provider<AdvisoryRepository> advisoryRepositoryProvider,
        Provider<DispatcherProvider> dispatcherProviderSource,
        Provider<AuthManager> authManagerProvider,
        Provider<AnalyticsManager> analyticsManagerProvider,
        Provider<ConfigManager> configManagerProvider,
        Provider<TripDetailsRepository> tripDetailsRepositoryProvider) {
        return new TripRefreshSummaryMembersInjector(tripServiceProvider, apolloClientBuilderProvider, sduiActionHandlerProvider, advisoryRepositoryProvider, dispatcherProviderSource, authManagerProvider, analyticsManagerProvider, configManagerProvider, tripDetailsRepositoryProvider);
    }

    /**
     * Fields are set in declaration order, tripService first and tripDetailsRepository last. If a
     * get() throws, fields earlier in that order stay set and later ones are left untouched.
     */
    @Override
    public void injectMembers(TripRefreshSummaryViewModel instance) {
        injectTripService(instance, tripServiceProvider.get());
        injectApolloClientBuilder(instance, apolloClientBuilderProvider.get());
        injectSduiActionHandler(instance, sduiActionHandlerProvider.get());
        injectAdvisoryRepository(instance, advisoryRepositoryProvider.get());
        injectDispatcherProvider(instance, dispatcherProviderSource.get());
        injectAuthManager(instance, authManagerProvider.get());
        injectAnalyticsManager(instance, analyticsManagerProvider.get());
        injectConfigManager(instance, configManagerProvider.get());
        injectTripDetailsRepository(instance, tripDetailsRepositoryProvider.get());
    }

    /**
     * The annotation records the target field's full name. The method stores its argument as is,
     * null included, with no check.
     */
    @InjectedFieldSignature("com.dravavo.app.triprefresh.summary.TripRefreshSummaryViewModel.tripService")
    public static void injectTripService(TripRefreshSummaryViewModel instance,
        TripService tripService) {
        instance.tripService = tripService;
    }

    /**
     * Receives apolloClientBuilderProvider.get(), typed DialogFactory.
     */
    @InjectedFieldSignature("com.dravavo.app.triprefresh.summary.TripRefreshSummaryViewModel.apolloClientBuilder")
    public static void injectApolloClientBuilder(TripRefreshSummaryViewModel instance,
        DialogFactory apolloClientBuilder) {
        instance.apolloClientBuilder = apolloClientBuilder;
    }

    /**
     * Receives the ActionMapper2 from sduiActionHandlerProvider.
     */
    @InjectedFieldSignature("com.dravavo.app.triprefresh.summary.TripRefreshSummaryViewModel.sduiActionHandler")
    public static void injectSduiActionHandler(TripRefreshSummaryViewModel instance,
        ActionMapper2 sduiActionHandler) {
        instance.sduiActionHandler = sduiActionHandler;
    }

    @InjectedFieldSignature("com.dravavo.app.triprefresh.summary.TripRefreshSummaryViewModel.advisoryRepository")
    public static void injectAdvisoryRepository(TripRefreshSummaryViewModel instance,
        AdvisoryRepository advisoryRepository) {
        instance.advisoryRepository = advisoryRepository;
    }

    @InjectedFieldSignature("com.dravavo.app.triprefresh.summary.TripRefreshSummaryViewModel.dispatcherProvider")
    public static void injectDispatcherProvider(TripRefreshSummaryViewModel instance,
        DispatcherProvider dispatcherProvider) {
        // Fed from dispatcherProviderSource by injectMembers.
        instance.dispatcherProvider = dispatcherProvider;
    }

    @InjectedFieldSignature("com.dravavo.app.triprefresh.summary.TripRefreshSummaryViewModel.authManager")
    public static void injectAuthManager(TripRefreshSummaryViewModel instance,
        AuthManager authManager) {
        instance.authManager = authManager;
    }

    @InjectedFieldSignature("com.dravavo.app.triprefresh.summary.TripRefreshSummaryViewModel.analyticsManager")
    public static void injectAnalyticsManager(TripRefreshSummaryViewModel instance,
        AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    @InjectedFieldSignature("com.dravavo.app.triprefresh.summary.TripRefreshSummaryViewModel.configManager")
    public static void injectConfigManager(TripRefreshSummaryViewModel instance,
        ConfigManager configManager) {
        instance.configManager = configManager;
    }

    @InjectedFieldSignature("com.dravavo.app.triprefresh.summary.TripRefreshSummaryViewModel.tripDetailsRepository")
    public static void injectTripDetailsRepository(TripRefreshSummaryViewModel instance,
        TripDetailsRepository tripDetailsRepository) {
        // Last assignment made by injectMembers; once it returns, all nine fields have been
        // written.
        instance.tripDetailsRepository = tripDetailsRepository;
    }
}
