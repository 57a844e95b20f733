/*
 * Fills a BaseHotelAttachCardAdapter's four dependency fields from providers. injectMembers calls
 * each provider's get() once per call and assigns base, analyticsManager, tripManager and
 * hotelSearchManager in that order. The static inject helpers each set one already-resolved value,
 * but only three of them exist, so base can be set only through injectMembers. create builds the
 * same injector as the constructor does.
 */
package unnamed;

@Injectable
@InjectableMarker
public final class BaseHotelAttachCardAdapterInjector implements MembersInjector<BaseHotelAttachCardAdapter> {
    public final Provider<AnalyticsTracker> analyticsManagerProvider;
    public final Provider<TripsManager> tripManagerProvider;
    public final Provider<ItineraryRepository> baseProvider;
    public final Provider<TrackingService> hotelSearchManagerProvider;

    /**
     * Parameters come in repository, analytics, trips, tracking order, which is not the field
     * declaration order. The generic types keep a swapped argument from compiling.
     */
    public BaseHotelAttachCardAdapterInjector(Provider<ItineraryRepository> base, Provider<AnalyticsTracker> provider, Provider<TripsManager> provider2, Provider<TrackingService> provider3) {
        this.baseProvider = base;
        this.analyticsManagerProvider = provider;
        this.tripManagerProvider = provider2;
        this.hotelSearchManagerProvider = provider3;
    }

    public static MembersInjector<BaseHotelAttachCardAdapter> create(Provider<ItineraryRepository> base, Provider<AnalyticsTracker> provider, Provider<TripsManager> provider2, Provider<TrackingService> provider3) {
        return new BaseHotelAttachCardAdapterInjector(base, provider, provider2, provider3);
    }

    @InjectionTarget("com.dravavo.app.ui.viewadapter.tripcard.BaseHotelAttachCardAdapter.analyticsManager")
    public static void injectAnalyticsManager(BaseHotelAttachCardAdapter baseHotelAttachCardAdapter, AnalyticsTracker analyticsTracker) {
        baseHotelAttachCardAdapter.analyticsManager = analyticsTracker;
    }

    @InjectionTarget("com.dravavo.app.ui.viewadapter.tripcard.BaseHotelAttachCardAdapter.hotelSearchManager")
    public static void injectHotelSearchManager(BaseHotelAttachCardAdapter baseHotelAttachCardAdapter, TrackingService trackingService) {
        baseHotelAttachCardAdapter.hotelSearchManager = trackingService;
    }

    @InjectionTarget("com.dravavo.app.ui.viewadapter.tripcard.BaseHotelAttachCardAdapter.tripManager")
    public static void injectTripManager(BaseHotelAttachCardAdapter baseHotelAttachCardAdapter, TripsManager tripsManager) {
        baseHotelAttachCardAdapter.tripManager = tripsManager;
    }

    @Override
    public void injectMembers(BaseHotelAttachCardAdapter baseHotelAttachCardAdapter) {
        // get() runs again on every call, so whether adapters share instances depends on how each
        // provider is scoped.
        baseHotelAttachCardAdapter.base = this.baseProvider.get();
        baseHotelAttachCardAdapter.analyticsManager = this.analyticsManagerProvider.get();
        baseHotelAttachCardAdapter.tripManager = this.tripManagerProvider.get();
        baseHotelAttachCardAdapter.hotelSearchManager = this.hotelSearchManagerProvider.get();
    }
}
