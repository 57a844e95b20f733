/*
 * Dagger members injector that fills the analyticsManager field of a MeetingViewModel with an
 * AnalyticsTracker taken from the provider it was built with.
 */
package unnamed;

import com.dravavo.app.flight.search.meetings.MeetingViewModel;

@QualifierMetadata
@DaggerGenerated
public final class MeetingViewModelMembersInjector implements MembersInjector<MeetingViewModel> {
    public final Provider<AnalyticsTracker> analyticsManagerProvider;

    public MeetingViewModelMembersInjector(Provider<AnalyticsTracker> analyticsManagerProvider) {
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static MembersInjector<MeetingViewModel> create(Provider<AnalyticsTracker> provider) {
        return new MeetingViewModelMembersInjector(provider);
    }

    @InjectedFieldSignature("com.dravavo.app.flight.search.meetings.MeetingViewModel.analyticsManager")
    public static void injectAnalyticsManager(MeetingViewModel a1, AnalyticsTracker analyticsTracker) {
        a1.analyticsManager = analyticsTracker;
    }

    @Override
    public void injectMembers(MeetingViewModel a1) {
        // Each call asks the provider again, and this injector keeps no tracker of its own.
        a1.analyticsManager = this.analyticsManagerProvider.get();
    }
}
