/*
 * Injects an AnalyticsTracker into the analyticsManager field of a HotelConversationPresenter. The
 * constructor or create stores a Provider of trackers. Each injectMembers call then asks that
 * provider for a tracker and assigns it. The static injectAnalyticsManager instead assigns a
 * tracker the caller already holds, bypassing the provider.
 */
package unnamed;

import renteLio.n1spo6.me9bK9.c4Zav7.scbUm2.fjsfi9.HotelConversationPresenter;

@InjectableMarker
@Injectable
public final class HotelConversationPresenterMembersInjector implements MembersInjector<HotelConversationPresenter> {

    public final Provider<AnalyticsTracker> analyticsManagerProvider;

    public HotelConversationPresenterMembersInjector(Provider<AnalyticsTracker> analyticsManagerProvider) {
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static MembersInjector<HotelConversationPresenter> create(
            Provider<AnalyticsTracker> analyticsManagerProvider) {
        return new HotelConversationPresenterMembersInjector(analyticsManagerProvider);
    }

    @Override
    public void injectMembers(HotelConversationPresenter instance) {
        // The provider is asked again on every call, so whether two presenters share one tracker
        // depends on what the provider returns.
        instance.analyticsManager = analyticsManagerProvider.get();
    }

    @Router("com.dravavo.app.trips.summary.action.HotelConversationPresenter.analyticsManager")
    public static void injectAnalyticsManager(HotelConversationPresenter instance,
                                              AnalyticsTracker analyticsTracker) {
        instance.analyticsManager = analyticsTracker;
    }
}
