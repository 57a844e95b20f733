/*
 * Checks the network, then sends one HotelSearchRequest with a tag that onCancelClicked can cancel
 * by. The response goes to onSearchResult, which either resends with a wider radius, reports no
 * results, or opens HotelResultsActivity. Every outcome finishes this screen with a result. After
 * results it returns RESULT_OK with the parameters, which may have been widened. After a failure
 * it returns RESULT_OK with a message under HOTEL_SEARCH_ERROR. On cancel it returns
 * RESULT_CANCELED. searchParams is read in onCreate and changed by each widening.
 */
package com.dravavo.app.hotel.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.dravavo.app.R;
import com.dravavo.app.activity.BaseActivity;
import com.dravavo.app.connection.callback.ResponseCallback;
import com.dravavo.app.hotel.model.request.HotelSearchParams;
import com.dravavo.app.hotel.model.request.HotelSearchRequest;
import com.dravavo.app.hotel.model.response.shopping.HotelSearchResponse;
import com.dravavo.app.hotel.results.HotelResultsActivity;
import com.dravavo.app.util.NetworkUtils;
import com.dravavo.common.util.BundleUtils;

/**
 * The hotel search while it runs: sends the search form's parameters to the hotel search
 * service, widening the radius while few hotels are found, then opens the results with the hotels found; a search
 * that fails goes back to the form with its error (under the keys the form reads).
 */
public class HotelLoadingActivity extends BaseActivity {

    static final String HOTEL_SEARCH_PARAMS_EXTRA = "hotelSearchParamsExtra";
    static final String HOTEL_SEARCH_ERROR = "hotelSearchError";
    static final String TAG_REQUEST_SEARCH = "tagRequestHotelSearch";

    /**
     * These views are bound by ButterKnife.bind in onCreate, which must run before
     * interstitialTitle is set.
     */
    TextView interstitialTitle;
    ImageView interstitialImage;

    private HotelSearchParams searchParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_loading);
        butterknife.ButterKnife.bind(this);
        interstitialTitle.setText(R.string.searching_for_hotels);
        searchParams = BundleUtils.getFromIntent(getIntent(), HOTEL_SEARCH_PARAMS_EXTRA, HotelSearchParams.class);
        // Without a network no request is sent, and the screen closes at once with the network
        // message.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            returnError(getString(R.string.general_msg_networkNotAvailable));
        } else {
            search();
        }
    }

    private void search() {
        HotelSearchRequest request = new HotelSearchRequest(searchParams, new ResponseCallback<HotelSearchResponse>() {
            @Override
            public void onSuccess(HotelSearchResponse response) {
                onSearchResult(response);
            }

            @Override
            protected void onFailure(VolleyError error) {
                returnError(getString(R.string.hotelSearch_msg_errorRetrivingHotels));
            }
        });
        // Every request carries this tag, including each widened retry, so one cancelRequests call
        // stops whichever request is in flight.
        request.setTag(TAG_REQUEST_SEARCH);
        requestManager.send(request);
    }

    /**
     * Fewer hotels than the threshold widen the search, where the form asked for it, until the
     * largest radius; none at all is the form's "no matching results".
     */
    void onSearchResult(HotelSearchResponse response) {
        int found = response.getHotels().size();
        if (searchParams.shouldExpandOnFewResults() && found < HotelSearchParams.EXPAND_INITIAL_SEARCH_THRESHOLD
                && !searchParams.isMaxSearchExpansion()) {
            // Paging restarts at the first page for the wider area. The loop ends when enough
            // hotels come back or isMaxSearchExpansion holds. With expansion switched off, the
            // first response decides the outcome.
            searchParams.setStart(0);
            searchParams.expandRadius();
            search();
        } else if (found == 0) {
            returnError(getString(R.string.hotelSearch_msg_noMatchingResults));
        } else {
            showResults(response);
        }
    }

    private void showResults(HotelSearchResponse response) {
        startActivity(HotelResultsActivity.createIntent(this, searchParams, response));
        Intent data = new Intent();
        // The parameters returned can differ from those sent, because each widening changed the
        // radius.
        BundleUtils.putToIntent(data, HOTEL_SEARCH_PARAMS_EXTRA, searchParams);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    void onCancelClicked() {
        requestManager.cancelRequests(TAG_REQUEST_SEARCH);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void returnError(String message) {
        Intent data = new Intent();
        data.putExtra(HOTEL_SEARCH_ERROR, message);
        // An error is also returned as RESULT_OK, so the caller tells errors apart by the
        // HOTEL_SEARCH_ERROR extra rather than by the result code.
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
