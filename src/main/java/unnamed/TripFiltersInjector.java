/*
 * Members injector that sets the sduiActionHandler and analyticsManager fields of
 * TripFiltersViewModel. injectMembers fetches both values from their providers on every call,
 * while each static inject method assigns a single ready value. create builds the injector from
 * the two providers.
 */
package unnamed;

@Injectable
@InjectableMarker
public final class TripFiltersInjector implements MembersInjector<TripFiltersViewModel> {
  public final Provider<ActionMapper2> sduiActionHandlerProvider;
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public TripFiltersInjector(Provider<ActionMapper2> sduiActionHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.sduiActionHandlerProvider = sduiActionHandlerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<TripFiltersViewModel> create(
      Provider<ActionMapper2> sduiActionHandlerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new TripFiltersInjector(sduiActionHandlerProvider, analyticsManagerProvider);
  }

  @FieldSignature("com.dravavo.app.triprefresh.list.TripFiltersViewModel.analyticsManager")
  public static void injectAnalyticsManager(TripFiltersViewModel instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @FieldSignature("com.dravavo.app.triprefresh.list.TripFiltersViewModel.sduiActionHandler")
  public static void injectSduiActionHandler(TripFiltersViewModel instance, ActionMapper2 sduiActionHandler) {
    instance.sduiActionHandler = sduiActionHandler;
  }

  @Override
  public void injectMembers(TripFiltersViewModel instance) {
    // Calls get() afresh for each injection, so whether instances share objects depends on how the
    // providers are scoped.
    instance.sduiActionHandler = this.sduiActionHandlerProvider.get();
    instance.analyticsManager = this.analyticsManagerProvider.get();
  }
}
