/*
 * Lets the user pick a hotel search location and returns the chosen place to the caller as the
 * activity result. Typed text goes to the app's autocomplete request or, for text starting with a
 * digit and containing a space when Google Places is preferred, to the Google path of
 * SuggestionsView. A single location update feeds the current position into SuggestionsView. The
 * Google API client is built in onCreate, then connected and disconnected with the activity's
 * start and stop.
 */
package com.dravavo.app.hotel.search;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseActivity;
import com.dravavo.app.activity.fragment.RequestFragment;
import com.dravavo.app.connection.request.AutocompleteRequest;
import com.dravavo.app.injection.ActivityComponent;
import com.dravavo.app.entity.Place;
import com.dravavo.app.entity.response.ExpediaSuggestResponse;
import com.dravavo.app.manager.LocationManager;
import com.dravavo.app.manager.PlacesManager;
import com.dravavo.app.ui.listitem.model.ListItemTypes;
import com.dravavo.app.util.NetworkUtils;
import com.dravavo.common.util.BundleUtils;
import com.dravavo.common.util.CollectionUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.Map;

public class HotelSearchSuggestionsActivity extends BaseActivity implements RequestFragment.RequestListener, SuggestionsView.SuggestionsListener, LocationManager.LocationListener, GoogleApiClient.OnConnectionFailedListener
{
    
    @Override
    public final void injectActivity(ActivityComponent component)
    {
        component.inject(this);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_search_suggestions);
        requestFragment = getResponseReceiverFragment();
        
        suggestionsLayout = findViewById(R.id.hotelSearchSuggestionsLayout);
        googleFooter = findViewById(R.id.hotelGoogleFooter);
        
        // The client is only built here; onStart connects it, onStop disconnects it, and
        // connection failures are only logged.
        apiClient =
            new GoogleApiClient.Builder(this).addApi(com.google.android.gms.location.places.k.c).addOnConnectionFailedListener(this).build();
        suggestionsView = new SuggestionsView(this, suggestionsLayout, apiClient, this);
        // Read once at creation, so a change while the screen is open is not seen.
        preferGoogleSearch = NetworkUtils.isGooglePlacesPreferred(this);
        
        if (featureManager.isPlacesApiEnabled())
        {
            placesManager.initialize();
        }
        
        // Asks for one update; success and failure both end in setCurrentLocation, with null when
        // no location is known.
        locationManager.requestLocationUpdate(LocationManager.RequestMode.SINGLE, this);
    }
    
    @Override
    public void onStart()
    {
        super.onStart();
        apiClient.connect();
        // Runs on every start, including a return from the background.
        suggestionsView.showInitialSuggestions();
    }
    
    @Override
    public void onStop()
    {
        super.onStop();
        apiClient.disconnect();
    }
    
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult)
    {
        timber.log.Timber.d("Google Places Client connection failed = %s", connectionResult.c);
    }
    
    public final ListItemTypes.ListItemType getNavigationItem()
    {
        return ListItemTypes.ListItemType.HOTELS;
    }
    
    @Override
    public final void onPlaceSelected(Place place)
    {
        Intent intent = new Intent();
        // The key equals HOTEL_SEARCH_LOCATION_PLACE in HotelSearchFragment, which reads the place
        // in onActivityResult.
        BundleUtils.putToIntent(intent, "hotelSearchLocationPlace", place);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
    
    @Override
    public final void onSearchTextChanged(String query)
    {
        // Any pending autocomplete request is cancelled first, so an answer for older text does
        // not replace newer suggestions.
        requestManager.cancelRequests(TAG_REQUEST_AUTOCOMPLETE);
        // Short text clears the list: one character always, and two characters unless the user is
        // a CN user. So "ab" is searched only for CN users, while "abc" is searched for everyone.
        if (query.length() <= 2 && !(query.length() > 1 && userSession.getUser().isCNUser()))
        {
            suggestionsView.clearSuggestions();
            googleFooter.setVisibility(View.GONE);
            return;
        }
        
        if (!NetworkUtils.isNetworkAvailable(this))
        {
            // Offline, the list is shown for the text with no response data, and the Google footer
            // is hidden.
            suggestionsView.showSuggestions(query, null, false);
            googleFooter.setVisibility(View.GONE);
            return;
        }
        
        // Queries starting with a digit and containing a space go to Google Places Autocomplete when it is preferred
        boolean currentLocation = CollectionUtils.isNotEmpty(query) && Character.isDigit(query.charAt(0)) && query.contains(" ");
        
        // The footer is shown only on the Google path; when Google is not preferred, such text
        // goes to the autocomplete request like any other.
        if (currentLocation && preferGoogleSearch)
        {
            suggestionsView.showSuggestions(query, null, true);
            googleFooter.setVisibility(View.VISIBLE);
        }
        else
        {
            Map<String, Object> context = new HashMap<>();
            // The query travels with the request under extraSearchText so the success and error
            // callbacks know which text the answer belongs to.
            context.put("extraSearchText", query);
            AutocompleteRequest requestAutocomplete =
                AutocompleteRequest.createHotelAutoCompleteRequest(query, requestFragment.createListener(TAG_REQUEST_AUTOCOMPLETE, ExpediaSuggestResponse.class, context));
            requestFragment.sendRequest(TAG_REQUEST_AUTOCOMPLETE, requestAutocomplete);
            googleFooter.setVisibility(View.GONE);
        }
    }
    
    @Override
    public final void onRequestSuccess(RequestFragment.RequestInfo requestInfo, Object responseObject)
    {
        if (TAG_REQUEST_AUTOCOMPLETE.equals(requestInfo.tag))
        {
            // Uses the text sent with the request, not the current field text.
            String searchText = (String) requestInfo.params.get("extraSearchText");
            suggestionsView.showSuggestions(searchText, (ExpediaSuggestResponse) responseObject, false);
        }
    }
    
    @Override
    public final void onRequestError(RequestFragment.RequestInfo requestInfo, com.android.volley.VolleyError requestError)
    {
        if (TAG_REQUEST_AUTOCOMPLETE.equals(requestInfo.tag))
        {
            String searchText = (String) requestInfo.params.get("extraSearchText");
            // A failed request still shows the list for that text, with no response data.
            suggestionsView.showSuggestions(searchText, null, false);
        }
    }
    
    @Override
    public final void onLocationUpdated(Location location)
    {
        timber.log.Timber.i("Location is updated.");
        suggestionsView.setCurrentLocation(toLatLng(location));
    }
    
    @Override
    public final void onLocationFailed(LocationManager.LocationError locationError, Location lastLocation)
    {
        timber.log.Timber.d("Unable to get location update");
        // lastLocation may be null, and toLatLng passes that on as null.
        suggestionsView.setCurrentLocation(toLatLng(lastLocation));
    }
    
    @Override
    public final void onLocationSearchCancelled()
    {
        timber.log.Timber.v("Location search is cancelled.");
    }
    
    /**
     * Returns null for a null location instead of throwing.
     */
    private static LatLng toLatLng(Location location)
    {
        LatLng result = null;
        if (location != null)
        {
            result = new LatLng(location.getLatitude(), location.getLongitude());
        }
        return result;
    }
    
    private static final String TAG_REQUEST_AUTOCOMPLETE = "tagRequestAutocomplete";
    
    public PlacesManager placesManager;
    
    public LocationManager locationManager;
    
    private RequestFragment requestFragment;
    
    private SuggestionsView suggestionsView;
    
    private View googleFooter;
    
    private View suggestionsLayout;
    
    private GoogleApiClient apiClient;
    
    private boolean preferGoogleSearch;
}
