/*
 * Loads the trip's traveler messages once per attachView call and reports to the screen through
 * TravelerMessageBarView. The query comes from the trip, and companyId goes with it to the message
 * service. detachView must be called when the screen goes, so that a late answer is dropped. The
 * loaded response stays in messagesResponse for the screen to use afterwards.
 */
package com.dravavo.app.activity.trips;

import com.dravavo.app.entity.event.Trip;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.trips.model.response.messages.TravelerMessagesResponse;
import com.dravavo.common.util.CollectionUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * The trip summary's traveller messages: the company's active messages for the places of the
 * trip's events. The bar shows when there are any; tapping it opens them.
 */
public class TripSummaryController {

    private final int companyId;
    private final Trip trip;
    /** The screen with the message bar. */
    TravelerMessageBarView view;
    /** The messages loaded for the trip; null until they are. */
    TravelerMessagesResponse messagesResponse;

    public TripSummaryController(int companyId, Trip trip) {
        this.companyId = companyId;
        this.trip = trip;
    }

    /** Loads the trip's messages for the screen; the bar shows once there are some. */
    void attachView(TravelerMessageBarView view) {
        this.view = view;
        // A null trip or an empty query sends no request, so the bar stays hidden.
        List<String> query = trip == null ? null : trip.getTravelerMessageQueryParams();
        if (CollectionUtils.isEmpty(query)) {
            return;
        }
        DravavoApplication.getComponent().getTravelerMessageService().getTripMessages(companyId, query)
                .enqueue(new Callback<TravelerMessagesResponse>() {
                    @Override
                    public void onResponse(Call<TravelerMessagesResponse> call, Response<TravelerMessagesResponse> response) {
                        TravelerMessagesResponse body = response.body();
                        // The view check drops an answer that arrives after detachView. An error
                        // status gives a null body; that, or an answer without messages, leaves
                        // messagesResponse null and the bar hidden.
                        if (TripSummaryController.this.view != null && body != null && body.hasMessages()) {
                            messagesResponse = body;
                            TripSummaryController.this.view.showTravelerMessageBar();
                        }
                    }

                    @Override
                    public void onFailure(Call<TravelerMessagesResponse> call, Throwable error) {
                        // A failure is only logged, and the bar stays hidden.
                        Timber.w(error, "Traveler messages not loaded");
                    }
                });
    }

    /** The screen is gone: nothing more is shown on it. */
    void detachView() {
        view = null;
    }
}
