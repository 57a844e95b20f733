/*
 * Dependency-injection members injector that fills three fields of a FlightCutoverPresenter. It
 * holds one Provider per dependency, and injectMembers gets a value from each and assigns it
 * through a static inject method. The order is analytics manager, then advisory provider, then
 * personalization manager. The static inject methods can also set a single field on their own, and
 * create is a factory equivalent to the constructor.
 */
package unnamed;

import renteLio.n1spo6.me9bK9.eYcv93.aLglM6.FlightCutoverPresenter;

@InjectableMarker
@Injectable
public final class FlightCutoverPresenter_MembersInjector implements MembersInjector<FlightCutoverPresenter> {
    /**
     * Each provider is asked again on every injectMembers call, so whether presenters share
     * instances depends on the provider.
     */
    public final Provider<AnalyticsTracker> analyticsManagerProvider;

    public final Provider<AdvisoryProvider> advisoryProviderProvider;

    public final Provider<PersonalizationManager> personalizationManagerProvider;

    public FlightCutoverPresenter_MembersInjector(Provider<AnalyticsTracker> provider, Provider<AdvisoryProvider> provider2, Provider<PersonalizationManager> provider3) {
        this.analyticsManagerProvider = provider;
        this.advisoryProviderProvider = provider2;
        this.personalizationManagerProvider = provider3;
    }

    public static MembersInjector<FlightCutoverPresenter> create(Provider<AnalyticsTracker> provider, Provider<AdvisoryProvider> provider2, Provider<PersonalizationManager> provider3) {
        return new FlightCutoverPresenter_MembersInjector(provider, provider2, provider3);
    }

    @InjectedField("com.dravavo.app.flight.search.FlightCutoverPresenter.advisoryProvider")
    public static void injectAdvisoryProvider(FlightCutoverPresenter flightCutoverPresenter, AdvisoryProvider UseCase) {
        flightCutoverPresenter.advisoryProvider = UseCase;
    }

    @InjectedField("com.dravavo.app.flight.search.FlightCutoverPresenter.analyticsManager")
    public static void injectAnalyticsManager(FlightCutoverPresenter flightCutoverPresenter, AnalyticsTracker IAnalyticsManager) {
        flightCutoverPresenter.analyticsManager = IAnalyticsManager;
    }

    @InjectedField("com.dravavo.app.flight.search.FlightCutoverPresenter.personalizationManager")
    public static void injectPersonalizationManager(FlightCutoverPresenter flightCutoverPresenter, PersonalizationManager personalizationManager) {
        flightCutoverPresenter.personalizationManager = personalizationManager;
    }

    @Override
    public void injectMembers(FlightCutoverPresenter flightCutoverPresenter) {
        // If a provider throws, fields assigned earlier in this sequence stay set and the later
        // ones are left untouched.
        injectAnalyticsManager(flightCutoverPresenter, this.analyticsManagerProvider.get());
        injectAdvisoryProvider(flightCutoverPresenter, this.advisoryProviderProvider.get());
        injectPersonalizationManager(flightCutoverPresenter, this.personalizationManagerProvider.get());
    }
}
