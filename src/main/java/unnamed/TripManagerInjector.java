/*
 * A generated member injector for TripEventsArrayAdapter. injectMembers fetches a TripsManager
 * from the source and assigns it to the adapter's tripManager field. The static injectTripManager
 * assigns an instance the caller already holds.
 */
package unnamed;

@QualifierInfo
@GeneratedCode
public final class TripManagerInjector implements FieldInjector<TripEventsArrayAdapter> {
    public final InstanceSource<TripsManager> tripManagerProvider;

    public TripManagerInjector(InstanceSource<TripsManager> tripManagerProvider) {
        this.tripManagerProvider = tripManagerProvider;
    }

    @Override
    public void injectMembers(TripEventsArrayAdapter tripEventsArrayAdapter) {
        // The source is consulted on each call, so whether adapters share one manager depends on
        // what that source returns.
        tripEventsArrayAdapter.tripManager = this.tripManagerProvider.get();
    }

    @InjectedField("com.dravavo.app.trips.summary.TripEventsArrayAdapter.tripManager")
    public static void injectTripManager(TripEventsArrayAdapter instance, TripsManager tripsManager) {
        instance.tripManager = tripsManager;
    }

    /**
     * This returns the injector through its interface type.
     */
    public static FieldInjector<TripEventsArrayAdapter> create(InstanceSource<TripsManager> tripManager) {
        return new TripManagerInjector(tripManager);
    }
}
