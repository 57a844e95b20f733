/*
 * Shows a hotel search's results and starts new searches from them. onCreate reads the params and
 * the first response that createIntent put in the intent. Sort changes and applied filters both
 * update searchParams and call search, whose response comes back to showResults. showResults keeps
 * the metrics, and getMetrics hands them to the filter screen that showFilters opens.
 */
package com.dravavo.app.hotel.results;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.dravavo.app.R;
import com.dravavo.app.activity.BaseActivity;
import com.dravavo.app.connection.callback.ResponseCallback;
import com.dravavo.app.hotel.model.request.HotelSearchParams;
import com.dravavo.app.hotel.model.request.HotelSearchRequest;
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria;
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics;
import com.dravavo.app.hotel.model.response.shopping.Hotel;
import com.dravavo.app.hotel.model.response.shopping.HotelSearchResponse;
import com.dravavo.app.hotel.model.response.shopping.SortType;
import com.dravavo.app.util.DateUtils;
import com.dravavo.common.util.BundleUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import hotelsearch.HotelMetricsSource;
import hotelsearch.HotelSearchController;
import shared.design.components.ui.widget.SpinnerView;

/**
 * The hotels that a search found, as a list with their count, sorted as the sort control says;
 * a new sort searches again from the first hotel. The filter button opens HotelFilterFragment over
 * the list, set from the search's metrics; the filters it applies search again. Written from its
 * view binding (HotelResultsActivity_ViewBinding), FabClickListener, the loading screen that opens
 * it and the filter screen, which it hosts and hands the metrics.
 * The map and its buttons belong to the two-pane (tablet) layout, which no map here fills: a
 * phone shows the list alone.
 */
public class HotelResultsActivity extends BaseActivity implements HotelResultsAdapter.HotelClickListener,
        HotelFilterFragment.FilterListener, HotelMetricsSource, HotelSearchController {

    /**
     * Intent keys shared by createIntent and onCreate; onCreate reads both and relies on the
     * params being present.
     */
    static final String HOTEL_SEARCH_PARAMS_EXTRA = "hotelSearchParamsExtra";
    static final String HOTEL_SEARCH_RESPONSE_EXTRA = "hotelSearchResponseExtra";
    /**
     * Set on every search request, naming them among the requests that requestManager sends.
     */
    static final String TAG_REQUEST_SEARCH = "tagRequestHotelResults";
    /**
     * Serves both as the fragment tag and as the back-stack name that onFiltersApplied pops,
     * inclusive.
     */
    static final String TAG_FILTER = "hotelFilterFragment";

    /**
     * Views filled by ButterKnife.bind in onCreate; none can be used before that call.
     */
    Button searchInAreaButton;
    ImageButton cddButton;
    View mapToggle;
    RecyclerView resultsRecyclerView;
    SpinnerView sortSpinner;
    TextView resultsCountLabel;
    TextView filterButton;
    FloatingActionButton floatingActionButton;
    View noHotelResultsContainer;
    TextView noHotelResultsText;
    View mapContainer;
    View resultOverlay;
    ComposeView advisoryComposeView;

    private HotelSearchParams searchParams;
    private HotelResultsAdapter resultsAdapter;
    /**
     * The metrics of the response shown last, replaced by each showResults.
     */
    private HotelResponseMetrics metrics;
    /**
     * Filled in setupSortControl in SortType.values() order, so spinner position i stands for
     * sortTypes.get(i).
     */
    private final List<SortType> sortTypes = new ArrayList<>();

    public static Intent createIntent(Context context, HotelSearchParams params, HotelSearchResponse response) {
        Intent intent = new Intent(context, HotelResultsActivity.class);
        BundleUtils.putToIntent(intent, HOTEL_SEARCH_PARAMS_EXTRA, params);
        BundleUtils.putToIntent(intent, HOTEL_SEARCH_RESPONSE_EXTRA, response);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_results);
        // Binding comes right after setContentView, since it looks up views in the layout just
        // set, and before any view field is touched below.
        butterknife.ButterKnife.bind(this);
        searchParams = BundleUtils.getFromIntent(getIntent(), HOTEL_SEARCH_PARAMS_EXTRA, HotelSearchParams.class);
        // The title joins the place name and the formatted check-in to check-out range with a
        // middle dot.
        setTitle(searchParams.getPlace().getName() + " · "
                + DateUtils.formatDateRange(searchParams.getCheckInDate(), searchParams.getCheckOutDate()));
        mapContainer.setVisibility(View.GONE);
        floatingActionButton.setVisibility(View.GONE);
        resultsAdapter = new HotelResultsAdapter(this);
        resultsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultsRecyclerView.setAdapter(resultsAdapter);
        setupSortControl();
        filterButton.setVisibility(View.VISIBLE);
        filterButton.setOnClickListener(v -> showFilters());
        // Comes last, so the adapter and the sort control exist when the first response fills
        // them.
        showResults(BundleUtils.getFromIntent(getIntent(), HOTEL_SEARCH_RESPONSE_EXTRA, HotelSearchResponse.class));
    }

    private void setupSortControl() {
        // A null sort stands for SortType.PREFERRED, here and in the listener below.
        SortType current = searchParams.getFilterCriteria().getSortType();
        List<String> labels = new ArrayList<>();
        for (SortType type : SortType.values()) {
            sortTypes.add(type);
            labels.add(getString(type.getStringResource()));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sortSpinner.setAdapter(adapter);
        sortSpinner.setSelection(sortTypes.indexOf(current == null ? SortType.PREFERRED : current), false);
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SortType chosen = sortTypes.get(position);
                SortType sortedBy = searchParams.getFilterCriteria().getSortType();
                // Searches only on a real change: if the listener reports the sort already in the
                // params, such as PREFERRED while the criteria's sort is null, nothing happens.
                if (chosen != (sortedBy == null ? SortType.PREFERRED : sortedBy)) {
                    sortBy(chosen);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    void sortBy(SortType sortType) {
        // Stores the sort in searchParams first, so that search sends it.
        searchParams.setSortType(sortType);
        search();
    }

    /** Searches again from the first hotel with the current sort and filters. */
    private void search() {
        searchParams.setStart(0);
        HotelSearchRequest request = new HotelSearchRequest(searchParams, new ResponseCallback<HotelSearchResponse>() {
            @Override
            public void onSuccess(HotelSearchResponse response) {
                showResults(response);
            }

            @Override
            protected void onFailure(VolleyError error) {
                // A failed search leaves the list, the count and the metrics as they were and only
                // shows a dismissible message.
                showDismissibleSnackbar(findViewById(android.R.id.content), getString(R.string.hotelResults_msg_hotelSearchFailure));
            }
        });
        request.setTag(TAG_REQUEST_SEARCH);
        requestManager.send(request);
    }

    void showResults(HotelSearchResponse response) {
        // Kept first, so getMetrics answers for the response now on screen.
        metrics = response.getMetrics();
        resultsAdapter.showResults(response.getHotels());
        // Fills in two numbers: how many hotels the adapter displays and the total that matched,
        // for instance 20 displayed of 134.
        resultsCountLabel.setText(getString(R.string.hotelResults_label_displayedResultsCount,
                resultsAdapter.getDisplayedCount(), response.getTotalCount()));
        // An empty page hides the list and shows the empty-state view with its message; a
        // non-empty page does the reverse.
        boolean empty = response.getHotels().isEmpty();
        resultsRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        noHotelResultsContainer.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            noHotelResultsText.setText(R.string.no_hotel_results);
        }
    }

    /** Opens the filter screen over the list, set from the metrics of the search shown. */
    void showFilters() {
        // Adds the fragment over the list in the filterFragment container and puts it on the back
        // stack under TAG_FILTER, so Back closes it and onFiltersApplied can pop it by that name.
        fragmentManager.beginTransaction()
                .add(R.id.filterFragment, new HotelFilterFragment(), TAG_FILTER)
                .addToBackStack(TAG_FILTER)
                .commit();
    }

    @Override
    public HotelResponseMetrics getMetrics() {
        return metrics;
    }

    /** Closes the filter screen and searches again with its filters and sort. */
    @Override
    public void onFiltersApplied(HotelFilterCriteria criteria, ArrayList<String> categories) {
        // POP_BACK_STACK_INCLUSIVE removes the TAG_FILTER entry itself, not only the entries above
        // it, which closes the filter screen.
        fragmentManager.popBackStack(TAG_FILTER, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Set before the spinner moves, so when its listener compares, the criteria already hold
        // the new sort and no second search starts.
        searchParams.setFilterCriteria(criteria);
        sortSpinner.setSelection(sortTypes.indexOf(criteria.getSortType()), false);
        search();
    }

    /** Keeps the hotel, with the search it came from, and opens its details. */
    @Override
    public void onHotelClicked(Hotel hotel) {
        // Copies the company id from the session into the params, so the stored search carries it
        // along with the hotel.
        searchParams.setCompanyId(userSession.getAuthResponse().getCompanyId());
        appComponent.getHotelStore().selectHotel(hotel, searchParams);
        startActivity(new Intent(this, elrolia.cYYl96.wCJe34.eUuwo1.l739U2.HotelDetailsActivity.class));
    }

    /** The FAB switches between the list and the map of the two-pane layout; a phone hides it. */
    void onHotelResultsFABClick() {
    }
}
