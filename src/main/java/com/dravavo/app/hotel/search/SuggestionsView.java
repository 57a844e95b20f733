/*
 * Connects a text field and a list view from the given layout. Every edit of the field goes to the
 * listener as a query, and the screen answers by calling showSuggestions or
 * showInitialSuggestions. show rebuilds the places list and the adapter's labels together, always
 * putting a current-location place first, so a tapped row's position indexes places directly. The
 * current location is read only when a list is built, so setCurrentLocation changes nothing on
 * screen until the next show.
 */
package com.dravavo.app.hotel.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.dravavo.app.R;
import com.dravavo.app.entity.Place;
import com.dravavo.app.entity.response.ExpediaSuggestResponse;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The destination field and the places offered for it: the current location first, then the
 * suggestions for what was typed (or the typed address itself, where an address is searched as
 * such). Tells the screen of the text and of the place chosen.
 */
public class SuggestionsView {

    /** The screen that searches the suggestions and takes the place chosen. */
    public interface SuggestionsListener {
        void onPlaceSelected(Place place);

        void onSearchTextChanged(String query);
    }

    private final Context context;
    private final SuggestionsListener listener;
    private final ArrayAdapter<String> adapter;
    /**
     * Kept parallel to the adapter's strings, in the same order and size; the click handler
     * depends on that.
     */
    private final List<Place> places = new ArrayList<>();
    private LatLng currentLocation;

    public SuggestionsView(Context context, View layout, GoogleApiClient apiClient, SuggestionsListener listener) {
        this.context = context;
        this.listener = listener;
        EditText searchText = layout.findViewById(R.id.suggestionsSearchText);
        ListView list = layout.findViewById(R.id.suggestionsList);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> choose(places.get(position)));
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Called on every change with the whole text, including when the field is emptied.
                SuggestionsView.this.listener.onSearchTextChanged(s.toString());
            }
        });
    }

    public void setCurrentLocation(LatLng location) {
        currentLocation = location;
    }

    /** Before anything is typed: the current location. */
    public void showInitialSuggestions() {
        show(new ArrayList<Place>());
    }

    public void clearSuggestions() {
        showInitialSuggestions();
    }

    /**
     * The suggestions of the response; without one, the typed text itself as an address where
     * Google's places are used for it, else nothing but the current location.
     */
    public void showSuggestions(String query, ExpediaSuggestResponse response, boolean googleSearch) {
        List<Place> found = new ArrayList<>();
        // A response wins over the address fallback even when its place list is empty; in that
        // case only the current-location row is shown.
        if (response != null) {
            found.addAll(response.getPlaces());
        } else if (googleSearch) {
            Place address = Place.placeWithQueryStringType(query, query);
            address.setType(Place.PlaceType.ADDRESS);
            found.add(address);
        }
        show(found);
    }

    private void show(List<Place> found) {
        places.clear();
        // A new current-location place is made on each rebuild, with the coordinates held at that
        // moment.
        places.add(currentLocationPlace());
        places.addAll(found);
        adapter.clear();
        for (Place place : places) {
            // The current-location row shows the fixed label instead of the place's name.
            adapter.add(place.getType() == Place.PlaceType.CURRENT_LOCATION
                    ? context.getString(R.string.hotelSearch_label_currentLocation) : place.getName());
        }
        adapter.notifyDataSetChanged();
    }

    private Place currentLocationPlace() {
        Place place = Place.placeWithCurrentPlaceType();
        // Without a known location, the place keeps whatever coordinates placeWithCurrentPlaceType
        // gave it.
        if (currentLocation != null) {
            place.setLatitude(currentLocation.latitude);
            place.setLongitude(currentLocation.longitude);
        }
        return place;
    }

    private void choose(Place place) {
        listener.onPlaceSelected(place);
    }
}
