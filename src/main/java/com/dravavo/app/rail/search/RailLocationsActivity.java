/*
 * Lets the user pick a rail station as origin or destination and returns it to the calling screen.
 * Each change to the input text goes through an RxTextView subscription to the presenter. The
 * presenter answers through showSuggestions, showRecentLocations or showNoResults, which switch
 * between the suggestion list and the no-results view. Those callbacks also set showingRecent,
 * which picks the analytics prefix when a row is clicked. The chosen suggestion is returned under
 * "extraRailLocation" with RESULT_OK.
 */
package com.dravavo.app.rail.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseActivity3;
import com.dravavo.app.rail.model.response.RailLocationSuggestion;
import com.dravavo.app.ui.listadapter.RailStationSearchAdapter;
import com.dravavo.app.ui.listitem.model.ListItemTypes.ListItemType;
import com.dravavo.app.util.NetworkUtils;
import com.dravavo.common.util.BundleUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RailLocationsActivity extends BaseActivity3 implements RailLocationsView, RailStationSearchAdapter.StationClickListener {

    /**
     * isOrigin selects the screen title that onCreate sets, "departing from" for origin and "going
     * to" otherwise.
     */
    public static Intent newIntent(Context context, boolean isOrigin) {
        Intent intent = new Intent(context, RailLocationsActivity.class);
        intent.putExtra("extraLocationTypeOrigin", isOrigin);
        intent.putExtra("extraLocationTitle",
                isOrigin ? context.getString(R.string.general_departing_from) : context.getString(R.string.general_going_to));
        return intent;
    }

    @BindView(R.id.locationInput)
    EditText locationInput;
    @BindView(R.id.errorNoResults)
    View errorNoResults;
    @BindView(R.id.suggestionsContainer)
    View suggestionsContainer;
    @BindView(R.id.railLocationsList)
    RecyclerView railLocationsList;

    private RailStationSearchAdapter adapter;

    SuggestionsView presenter;

    private boolean showingRecent;
    private Disposable locationSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rail_locations);
        // The bound fields stay null until this runs, so it must follow setContentView and precede
        // any use of the views below.
        ButterKnife.bind(this);

        // The adapter starts empty, and the presenter callbacks later fill it through updateItems.
        adapter = new RailStationSearchAdapter(this, new ArrayList<RailLocationSuggestion>());
        railLocationsList.setAdapter(adapter);
        railLocationsList.setLayoutManager(new LinearLayoutManager(this));

        Intent intent = getIntent();

        if (intent != null) {
            setTitle(intent.getStringExtra("extraLocationTitle"));
        }

        // textChanges emits the current text as soon as it is subscribed, so the presenter also
        // gets one call with the input's initial text.
        locationSubscription = RxTextView.textChanges(locationInput).subscribe(new Consumer<CharSequence>() {
            @Override
            public final void accept(CharSequence text) throws Exception {
                presenter.onSearchTextChanged(text.toString());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This only warns with a toast; the screen still opens, and nothing here stops searching.
        if (!NetworkUtils.isConnected(this)) {
            Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing stops text events from reaching the presenter once the activity is destroyed.
        if (locationSubscription != null && !locationSubscription.isDisposed()) {
            locationSubscription.dispose();
        }
    }

    @Override
    public final ListItemType getListItemType() {
        return ListItemType.TRAINS;
    }

    @Override
    protected final void trackPageView() {
        SuggestionsView presenter = this.presenter;
        // The page name depends on whether the presenter is in origin or destination mode.
        if (presenter.isOrigin) {
            presenter.tracker.trackPage("app.Rail.SearchForm.Origin", (Map) null);
        } else {
            presenter.tracker.trackPage("app.Rail.SearchForm.Destination", (Map) null);
        }
    }

    @Override
    public final void showSuggestions(List<RailLocationSuggestion> suggestions) {
        // showingRecent is used for analytics tracking and is set in showRecentLocations(); reset it here.
        showingRecent = false;
        errorNoResults.setVisibility(View.GONE);
        suggestionsContainer.setVisibility(View.VISIBLE);
        // The second argument tells the adapter whether the items are recent locations; here they
        // are search results.
        adapter.updateItems(suggestions, false);
    }

    @Override
    public final void showRecentLocations(List<RailLocationSuggestion> suggestions) {
        showingRecent = true;
        errorNoResults.setVisibility(View.GONE);
        suggestionsContainer.setVisibility(View.VISIBLE);
        adapter.updateItems(suggestions, true);
    }

    @Override
    public final void showNoResults() {
        // The list is hidden rather than cleared, and showingRecent keeps its last value.
        suggestionsContainer.setVisibility(View.GONE);
        errorNoResults.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSuggestionClick(RailLocationSuggestion suggestion, int position) {
        SuggestionsView presenter = this.presenter;
        boolean showingRecent = this.showingRecent;
        if (presenter.isOrigin) {
            // For example, in origin mode with recent locations shown and position 2, the action
            // "Rail.SearchForm.Origin.Recent.2" is tracked under "app.Rail.SearchForm.Origin".
            String prefix = showingRecent ? "Rail.SearchForm.Origin.Recent." : "Rail.SearchForm.Origin.Results.";
            presenter.tracker.trackAction("app.Rail.SearchForm.Origin", prefix + position);
        } else {
            String prefix = showingRecent ? "Rail.SearchForm.Destination.Recent." : "Rail.SearchForm.Destination.Results.";
            presenter.tracker.trackAction("app.Rail.SearchForm.Destination", prefix + position);
        }

        Intent resultIntent = new Intent();
        // The suggestion goes back to the caller in the result intent, and finish returns control
        // with RESULT_OK.
        BundleUtils.putExtra(resultIntent, "extraRailLocation", suggestion);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }
}
