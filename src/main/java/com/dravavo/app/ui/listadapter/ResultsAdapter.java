/*
 * Backs the flight results list. Flights are taken from a FetchFlightsResponse into items, and one
 * help row is added after them. Each flight cell is a FlightResultAdapter kept in the view's tag.
 * Its callbacks are rebuilt on every getView and send baggage, similar-flight and price taps to
 * the ActionListener. The stored response also provides the processed info used to build each
 * cell.
 */
package com.dravavo.app.ui.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravavo.app.R;
import com.dravavo.app.flight.model.FlightJourneyDirection;
import com.dravavo.app.flight.model.response.results.FetchFlightsResponse;
import com.dravavo.app.flight.model.response.results.MonoFareResult;
import com.dravavo.app.flight.results.FlightCellViewModel;
import com.dravavo.app.ui.viewadapter.FlightResultAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The flight results list: a cell for each flight found, then a last row that offers an agent's
 * help for a flight not listed. The cells' baggage fees, similar flights and call-to-book
 * actions go to the screen.
 */
public class ResultsAdapter extends BaseAdapter {

    /** The screen's answers to a cell's actions. */
    public interface ActionListener {
        void onBaggageFeesClick(MonoFareResult flight);

        void onFindSimilarClick(MonoFareResult flight);

        void onAssistMeClick();
    }

    /**
     * Two view types let the list reuse help-row views only for the help row and flight views only
     * for flights. This is why the tag cast below is safe.
     */
    private static final int TYPE_FLIGHT = 0;
    private static final int TYPE_ASSIST = 1;

    private final Context context;
    private final FlightJourneyDirection direction;
    private final ActionListener listener;
    /**
     * Only the latest response is kept. Its processed info is used for all cells, including
     * flights added from earlier responses.
     */
    private FetchFlightsResponse response;
    public final List<MonoFareResult> items = new ArrayList<>();
    public boolean isRoundTrip;

    public ResultsAdapter(Context context, FetchFlightsResponse response, FlightJourneyDirection direction, ActionListener listener) {
        this.context = context;
        this.direction = direction;
        this.listener = listener;
        setResponse(response);
    }

    /** The response's flights are added to the list (which the caller clears first). */
    public void setResponse(FetchFlightsResponse response) {
        // The results are appended, not swapped in. If items is not cleared first, a second
        // response lists its flights after the first. A null result list adds nothing.
        this.response = response;
        if (response.getResults() != null) {
            items.addAll(response.getResults());
        }
    }

    /** Whether the row is the agent's-help row rather than a flight. */
    public boolean isPlaceholder(int position) {
        return position >= items.size();
    }

    @Override
    public int getCount() {
        // The help row appears only when there are flights. For example, three flights give four
        // rows, and position 3 is the help row. No flights give no rows at all.
        return items.isEmpty() ? 0 : items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return isPlaceholder(position) ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of values getItemViewType can return: TYPE_FLIGHT and TYPE_ASSIST.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isPlaceholder(position) ? TYPE_ASSIST : TYPE_FLIGHT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isPlaceholder(position)) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.widget_flight_results_assist, parent, false);
            view.findViewById(R.id.flightResultsAssistButton).setOnClickListener(v -> listener.onAssistMeClick());
            return view;
        }
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.widget_flight_search_cell, parent, false);
        // A recycled flight view keeps its FlightResultAdapter in the tag. The cell is created
        // once per view and then reused.
        FlightResultAdapter cell = (FlightResultAdapter) view.getTag();
        if (cell == null) {
            cell = new FlightResultAdapter(view);
            view.setTag(cell);
        }
        final MonoFareResult flight = items.get(position);
        cell.fareResult = flight;
        // Reused cells are reset to collapsed, so a row does not keep the expanded state of the
        // flight it showed before.
        cell.expanded = false;
        cell.listener = new FlightResultAdapter.CellActionCallbacks() {
            @Override
            public void onPriceClicked() {
                // Tapping the price goes to the agent-help action, the same as the help row. Cell
                // actions go to baggage fees. Details and layout changes are ignored.
                listener.onAssistMeClick();
            }

            @Override
            public void onCellAction(MonoFareResult result) {
                listener.onBaggageFeesClick(result);
            }

            @Override
            public void onSimilarFlights(MonoFareResult result) {
                listener.onFindSimilarClick(result);
            }

            @Override
            public void onDetailsToggled() {
            }

            @Override
            public void onLayoutChanged() {
            }
        };
        // The view model is built on every bind from the flight, the current isRoundTrip and the
        // direction, so changes to isRoundTrip appear after the next getView.
        cell.bind(FlightCellViewModel.create(flight, isRoundTrip, direction, response.getProcessedInfo()));
        return view;
    }
}
