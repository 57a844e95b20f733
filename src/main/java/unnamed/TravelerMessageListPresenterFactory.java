/*
 * Dependency injector for TravelerMessageListPresenter: it holds one Provider per dependency, and
 * when injectMembers runs on an existing presenter it pulls a value from each provider and assigns
 * it to the presenter's public field. create is the factory entry point, and the static inject
 * methods each set a single field from a value the caller already has, without touching any
 * provider.
 */
package unnamed;

import renteLio.n1spo6.me9bK9.mr9lv1.TravelerMessageListPresenter;

@Injectable
@InjectableMarker
public final class TravelerMessageListPresenterFactory implements MembersInjector<TravelerMessageListPresenter> {

    public final Provider<AdvisoryRepository> advisoryRepository;
    public final Provider<UserAccountsInfoProvider> userAccountsInfoProvider;
    public final Provider<AuthManager> authManager;
    public final Provider<AnalyticsTracker> analyticsManager;

    public TravelerMessageListPresenterFactory(Provider<AdvisoryRepository> advisoryRepository, Provider<UserAccountsInfoProvider> userAccountsInfoProvider, Provider<AuthManager> authManager, Provider<AnalyticsTracker> analyticsManager) {
        this.advisoryRepository = advisoryRepository;
        this.userAccountsInfoProvider = userAccountsInfoProvider;
        this.authManager = authManager;
        this.analyticsManager = analyticsManager;
    }

    public static MembersInjector<TravelerMessageListPresenter> create(Provider<AdvisoryRepository> advisoryRepository, Provider<UserAccountsInfoProvider> userAccountsInfoProvider, Provider<AuthManager> authManager, Provider<AnalyticsTracker> analyticsManager) {
        // Returns the interface type, so callers depend only on MembersInjector.
        return new TravelerMessageListPresenterFactory(advisoryRepository, userAccountsInfoProvider, authManager, analyticsManager);
    }

    @Override
    public void injectMembers(TravelerMessageListPresenter travelerMessageListPresenter) {
        // Each call asks every provider anew, so whether the presenter gets a shared or a fresh
        // instance is up to each Provider; the fields are filled in declaration order.
        travelerMessageListPresenter.advisoryRepository = this.advisoryRepository.get();
        travelerMessageListPresenter.userAccountsInfoProvider = this.userAccountsInfoProvider.get();
        travelerMessageListPresenter.authManager = this.authManager.get();
        travelerMessageListPresenter.analyticsManager = this.analyticsManager.get();
    }

    @FieldSignature("com.dravavo.app.advisory.TravelerMessageListPresenter.advisoryRepository")
    public static void injectAdvisoryRepository(TravelerMessageListPresenter travelerMessageListPresenter, AdvisoryRepository advisoryRepository) {
        // Sets only this field and leaves the other three as they were.
        travelerMessageListPresenter.advisoryRepository = advisoryRepository;
    }

    @FieldSignature("com.dravavo.app.advisory.TravelerMessageListPresenter.userAccountsInfoProvider")
    public static void injectUserAccountsInfoProvider(TravelerMessageListPresenter travelerMessageListPresenter, UserAccountsInfoProvider userAccountsInfoProvider) {
        travelerMessageListPresenter.userAccountsInfoProvider = userAccountsInfoProvider;
    }

    @FieldSignature("com.dravavo.app.advisory.TravelerMessageListPresenter.authManager")
    public static void injectAuthManager(TravelerMessageListPresenter travelerMessageListPresenter, AuthManager authManager) {
        travelerMessageListPresenter.authManager = authManager;
    }

    @FieldSignature("com.dravavo.app.advisory.TravelerMessageListPresenter.analyticsManager")
    public static void injectAnalyticsManager(TravelerMessageListPresenter travelerMessageListPresenter, AnalyticsTracker analyticsManager) {
        travelerMessageListPresenter.analyticsManager = analyticsManager;
    }
}
