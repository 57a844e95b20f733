/*
 * Copies the hotels passed to showResults and shows one card per hotel with its name, a star label
 * and a nightly price built from the currency code and the lowest price. Each call to showResults
 * replaces the whole list and redraws every row. Tapping a card passes that row's Hotel to the
 * listener given at construction.
 */
package com.dravavo.app.hotel.results;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavo.app.R;
import com.dravavo.app.hotel.model.response.shopping.Hotel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The hotel cards of the results list: name, stars and the nightly rate; a tap hands the hotel on.
 */
public class HotelResultsAdapter extends RecyclerView.Adapter<HotelResultsAdapter.HotelViewHolder> {

    public interface HotelClickListener {
        void onHotelClicked(Hotel hotel);
    }

    /**
     * This is the adapter's own list. showResults copies the caller's hotels into it, so later
     * changes to the caller's list reach the cards only through another showResults call.
     */
    private final List<Hotel> hotels = new ArrayList<>();
    private final HotelClickListener listener;

    public HotelResultsAdapter(HotelClickListener listener) {
        this.listener = listener;
    }

    public void showResults(List<Hotel> results) {
        hotels.clear();
        hotels.addAll(results);
        notifyDataSetChanged();
    }

    public int getDisplayedCount() {
        return hotels.size();
    }

    @Override
    public HotelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotel_result, parent, false));
    }

    @Override
    public void onBindViewHolder(HotelViewHolder holder, int position) {
        Hotel hotel = hotels.get(position);
        holder.name.setText(hotel.getHotelName());
        holder.stars.setText(holder.itemView.getContext().getString(R.string.hotelResults_label_stars, hotel.getStarRating()));
        // The price is formatted in the device locale first and then placed into the per-night
        // string. For example, currency USD and lowest price 129.5 give "USD 129.50", with a comma
        // in locales that use one.
        holder.price.setText(holder.itemView.getContext().getString(R.string.cost_per_night,
                String.format(Locale.getDefault(), "%s %.2f", hotel.getCurrency(), hotel.getLowestPrice())));
        holder.itemView.setOnClickListener(view -> listener.onHotelClicked(hotel));
    }

    @Override
    public int getItemCount() {
        return hotels.size();
    }

    static class HotelViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView stars;
        final TextView price;

        HotelViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.hotelName);
            stars = view.findViewById(R.id.hotelStars);
            price = view.findViewById(R.id.hotelPrice);
        }
    }
}
