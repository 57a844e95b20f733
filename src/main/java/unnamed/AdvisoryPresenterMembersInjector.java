/*
 * Fills the two injectable fields of a TravelAdvisoryListPresenter from Providers. The Providers
 * are fixed at construction, and injectMembers asks each one for a value only at the moment of
 * injection, so each injection gets whatever the Provider returns then. The static inject methods
 * set a single field from a value the caller already holds. create is a factory equivalent to
 * calling the constructor.
 */
package unnamed;

import renteLio.n1spo6.me9bK9.mr9lv1.TravelAdvisoryListPresenter;

@InjectableMarker
@GeneratedMarker
public final class AdvisoryPresenterMembersInjector implements MembersInjector<TravelAdvisoryListPresenter> {
	
	public final Provider<AdvisoryRepository> advisoryRepositoryProvider;
	public final Provider<AnalyticsTracker> analyticsManagerProvider;
	
	public AdvisoryPresenterMembersInjector(Provider<AdvisoryRepository> advisoryRepositoryProvider, Provider<AnalyticsTracker> analyticsManagerProvider) {
		this.advisoryRepositoryProvider = advisoryRepositoryProvider;
		this.analyticsManagerProvider = analyticsManagerProvider;
	}
	
	@Override
	public void injectMembers(TravelAdvisoryListPresenter instance) {
		TravelAdvisoryListPresenter instance2 = instance;
		// The repository Provider is queried first, then the analytics Provider.
		instance2.advisoryRepository = this.advisoryRepositoryProvider.get();
		instance2.analyticsManager = this.analyticsManagerProvider.get();
	}
	
	public static MembersInjector<TravelAdvisoryListPresenter> create(Provider<AdvisoryRepository> advisoryRepositoryProvider, Provider<AnalyticsTracker> analyticsManagerProvider) {
		return new AdvisoryPresenterMembersInjector(advisoryRepositoryProvider, analyticsManagerProvider);
	}
	
	@InjectedFieldName("com.dravavo.app.advisory.TravelAdvisoryListPresenter.advisoryRepository")
	public static void injectAdvisoryRepository(TravelAdvisoryListPresenter instance, AdvisoryRepository advisoryRepository) {
		instance.advisoryRepository = advisoryRepository;
	}
	
	@InjectedFieldName("com.dravavo.app.advisory.TravelAdvisoryListPresenter.analyticsManager")
	public static void injectAnalyticsManager(TravelAdvisoryListPresenter instance, AnalyticsTracker analyticsManager) {
		instance.analyticsManager = analyticsManager;
	}
}
