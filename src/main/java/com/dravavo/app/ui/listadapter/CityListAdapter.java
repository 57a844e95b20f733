/*
 * A RecyclerView adapter over a list of cities. Each city is itself a list of EventLocations. A
 * row shows the city's name and its count of places, and a tap passes the whole list for that city
 * to the listener.
 */
package com.dravavo.app.ui.listadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavo.app.R;
import com.dravavo.app.entity.event.EventLocation;

import java.util.List;

/**
 * The cities of the trips' map, one row each with its number of places; a tap on a row hands the
 * city's places to the listener.
 */
public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.CityViewHolder> {

    public interface OnCitySelectedListener {
        void onCitySelected(List<EventLocation> eventLocations);
    }

    /**
     * Each inner list is one city, and it must not be empty, since its first element supplies the
     * name.
     */
    private final List<List<EventLocation>> cities;
    private final OnCitySelectedListener listener;

    public CityListAdapter(List<List<EventLocation>> cities, OnCitySelectedListener listener) {
        this.cities = cities;
        this.listener = listener;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_trips_map_city, parent, false));
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        List<EventLocation> locations = cities.get(position);
        // The city name is taken from the first location. The other locations in the list are
        // assumed to be in the same city.
        holder.city.setText(locations.get(0).getCity());
        // The size picks the plural form and also fills in the number. For example, one location
        // uses the singular form and three use the plural form with 3.
        holder.places.setText(holder.itemView.getResources().getQuantityString(R.plurals.places, locations.size(), locations.size()));
        // The listener is set again on every bind, so a recycled row always reports the city it
        // currently shows.
        holder.itemView.setOnClickListener(view -> listener.onCitySelected(locations));
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    static final class CityViewHolder extends RecyclerView.ViewHolder {
        final TextView city;
        final TextView places;

        CityViewHolder(View itemView) {
            super(itemView);
            city = itemView.findViewById(R.id.tripsMapCityName);
            places = itemView.findViewById(R.id.tripsMapCityPlaces);
        }
    }
}
