/*
 * Member injector that sets the analyticsManager field of a TravelerMessagesPresenter: create
 * wraps a provider, and injectMembers takes one tracker from it per call and passes it to the
 * static injectAnalyticsManager, which does the assignment.
 */
package unnamed;

import travelapp.ui.screens.traveler.TravelerMessagesPresenter;

@InjectableMarker
@GeneratedInjector
public final class AnalyticsManagerInjector implements MemberInjector<TravelerMessagesPresenter> {
  public final InstanceProvider<AnalyticsTracker> analyticsManagerProvider;

  public AnalyticsManagerInjector(InstanceProvider<AnalyticsTracker> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MemberInjector<TravelerMessagesPresenter> create(InstanceProvider<AnalyticsTracker> analyticsManagerProvider) {
    return new AnalyticsManagerInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(TravelerMessagesPresenter instance) {
    // The provider is asked on every injection, so whether presenters share one tracker depends on
    // the provider.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedField("com.dravavo.app.travelermessages.TravelerMessagesPresenter.analyticsManager")
  public static void injectAnalyticsManager(TravelerMessagesPresenter instance, AnalyticsTracker analyticsManager) {
    // The field of another class is written directly, so it has to stay visible to this class.
    instance.analyticsManager = analyticsManager;
  }
}
