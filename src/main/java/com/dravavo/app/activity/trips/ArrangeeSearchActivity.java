package com.dravavo.app.activity.trips;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.a.a.s;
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
import com.dravavo.app.ui.listitem.navigation.NavigationListItem;
import com.dravavo.app.util.DravavoTextUtils;
import com.dravavo.common.util.BundleUtils;
import com.dravavo.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists user arrangees and allows them to be searched. Return the selected user back to parent activity.
 */
public class ArrangeeSearchActivity extends BaseUserSearchActivity implements RequestFragment.RequestListener {

    public static Intent createIntent(Context context) {
        return new Intent(context, ArrangeeSearchActivity.class);
    }

    /** Persisted default arrangees. */
    private List<User> arrangees;
    /**
     * Owner of the callbacks for both the default-arrangee request and the search request.
     */
    private RequestFragment requestFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestFragment = getRequestFragment();

        // Restored arrangees prevent a second fetch after a configuration change.
        if (savedInstanceState != null) {
            arrangees = BundleUtils.getList(savedInstanceState, "extraDefaultArrangees", BundleUtils.listTypeOf(User.class));
        } else {
            arrangees = new ArrayList<>();
        }

        // fetch default arrangees if not already persisted
        if (arrangees.isEmpty()) {
            AuthResponse authResponse = productSession.getAuthResponse();
            // With no signed-in session nothing is requested and the list stays empty.
            if (authResponse != null) {
                final int userId = authResponse.getUserId();
                final int companyId = authResponse.getCompanyId();
                requestManager.enqueue(new UserArrangeesRequest(userId, companyId, requestFragment.createCallback(
                        "searchDefaultArrangeesRequest", UserArrangeeResponse.class, null)));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The superclass is not called here, so only the arrangee list is written into the saved
        // state.
        BundleUtils.putInBundle(outState, "extraDefaultArrangees", arrangees);
    }

    // region HOOKS

    @Override
    public final NavigationListItem.ListItemType getItemType() {
        return NavigationListItem.ListItemType.TRIPS;
    }

    @Override
    protected final void trackPage() {
        analyticsTracker.trackState("app.Itinerary.List.Search.TravelerPicker");
    }

    // endregion HOOKS

    // region RequestListener

    @Override
    public final void onRequestSuccess(RequestFragment.RequestInfo requestInfo, Object result) {
        final String requestTag = requestInfo.tag;

        // Responses are told apart by tag; any other tag is ignored.
        if ("searchDefaultArrangeesRequest".equals(requestTag)) {
            UserArrangeeResponse response = (UserArrangeeResponse) result;

            // add fetched default arrangees to persisted set
            arrangees.addAll(response.getArrangees());
            // skip search and display default arrangees
            showResults(SearchState.RESULTS, arrangees);
        } else if ("searchArrangeesSearchRequest".equals(requestTag)) {
            ArrangeeAutocompleteResponse response = (ArrangeeAutocompleteResponse) result;

            final List<ArrangeeAutocompleteItem> autocompleteItems = response.getArrangeeAutocompleteItems();
            // An empty or missing list shows the no-results state instead of an empty list.
            if (CollectionUtils.isNotEmpty(autocompleteItems)) {
                // show results if available
                showResults(SearchState.RESULTS, autocompleteItems);
            } else {
                // show no results available message
                showState(SearchState.NO_RESULTS);
            }
        }
    }

    @Override
    public final void onRequestFailure(RequestFragment.RequestInfo requestInfo, s error) {
        final String requestTag = requestInfo.tag;

        // Both failures end in the same error state; only the log text differs.
        if ("searchDefaultArrangeesRequest".equals(requestTag)) {
            g.a.a_2.d("Default arrangee error: " + error.getMessage());
            // show request error
            showState(SearchState.ERROR);
        } else if ("searchArrangeesSearchRequest".equals(requestTag)) {
            g.a.a_2.d("TravelerResult search error: " + error.getMessage());
            // show request error
            showState(SearchState.ERROR);
        }
    }

    // endregion RequestListener

    // region FragmentListener

    @Override
    public final void onTravelerPicked(final UserResult arrangee, final int position) {
        // The tapped row position is appended to the action name, for example position 3 gives
        // "Itinerary.List.Search.TravelerPicker.3".
        analyticsTracker.trackAction("app.Itinerary.List.Search.TravelerPicker", "Itinerary.List.Search.TravelerPicker." + position);

        Intent intent = new Intent();

        // package traveler result
        TravelerResult selectedArrangee =
                new TravelerResult(arrangee.getUserId(), DravavoTextUtils.stripHtml(arrangee.getCompoundName(this)),
                        DravavoTextUtils.stripHtml(arrangee.getEmail()));

        BundleUtils.putInIntent(intent, "extraSelectedArrangee", selectedArrangee);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected final List<? extends UserResult> getResults() {
        // Results default to the persisted arrangees until a search replaces them.
        return arrangees;
    }

    @Override
    protected final String getSearchTitle() {
        return getString(R.string.travelers);
    }

    @Override
    protected final String getSearchHint() {
        return getString(R.string.traveler_name);
    }

    @Override
    protected final AuthenticatedRequest createSearchRequest(final String search) {
        // No null check here, unlike onCreate; a search needs a signed-in session.
        AuthResponse authResponse = productSession.getAuthResponse();
        return new UserArrangeesSearchRequest(authResponse.getUserId(), authResponse.getCompanyId(), search,
                requestFragment.createCallback("searchArrangeesSearchRequest", ArrangeeAutocompleteResponse.class, null));
    }

    // endregion FragmentListener
}
