/*
 * Injects seven dependencies into the fields of a TripSummaryPresenter from providers.
 * injectMembers takes one value from each provider and assigns it to the matching field. The
 * static inject methods set a single field for callers that already hold the value. create is a
 * static factory equivalent to the constructor.
 */
package unnamed;

import com.dravavo.app.trips.model.api.TripService;
import com.dravavo.app.trips.summary.TripSummaryPresenter;

@Injectable
@InjectableMarker
public final class TripSummaryPresenterFactory implements MembersInjector<TripSummaryPresenter> {
    /**
     * Each Provider is asked for a value on every injectMembers call; the provider, not this
     * class, decides whether presenters share one instance.
     */
    public final Provider<ConfigManager> configManagerProvider;
    public final Provider<TripsManager> tripManagerProvider;
    public final Provider<TripService> tripServiceProvider;
    public final Provider<AdvisoryProvider> advisoryProviderProvider;
    public final Provider<AdvisoryRepository> advisoryRepositoryProvider;
    public final Provider<AnalyticsTracker> analyticsManagerProvider;
    public final Provider<ImageProvider> imageProviderProvider;

    /**
     * Parameters are positional: provider1 through provider7 fill config manager, trip manager,
     * trip service, advisory provider, advisory repository, analytics tracker and image provider,
     * in that order, so callers must pass them in that sequence.
     */
    public TripSummaryPresenterFactory(Provider<ConfigManager> provider1, Provider<TripsManager> provider2, Provider<TripService> provider3, Provider<AdvisoryProvider> provider4, Provider<AdvisoryRepository> provider5, Provider<AnalyticsTracker> provider6, Provider<ImageProvider> provider7) {
        this.configManagerProvider = provider1;
        this.tripManagerProvider = provider2;
        this.tripServiceProvider = provider3;
        this.advisoryProviderProvider = provider4;
        this.advisoryRepositoryProvider = provider5;
        this.analyticsManagerProvider = provider6;
        this.imageProviderProvider = provider7;
    }

    /**
     * Returns the injector typed as MembersInjector, so callers depend only on the interface.
     */
    public static MembersInjector<TripSummaryPresenter> create(Provider<ConfigManager> provider1, Provider<TripsManager> provider2, Provider<TripService> provider3, Provider<AdvisoryProvider> provider4, Provider<AdvisoryRepository> provider5, Provider<AnalyticsTracker> provider6, Provider<ImageProvider> provider7) {
        return new TripSummaryPresenterFactory(provider1, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * The annotation string names the presenter field that each static method writes.
     */
    @InjectionSite("com.dravavo.app.trips.summary.TripSummaryPresenter.advisoryProvider")
    public static void injectAdvisoryProvider(TripSummaryPresenter summaryPresenter, AdvisoryProvider provider) {
        summaryPresenter.advisoryProvider = provider;
    }

    @InjectionSite("com.dravavo.app.trips.summary.TripSummaryPresenter.advisoryRepository")
    public static void injectAdvisoryRepository(TripSummaryPresenter summaryPresenter, AdvisoryRepository repository) {
        summaryPresenter.advisoryRepository = repository;
    }

    @InjectionSite("com.dravavo.app.trips.summary.TripSummaryPresenter.analyticsManager")
    public static void injectAnalyticsManager(TripSummaryPresenter summaryPresenter, AnalyticsTracker tracker) {
        summaryPresenter.analyticsManager = tracker;
    }

    @InjectionSite("com.dravavo.app.trips.summary.TripSummaryPresenter.configManager")
    public static void injectConfigManager(TripSummaryPresenter summaryPresenter, ConfigManager configManager) {
        summaryPresenter.configManager = configManager;
    }

    @InjectionSite("com.dravavo.app.trips.summary.TripSummaryPresenter.imageProvider")
    public static void injectImageProvider(TripSummaryPresenter summaryPresenter, ImageProvider imageProvider) {
        summaryPresenter.imageProvider = imageProvider;
    }

    @InjectionSite("com.dravavo.app.trips.summary.TripSummaryPresenter.tripManager")
    public static void injectTripManager(TripSummaryPresenter summaryPresenter, TripsManager tripsManager) {
        summaryPresenter.tripManager = tripsManager;
    }

    @InjectionSite("com.dravavo.app.trips.summary.TripSummaryPresenter.tripService")
    public static void injectTripService(TripSummaryPresenter summaryPresenter, TripService tripService) {
        summaryPresenter.tripService = tripService;
    }

    @Override
    public void injectMembers(TripSummaryPresenter summaryPresenter) {
        // Fields are set in a fixed order, each from a fresh get(). If a provider throws, the
        // fields assigned before it stay set and the rest keep their old values.
        summaryPresenter.configManager = this.configManagerProvider.get();
        summaryPresenter.tripManager = this.tripManagerProvider.get();
        summaryPresenter.tripService = this.tripServiceProvider.get();
        summaryPresenter.advisoryProvider = this.advisoryProviderProvider.get();
        summaryPresenter.advisoryRepository = this.advisoryRepositoryProvider.get();
        summaryPresenter.analyticsManager = this.analyticsManagerProvider.get();
        summaryPresenter.imageProvider = this.imageProviderProvider.get();
    }
}
