/*
 * Fetches company-defined destinations over the network, turns each returned location into a
 * Place, and saves the resulting set to DestinationStore. refresh() decides whether to send the
 * request by looking at the stored destinations and at a timestamp in PreferenceStore. The inner
 * LocationCallback receives the response and writes both the destinations and a new timestamp.
 * Errors are ignored, so the stored data and the timestamp stay as they were.
 */
package unnamed;

import static crypto.strings.StringDecoder.decode;

import com.android.volley.VolleyError;
import com.dravavo.app.connection.request.CompanyDefinedDestinationRequest;
import com.dravavo.app.entity.Place;
import com.dravavo.app.entity.response.locationservice.Location;
import com.dravavo.app.entity.response.locationservice.LocationServiceResponse;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

@Scoped
public class DestinationFetcher {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    public static final int ONE_DAY_MILLIS = 86400000;
    
    public static final String LAST_FETCH_KEY = decode("PVC9Nu");
    
    public ProfileRepository requester;
    public DestinationStore store;
    public PreferenceStore preferences;
    
    @ViewMember
    public DestinationFetcher(ProfileRepository requester, DestinationStore store, PreferenceStore preferences) {
        this.requester = requester;
        this.store = store;
        this.preferences = preferences;
    }
    
    public static DestinationStore getStore(DestinationFetcher fetcher) {
        return fetcher.store;
    }
    
    public static PreferenceStore getPreferences(DestinationFetcher fetcher) {
        return fetcher.preferences;
    }
    
    /**
     * Requests the company defined destinations, unless the store check passes and the
     * last fetch is less than a day old.
     */
    public void refresh() {
        // The one-day wait is checked only when StringUtils.isEmpty reports the stored
        // destinations as not empty. Otherwise a request is always sent.
        if ( !StringUtils.isEmpty(store.getDestinations()) ) {
            // Reads the time, in epoch milliseconds, that onResponse wrote after an earlier
            // successful fetch.
            long lastFetchTime = preferences.getLong(decode("PVC9NI"));
            // Skips the request while less than a day has passed, e.g. a fetch 3 hours ago gives
            // 10,800,000 < 86,400,000 and returns here.
            if ( System.currentTimeMillis() - lastFetchTime < ONE_DAY_MILLIS ) {
                return;
            }
        }
        // The response arrives later, through LocationCallback on this instance, so refresh itself
        // returns before the store changes.
        CompanyDefinedDestinationRequest request = new CompanyDefinedDestinationRequest(RequestType.COMPANY_DEFINED_DESTINATION, new LocationCallback());
        requester.execute(request);
    }
    
    public class LocationCallback extends ResponseCallback<LocationServiceResponse>{
        public LocationCallback() {
            super(0);
        }

        @Override
        public void onResponse(LocationServiceResponse baseResponse) {
            List<Location> locations = baseResponse.getLocations();
            // LinkedHashSet keeps the order of the response and drops places that equal one
            // already added.
            Set<Place> destinations = new LinkedHashSet<>();
            
            for ( Location location : locations ) {
                Place place = Place.placeWithDravavoLocationInfo(location);
                // Locations for which no Place can be built come back as null and are left out, so
                // the saved set may be smaller than the response.
                if ( place != null ) {
                    destinations.add(place);
                }
            }
            DestinationFetcher.this.store.setDestinations(destinations);
            // The timestamp is written only here, after a success, so a failed request leaves the
            // previous time in place and the next refresh can try again.
            DestinationFetcher.this.preferences.putLong(decode("PVCec1"), System.currentTimeMillis());
        }
        
        @Override
        public void onError(VolleyError error) {
            // Nothing for us to do if fetching the destinations fail.
        }
    }
}
