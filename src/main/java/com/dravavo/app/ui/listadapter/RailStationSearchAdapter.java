package com.dravavo.app.ui.listadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;
import com.dravavo.app.rail.model.response.RailLocationSuggestion;

import java.util.List;

/**
 * Adapter for suggesting train stations when looking for a rail journey.
 */
public final class RailStationSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Click listener if an item is clicked.
     */
    private StationClickListener listener;

    /**
     * The list of station suggestions.
     */
    private List<RailLocationSuggestion> suggestions;

    /**
     * Defaults to false, showing the train icon, until updateSuggestions sets it.
     */
    private boolean showClockIcon;


    /**
     * @param listener the stations click listener.
     */
    public RailStationSearchAdapter(final StationClickListener listener,
                                    final List<RailLocationSuggestion> suggestions) {
        this.listener = listener;
        this.suggestions = suggestions;
    }

    /**
     * The list reference is kept, not copied, and the whole list is redrawn, so later changes to
     * the caller's list show only after another notify.
     */
    public void updateSuggestions(final List<RailLocationSuggestion> suggestions, final boolean showClockIcon) {
        this.suggestions = suggestions;
        this.showClockIcon = showClockIcon;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_rail_station, parent, false);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TrainStationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final TrainStationViewHolder ourHolder = (TrainStationViewHolder) holder;
        final RailLocationSuggestion suggestion = suggestions.get(position);
        // Stored so a click reports the suggestion bound at that moment, even after the view is
        // recycled.
        ourHolder.suggestion = suggestion;

        ourHolder.stationName.setText(suggestion.getName());
        // The icon is chosen for the whole list at once; every row gets the same glyph.
        ourHolder.resultIcon.setText(this.showClockIcon ? R.string.unicodeIcon_clock : R.string.unicodeIcon_train);
    }

    /**
     * The total number of items in this data set.
     *
     * @return size of data set
     */
    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    /**
     * Station item ViewHolder implementation.
     */
    class TrainStationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.stationName)
        TextView stationName;

        @BindView(R.id.resultIcon)
        TextView resultIcon;

        RailLocationSuggestion suggestion;

        /**
         * Constructor, initialises Butterknife and the OnClickListener
         */
        TrainStationViewHolder(final View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * On click listener for the holder view.
         *
         * @param view the view of the item
         */
        @Override
        public void onClick(final View view) {
            // The position may be RecyclerView.NO_POSITION during a layout change; listeners must
            // handle it.
            listener.onSuggestionClick(suggestion, getAdapterPosition());
        }
    }

    public interface StationClickListener {
        void onSuggestionClick(RailLocationSuggestion suggestion, int position);
    }
}
