/*
 * Shows a traveler picker for the signed-in user. On creation it requests the user's default
 * arrangees and lists them. createSuggestionRequest builds an autocomplete request for a typed
 * search, and picking an entry returns it to the caller as the activity result. The default list
 * is kept in `arrangees`, saved to and restored from the instance state, and returned by
 * getSearchResults. Both requests report back through the request fragment by tag, and a failure
 * of either shows the error state.
 */
package com.dravavo.app.activity.trips;

import timber.log.Timber;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.VolleyError;
import com.dravavo.app.R;
import com.dravavo.app.activity.BaseUserSearchActivity;
import com.dravavo.app.activity.fragment.RequestFragment;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.connection.request.user.UserArrangeesRequest;
import com.dravavo.app.connection.request.user.UserArrangeesSearchRequest;
import com.dravavo.app.entity.AuthResponse;
import com.dravavo.app.entity.user.TravelerResult;
import com.dravavo.app.entity.user.UserResult;
import com.dravavo.app.entity.user.response.ArrangeeAutocompleteItem;
import com.dravavo.app.entity.user.response.ArrangeeAutocompleteResponse;
import com.dravavo.app.entity.user.response.User;
import com.dravavo.app.entity.user.response.UserArrangeeResponse;
import com.dravavo.app.util.DravavoTextUtils;
import com.dravavo.common.util.BundleUtils;
import com.dravavo.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists user arrangees and allows them to be searched. Return the selected user back to parent activity.
 */
public class ArrangeeSearchActivity extends BaseUserSearchActivity implements RequestFragment.RequestListener {

    /**
     * A plain explicit intent with no extras; the picked traveler comes back through the activity
     * result, not through this intent.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ArrangeeSearchActivity.class);
    }

    /** Persisted default arrangees. */
    private List<User> arrangees;
    /**
     * Set in onCreate before any request is built; both the default-arrangee request and
     * createSuggestionRequest register their listeners on it, so createSuggestionRequest relies on
     * onCreate having run.
     */
    private RequestFragment requestFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before the request below, whose listener is created from this fragment.
        requestFragment = getResponseReceiverFragment();

        if (savedInstanceState != null) {
            // Restores the list written in onSaveInstanceState; if it comes back empty, the fetch
            // below is sent again.
            arrangees = BundleUtils.get(savedInstanceState, "extraDefaultArrangees", BundleUtils.typeOf(User.class));
        } else {
            arrangees = new ArrayList<>();
        }

        // fetch default arrangees if not already persisted
        if (arrangees.isEmpty()) {
            // Without an auth response no request is sent, so the list stays empty and this class
            // shows no result state for it.
            AuthResponse authResponse = userSession.getAuthResponse();
            if (authResponse != null) {
                final int userId = authResponse.getUserId();
                final int companyId = authResponse.getCompanyId();
                // The tag routes the answer to the default-arrangee branches of onRequestSuccess
                // and onRequestError.
                requestManager.send(new UserArrangeesRequest(userId, companyId, requestFragment.createListener(
                        "searchDefaultArrangeesRequest", UserArrangeeResponse.class, null)));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The arrangee list is written into the saved state after the superclass state.
        BundleUtils.put(outState, "extraDefaultArrangees", arrangees);
    }

    // region HOOKS

    /** The drawer's Trips entry. */
    @Override
    public final int getNavigationItemId() {
        return 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same name is used as the action group in onTravelerPicked, so the picker's state and
        // its taps are reported together.
        analyticsTracker.trackState("app.Itinerary.List.Search.TravelerPicker");
    }

    // endregion HOOKS

    // region RequestListener

    @Override
    public final void onRequestSuccess(RequestFragment.RequestInfo requestInfo, Object result) {
        final String requestTag = requestInfo.tag;

        // The fetch only runs while the list is empty, so appending here does not mix old and new
        // defaults.
        if ("searchDefaultArrangeesRequest".equals(requestTag)) {
            UserArrangeeResponse response = (UserArrangeeResponse) result;

            // add fetched default arrangees to persisted set
            arrangees.addAll(response.getArrangees());
            // skip search and display default arrangees
            showResults(STATE_RESULTS, arrangees);
        } else if ("searchArrangeesSearchRequest".equals(requestTag)) {
            // Autocomplete items are shown directly and never added to `arrangees`, so
            // getSearchResults keeps returning the defaults.
            ArrangeeAutocompleteResponse response = (ArrangeeAutocompleteResponse) result;

            final List<ArrangeeAutocompleteItem> autocompleteItems = response.getArrangeeAutocompleteItems();
            // An empty item list shows the no-results state instead of clearing to an empty result
            // list.
            if (CollectionUtils.isNotEmpty(autocompleteItems)) {
                // show results if available
                showResults(STATE_RESULTS, autocompleteItems);
            } else {
                // show no results available message
                showState(STATE_NONE);
            }
        }
    }

    @Override
    public final void onRequestError(RequestFragment.RequestInfo requestInfo, VolleyError error) {
        final String requestTag = requestInfo.tag;

        if ("searchDefaultArrangeesRequest".equals(requestTag)) {
            // Both request tags show the same error state and differ only in the log text; answers
            // with any other tag are ignored.
            Timber.e("Default arrangee error: " + error.getMessage());
            // show request error
            showState(STATE_ERROR);
        } else if ("searchArrangeesSearchRequest".equals(requestTag)) {
            Timber.e("TravelerResult search error: " + error.getMessage());
            // show request error
            showState(STATE_ERROR);
        }
    }

    // endregion RequestListener

    // region FragmentListener

    @Override
    public final void onTravelerPicked(final UserResult arrangee, final int position) {
        // The tapped position is appended to the action name, so a tap on row 3 is reported as
        // "Itinerary.List.Search.TravelerPicker.3".
        analyticsTracker.trackAction("app.Itinerary.List.Search.TravelerPicker", "Itinerary.List.Search.TravelerPicker." + position);

        // The result intent carries only the selected traveler, under "extraSelectedArrangee".
        Intent intent = new Intent();

        // package traveler result
        TravelerResult selectedArrangee =
                new TravelerResult(arrangee.getUserId(), DravavoTextUtils.stripHtml(arrangee.getCompoundName(this)),
                        DravavoTextUtils.stripHtml(arrangee.getEmail()));

        // The name and email were stripped of HTML above, so the caller receives plain text rather
        // than the markup the result row may contain.
        BundleUtils.putToIntent(intent, "extraSelectedArrangee", selectedArrangee);
        // The result is set before finish so the parent receives RESULT_OK with the packaged
        // traveler.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final List<? extends UserResult> getSearchResults() {
        // Returns the live default list itself, not the latest autocomplete answer.
        return arrangees;
    }

    @Override
    public final String getHeaderText() {
        return getString(R.string.travelers);
    }

    @Override
    public final String getInputHint() {
        return getString(R.string.traveler_name);
    }

    @Override
    public final AuthenticatedRequest createSuggestionRequest(final String search) {
        AuthResponse authResponse = userSession.getAuthResponse();
        // Each search string yields a new request, tagged so its answer lands in the autocomplete
        // branch of onRequestSuccess.
        return new UserArrangeesSearchRequest(authResponse.getUserId(), authResponse.getCompanyId(), search,
                requestFragment.createListener("searchArrangeesSearchRequest", ArrangeeAutocompleteResponse.class, null));
    }

    // endregion FragmentListener
}
