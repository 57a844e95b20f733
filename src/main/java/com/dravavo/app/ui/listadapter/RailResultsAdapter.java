/*
 * Shows one rail search result per row. onBindViewHolder reads a RailResult's price, policy
 * status, journey times, segments and stop count. It pushes each of these into the holder through
 * the RailResultView setters, which format the values with the stored context. Every bind sets
 * every bound view, including the flag's visibility and the overnight label's visibility, so a
 * recycled row keeps nothing from its last result. A click records the row position under an
 * outbound or inbound tracking key and passes the bound result to the listener's selection
 * handler.
 */
package com.dravavo.app.ui.listadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;
import com.dravavo.app.rail.model.RailJourneyType;
import com.dravavo.app.rail.model.response.RailJourney;
import com.dravavo.app.rail.model.response.RailResult;
import com.dravavo.app.rail.model.response.RailSegment;
import com.dravavo.app.rail.results.RailResultView;
import com.dravavo.app.rail.results.RailResultsListener;
import com.dravavo.app.util.DateUtils;
import com.dravavo.app.util.ViewUtils;
import com.dravavo.common.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

/**
 * A simple adapter to show the outbound/inbound search results.
 */
public final class RailResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * List with search results
     */
    public List<RailResult> results;

    /**
     * Click listener if an item is clicked.
     */
    private RailResultsListener listener;

    /**
     * Context required for accessing resources.
     */
    private Context context;

    /**
     * Only read in onClick, where OUTBOUND selects the outbound tracking key and any other value
     * selects the inbound one.
     */
    private RailJourneyType journeyType;

    /**
     * @param listener    the click listener for an item.
     * @param journeyType type of the rail journey.
     */
    public RailResultsAdapter(final Context context, final List<RailResult> results, final RailJourneyType journeyType, final RailResultsListener listener) {
        this.context = context;
        // The given list is kept as is and read by index, so whoever changes it must tell the
        // adapter.
        this.results = results;
        this.listener = listener;
        this.journeyType = journeyType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_rail_result, parent, false);
        // Rows are inflated without being attached to the parent, and these params then make each
        // row fill the list's width and wrap its content height.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RailResultItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final RailResultItemViewHolder ourHolder = (RailResultItemViewHolder) holder;

        final RailResult result = results.get(position);
        // Kept on the holder so a later click can hand this exact result to the selection handler.
        ourHolder.result = result;

        ourHolder.setStartingPrice(result.getFormattedStartingPrice());

        // The out-of-policy flag appears only when the result has no proposal that is in policy.
        if (result.containsInPolicyProposal()) {
            ourHolder.hideOutOfPolicyFlag();
        } else {
            ourHolder.showOutOfPolicyFlag();
        }

        final RailJourney journey = result.getJourney();
        final DateTime departureDateTime = journey.getDepartureDateTime();
        final DateTime arrivalDateTime = journey.getArrivalDateTime();

        ourHolder.setJourneyTimes(departureDateTime, arrivalDateTime, journey.getDuration());
        // Compares calendar dates, not times, in each DateTime's own zone. A train leaving at
        // 23:10 and arriving at 01:05 the next day gives true, and the label shows the arrival's
        // month and day.
        ourHolder.setOvernightArrival(departureDateTime.toLocalDate().isBefore(arrivalDateTime.toLocalDate()),
                DateFormatter.format(arrivalDateTime, "MMM dd"));

        final List<RailSegment> segments = result.getJourney().getSegments();
        final List<String> trainTypes = new ArrayList<>();
        final List<Integer> typeIcons = new ArrayList<>();
        // Icons keep one entry per segment in order, repeats included. Train type codes are
        // deduplicated in first-seen order, so segments typed A, A, B give three icons but "A, B".
        for (final RailSegment segment : segments) {
            typeIcons.add(segment.getModeOfTransport().getIconResId());

            final String trainType = segment.getTrainTypeCode();
            if (!trainTypes.contains(trainType)) {
                trainTypes.add(trainType);
            }
        }
        ourHolder.setSegmentDetails(typeIcons, trainTypes);

        final int stopCount = result.getJourney().getStopCount();
        // A count of zero shows the direct text. Any other count goes through the plural resource.
        if (stopCount == 0) {
            ourHolder.showDirect();
        } else {
            ourHolder.setStopCount(stopCount);
        }
    }

    /**
     * The total number of items in this data set.
     *
     * @return size of data set
     */
    @Override
    public int getItemCount() {
        // Assumes results is not null.
        return results.size();
    }

    /**
     * Rail results ViewHolder implementation.
     */
    public class RailResultItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, RailResultView {
        @BindView(R.id.railArrivalTime)
        TextView arrivalTime;

        @BindView(R.id.railDepartureTime)
        TextView departureTime;

        @BindView(R.id.railDuration)
        TextView duration;

        @BindView(R.id.railOvernightArrival)
        TextView overnightArrival;

        @BindView(R.id.segmentCount)
        TextView segmentCount;

        @BindView(R.id.segmentType)
        TextView segmentType;

        @BindView(R.id.startingPrice)
        TextView startingPrice;

        @BindView(R.id.trainOperator)
        TextView trainOperators;

        @BindView(R.id.outOfPolicyFlag)
        View outOfPolicyFlag;

        /**
         * Null until onBindViewHolder runs for this holder.
         */
        RailResult result;

        /**
         * Constructor, initialises Butterknife and the OnClickListener
         */
        RailResultItemViewHolder(final View itemView) {
            super(itemView);

            // Must come after super so that itemView exists for the lookups.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * On click listener for the holder view.
         *
         * @param view the view of the item
         */
        @Override
        public void onClick(View view) {
            // This can be NO_POSITION (-1) if the row is being removed, and it is tracked as is.
            final int adapterPosition = getAdapterPosition();
            // Tracking key depends on which leg of the journey is being chosen
            final String trackingKey = RailJourneyType.OUTBOUND == journeyType ? "app.Rail.SearchResults.Outbound"
                    : "app.Rail.SearchResults.Inbound";
            listener.tracker.trackPosition(trackingKey, adapterPosition);
            // The search request and journey selection come from the listener, not from this row.
            listener.selectionHandler.onResultSelected(result, listener.searchRequest, listener.journeySelection);
        }

        @Override
        public void setStartingPrice(final String price) {
            startingPrice.setText(price);
        }

        @Override
        public void hideOutOfPolicyFlag() {
            outOfPolicyFlag.setVisibility(View.GONE);
        }

        @Override
        public void showOutOfPolicyFlag() {
            outOfPolicyFlag.setVisibility(View.VISIBLE);
        }

        @Override
        public void setOvernightArrival(final boolean visible, final String date) {
            // The formatted date fills two arguments of the string resource. The text is set even
            // when the label is about to be hidden.
            overnightArrival.setText(context.getString(
                    R.string.arrives_on_date, date, date));
            ViewUtils.setVisible(overnightArrival, visible);
        }

        @Override
        public void setSegmentDetails(final List<Integer> iconResources, final List<String> trainTypeCodes) {
            final List<String> types = new ArrayList<>();
            for (int iconResource : iconResources) {
                // Each id is a string resource holding an icon glyph, so getString turns it into
                // text.
                types.add(context.getString(iconResource));
            }
            // The glyphs are joined with a caret glyph and a space between them, so two segments
            // give icon, caret, space, icon.
            segmentType.setText(StringUtils.join(types, context.getString(R.string.unicodeIcon_caretDownSlim) + " "));
            trainOperators.setText(StringUtils.join(trainTypeCodes, ", "));
        }

        @Override
        public void setStopCount(final int stopCount) {
            // getQuantityString uses stopCount both to choose the plural form and as the number
            // written into it.
            final String stopContcat = context.getResources().getQuantityString(R.plurals.stops, stopCount, stopCount);
            segmentCount.setText(stopContcat);
        }

        @Override
        public void showDirect() {
            segmentCount.setText(R.string.direct);
        }

        @Override
        public void setJourneyTimes(final DateTime departureDate, final DateTime arrivalDate, final int duration) {
            departureTime.setText(DateUtils.formatTime(departureDate));
            arrivalTime.setText(DateUtils.formatTime(arrivalDate));

            // The this prefix picks the TextView field over the int parameter of the same name.
            this.duration.setText(DateUtils.formatDuration(context, duration));
        }
    }
}
