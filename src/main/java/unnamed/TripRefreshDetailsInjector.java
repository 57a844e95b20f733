/*
 * A field injector for TripRefreshItemDetailsViewModel. It holds one Provider per dependency. On
 * each injectMembers call it asks every provider for a value and assigns it to the matching field
 * of the given view model. Each static inject method does one assignment and can be called alone,
 * for example when the view model is built by hand. create returns the same result as the
 * constructor.
 */
package unnamed;

import com.dravavo.app.triprefresh.details.TripRefreshItemDetailsViewModel;
import com.dravavo.app.trips.model.api.TripService;

@InjectableMarker
@GeneratedCode
public final class TripRefreshDetailsInjector implements MembersInjector<TripRefreshItemDetailsViewModel> {

    /**
     * Providers are stored instead of values, so each injectMembers call asks for every dependency
     * again. Whether that yields new or shared objects depends on each provider's binding.
     */
    public final Provider<DialogFactory> apolloClientBuilderProvider;
    public final Provider<ActionMapper2> sduiActionHandlerProvider;
    public final Provider<TripService> tripServiceProvider;
    public final Provider<DispatcherProvider> dispatcherProviderProvider;
    public final Provider<AnalyticsManager> analyticsManagerProvider;
    public final Provider<AuthManager> authManagerProvider;
    public final Provider<TripDetailsRepository> tripDetailsRepositoryProvider;


    /**
     * Only stores the seven providers. None is called until injectMembers runs, so building the
     * injector resolves no dependencies.
     */
    public TripRefreshDetailsInjector(Provider<DialogFactory> apolloClientBuilderProvider,
                                      Provider<ActionMapper2> sduiActionHandlerProvider,
                                      Provider<TripService> tripServiceProvider,
                                      Provider<DispatcherProvider> dispatcherProviderProvider,
                                      Provider<AnalyticsManager> analyticsManagerProvider,
                                      Provider<AuthManager> authManagerProvider,
                                      Provider<TripDetailsRepository> tripDetailsRepositoryProvider) {
        this.apolloClientBuilderProvider = apolloClientBuilderProvider;
        this.sduiActionHandlerProvider = sduiActionHandlerProvider;
        this.tripServiceProvider = tripServiceProvider;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.authManagerProvider = authManagerProvider;
        this.tripDetailsRepositoryProvider = tripDetailsRepositoryProvider;
    }

    /**
     * A static factory typed as MembersInjector. It takes its arguments in the same order as the
     * constructor.
     */
    public static MembersInjector<TripRefreshItemDetailsViewModel> create(
            Provider<DialogFactory> apolloClientBuilderProvider,
            Provider<ActionMapper2> sduiActionHandlerProvider,
            Provider<TripService> tripServiceProvider,
            Provider<DispatcherProvider> dispatcherProviderProvider,
            Provider<AnalyticsManager> analyticsManagerProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<TripDetailsRepository> tripDetailsRepositoryProvider) {
        return new TripRefreshDetailsInjector(apolloClientBuilderProvider,
                sduiActionHandlerProvider,
                tripServiceProvider,
                dispatcherProviderProvider,
                analyticsManagerProvider,
                authManagerProvider,
                tripDetailsRepositoryProvider);
    }

    @Override
    public void injectMembers(TripRefreshItemDetailsViewModel instance) {
        // Fields are filled in a fixed order, from apolloClientBuilder to tripDetailsRepository.
        // If one provider's get throws, the fields before it stay assigned and the fields after it
        // stay unset.
        injectApolloClientBuilder(instance, apolloClientBuilderProvider.get());
        injectSduiActionHandler(instance, sduiActionHandlerProvider.get());
        injectTripService(instance, tripServiceProvider.get());
        injectDispatcherProvider(instance, dispatcherProviderProvider.get());
        injectAnalyticsManager(instance, analyticsManagerProvider.get());
        injectAuthManager(instance, authManagerProvider.get());
        injectTripDetailsRepository(instance, tripDetailsRepositoryProvider.get());
    }

    /**
     * The annotation records the fully qualified field that this method writes.
     */
    @InjectedFieldSignature("com.dravavo.app.triprefresh.details.TripRefreshItemDetailsViewModel.apolloClientBuilder")
    public static void injectApolloClientBuilder(TripRefreshItemDetailsViewModel instance, DialogFactory apolloClientBuilder) {
        // A plain assignment with no null check, so a null from the provider is stored as-is.
        instance.apolloClientBuilder = apolloClientBuilder;
    }

    @InjectedFieldSignature("com.dravavo.app.triprefresh.details.TripRefreshItemDetailsViewModel.sduiActionHandler")
    public static void injectSduiActionHandler(TripRefreshItemDetailsViewModel instance, ActionMapper2 sduiActionHandler) {
        // Like the others, this overwrites any value already in the field.
        instance.sduiActionHandler = sduiActionHandler;
    }

    @InjectedFieldSignature("com.dravavo.app.triprefresh.details.TripRefreshItemDetailsViewModel.tripService")
    public static void injectTripService(TripRefreshItemDetailsViewModel instance, TripService tripService) {
        // Assigns the TripService taken from tripServiceProvider.
        instance.tripService = tripService;
    }

    @InjectedFieldSignature("com.dravavo.app.triprefresh.details.TripRefreshItemDetailsViewModel.dispatcherProvider")
    public static void injectDispatcherProvider(TripRefreshItemDetailsViewModel instance, DispatcherProvider dispatcherProvider) {
        // Assigns the DispatcherProvider instance itself, not a value taken from it.
        instance.dispatcherProvider = dispatcherProvider;
    }

    @InjectedFieldSignature("com.dravavo.app.triprefresh.details.TripRefreshItemDetailsViewModel.analyticsManager")
    public static void injectAnalyticsManager(TripRefreshItemDetailsViewModel instance, AnalyticsManager analyticsManager) {
        // Assigns the AnalyticsManager.
        instance.analyticsManager = analyticsManager;
    }

    @InjectedFieldSignature("com.dravavo.app.triprefresh.details.TripRefreshItemDetailsViewModel.authManager")
    public static void injectAuthManager(TripRefreshItemDetailsViewModel instance, AuthManager authManager) {
        // Assigns the AuthManager.
        instance.authManager = authManager;
    }

    @InjectedFieldSignature("com.dravavo.app.triprefresh.details.TripRefreshItemDetailsViewModel.tripDetailsRepository")
    public static void injectTripDetailsRepository(TripRefreshItemDetailsViewModel instance, TripDetailsRepository tripDetailsRepository) {
        // The last assignment in injectMembers. Once it runs, all seven fields have been set by
        // this call.
        instance.tripDetailsRepository = tripDetailsRepository;
    }
}
