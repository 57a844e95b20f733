/*
 * A generated factory that builds a TripsManager from nine injected sources. These are the
 * context, itinerary storage, broadcaster, preference store, profile repository, config manager,
 * analytics tracker, user session and trip service. get pulls one instance from each source and
 * hands them to the static provideTripManager, which calls the TripsManager constructor. create is
 * a static alternative to the constructor and takes the same arguments in the same order.
 */
package unnamed;

import android.content.Context;

import com.dravavo.app.trips.model.api.TripService;

@ScopeInfo("javax.inject.Singleton")
@QualifierInfo
@GeneratedCode
public final class TripManagerFactory implements InstanceFactory<TripsManager> {
    /**
     * The fields hold sources, not values, so each dependency is resolved only when get runs.
     */
    public final InstanceSource<Context> contextProvider;
    public final InstanceSource<ConfigManager> configManagerProvider;
    public final InstanceSource<ItineraryRepository> storageProvider;
    public final InstanceSource<AnalyticsTracker> trackerProvider;
    public final InstanceSource<Broadcaster> eventBusProvider;
    public final InstanceSource<ProfileRepository> profileRepositoryProvider;
    public final InstanceSource<PreferenceStore> preferenceStoreProvider;
    public final InstanceSource<UserSession> userSessionProvider;
    public final InstanceSource<TripService> tripServiceProvider;

    /**
     * The parameter order differs from the field declaration order. Because all nine types are
     * distinct, a misordered argument fails to compile instead of wiring the wrong dependency.
     */
    public TripManagerFactory(InstanceSource<Context> contextProvider, InstanceSource<ItineraryRepository> storageProvider, InstanceSource<Broadcaster> eventBusProvider, InstanceSource<PreferenceStore> preferenceStoreProvider, InstanceSource<ProfileRepository> profileRepositoryProvider, InstanceSource<ConfigManager> configManagerProvider, InstanceSource<AnalyticsTracker> trackerProvider, InstanceSource<UserSession> userSessionProvider, InstanceSource<TripService> tripServiceProvider) {
        this.contextProvider = contextProvider;
        this.storageProvider = storageProvider;
        this.eventBusProvider = eventBusProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.configManagerProvider = configManagerProvider;
        this.trackerProvider = trackerProvider;
        this.userSessionProvider = userSessionProvider;
        this.tripServiceProvider = tripServiceProvider;
    }

    @Override
    public TripsManager get() {
        // The factory keeps no instance of its own: every call asks each source again and
        // constructs a new TripsManager.
        return provideTripManager(this.contextProvider.get(), this.storageProvider.get(), this.eventBusProvider.get(), this.preferenceStoreProvider.get(), this.profileRepositoryProvider.get(), this.configManagerProvider.get(), this.trackerProvider.get(), this.userSessionProvider.get(), this.tripServiceProvider.get());
    }

    /**
     * The arguments are passed through in the order the TripsManager constructor takes them, so
     * code that already holds the dependencies can build a manager without using sources.
     */
    public static TripsManager provideTripManager(Context appContext, ItineraryRepository storage, Broadcaster eventBus, PreferenceStore pp, ProfileRepository profileRepository, ConfigManager configManager, AnalyticsTracker tracker, UserSession userSession, TripService apiService) {
        return new TripsManager(appContext, storage, eventBus, pp, profileRepository, configManager, tracker, userSession, apiService);
    }

    /**
     * This forwards to the constructor with the identical argument order.
     */
    public static TripManagerFactory create(InstanceSource<Context> contextProvider, InstanceSource<ItineraryRepository> storageProvider, InstanceSource<Broadcaster> eventBusProvider, InstanceSource<PreferenceStore> preferenceStoreProvider, InstanceSource<ProfileRepository> profileRepositoryProvider, InstanceSource<ConfigManager> configManagerProvider, InstanceSource<AnalyticsTracker> trackerProvider, InstanceSource<UserSession> userSessionProvider, InstanceSource<TripService> tripServiceProvider) {
        return new TripManagerFactory(contextProvider, storageProvider, eventBusProvider, preferenceStoreProvider, profileRepositoryProvider, configManagerProvider, trackerProvider, userSessionProvider, tripServiceProvider);
    }
}
