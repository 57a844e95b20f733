/*
 * Shows an interstitial screen while a flight search runs, then either opens the outbound results
 * or finishes with an error message. createIntent wraps the form input in a FlightSearchData
 * extra. When online, onCreate starts the search through the presenter's search manager. The
 * FlightLoadingListener methods then update the progress display or end the screen. The network,
 * zero-results and search-failed paths go through finishWithError, which returns RESULT_OK with a
 * flightSearchError string, while success returns RESULT_OK with no extra.
 */
package com.dravavo.app.flight.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseActivity3;
import com.dravavo.app.injection.ActivityComponent;
import com.dravavo.app.flight.model.request.FlightSearchData;
import com.dravavo.app.flight.results.FlightOutboundResultsActivity;
import com.dravavo.app.ui.listitem.model.ListItemTypes.ListItemType;
import com.dravavo.app.ui.viewadapter.LoadingIndicatorViewAdapter;
import com.dravavo.app.util.NetworkUtils;
import com.dravavo.common.util.BundleUtils;

public class FlightLoadingActivity extends BaseActivity3 implements FlightLoadingListener {

    public static Intent createIntent(final Context context, final FlightSearchFormInput input) {
        // The form input is converted to FlightSearchData here, so the extra holds that type under
        // flightSearchData.
        final FlightSearchData data = new FlightSearchData(input);
        final Intent intent = new Intent(context, FlightLoadingActivity.class);
        BundleUtils.putExtra(intent, "flightSearchData", data);
        return intent;
    }

    @BindView(R.id.flightLoadingIndicator)
    ViewGroup loadingIndicator;
    private LoadingIndicatorViewAdapter loadingAdapter;

    FlightSearchPresenter2 presenter;

    @Override
    protected final void inject(final ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected final boolean shouldShowToolbar() {
        return false;
    }

    @Override
    protected final boolean shouldShowNavigation() {
        return false;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_flight_loading);
        // Views must be bound before the adapter is built, since the adapter wraps
        // loadingIndicator.
        ButterKnife.bind(this);

        loadingAdapter = new LoadingIndicatorViewAdapter(loadingIndicator);

        // When offline, no search is started from here.
        if (!NetworkUtils.isOffline(this)) {
            presenter.searchManager.startSearch(presenter.searchData);
        }
    }

    @Override
    protected void onDestroy() {
        // The adapter is stopped before super.onDestroy, so the updates that showLoading started
        // end with the screen.
        loadingAdapter.stop();
        super.onDestroy();
    }

    @Override
    public final void showLoading() {
        loadingAdapter.progressBar.setVisibility(View.VISIBLE);
        loadingAdapter.startProgressUpdates();
        // Hands the adapter four status messages to rotate through, passing 5000L alongside them.
        loadingAdapter.cycleMessages(5000L,
                getString(R.string.flightSearch_msg_checkingAirlines),
                getString(R.string.flightSearch_msg_searchingShortestFlights),
                getString(R.string.flightSearch_msg_findingBestFares),
                getString(R.string.flightSearch_msg_finalizingPrices));
        loadingAdapter.startSpinner();
    }

    @Override
    public final void showFinalizing() {
        // Sets the bar to 100 and switches the title to the finalizing message.
        loadingAdapter.progressBar.setProgress(100);
        loadingAdapter.setTitle(getString(R.string.flightSearch_msg_finalizingPrices));
    }

    @Override
    public final void onSearchDismissed() {
        finish();
    }

    @Override
    public final void showNetworkError(final FlightSearchData flightSearchData) {
        finishWithError(R.string.general_msg_networkNotAvailable);
    }

    @Override
    public final void showZeroResults(final FlightSearchData flightSearchData) {
        finishWithError(R.string.flightSearch_msg_zeroResultsRetrieved);
    }

    @Override
    public final void showSearchFailed(final FlightSearchData flightSearchData) {
        finishWithError(R.string.flightSearch_msg_searchFailed);
    }

    @Override
    public final void openOutboundResults() {
        // Success returns RESULT_OK with an empty Intent, so only the absence of a
        // flightSearchError extra sets it apart from finishWithError.
        setResult(RESULT_OK, new Intent());

        final Intent intent = new Intent(this, FlightOutboundResultsActivity.class);
        // FLAG_ACTIVITY_FORWARD_RESULT passes this screen's result target on to the outbound
        // screen, so a result that screen sets, such as its zero-inbounds error, reaches the
        // activity that started this one after finish.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);

        finish();
    }

    /**
     * Callback mechanism for cancel button.
     */
    @OnClick(R.id.flightLoadingCancel)
    void onCancelClicked() {
        // The tap is logged before the search is cancelled.
        presenter.analytics.logEvent("Flight.SearchInterstitial.CancelTaps");
        presenter.searchManager.cancelSearch();
    }

    @Override
    public final ListItemType getListItemType() {
        return ListItemType.FLIGHTS;
    }

    private void finishWithError(@StringRes final int resId) {
        // Each error path ends here: RESULT_OK plus a localized message under flightSearchError,
        // then finish.
        final Intent data = new Intent();
        data.putExtra("flightSearchError", getString(resId));
        setResult(RESULT_OK, data);
        finish();
    }

}
