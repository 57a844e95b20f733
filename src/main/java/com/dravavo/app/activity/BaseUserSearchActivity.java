/*
 * Drives a user search screen. Once the views are bound in onCreate, onPostCreate fills the list
 * with the subclass's default users and attaches a text watcher. Each edit cancels pending
 * requests, then either restores the default list for short input or sends the subclass's
 * suggestion request and shows the spinner. showState switches which of the spinner, list,
 * no-results and error views are visible, and showResults swaps the adapter's list before
 * switching. The request manager and the session are inherited from the base activity.
 */
package com.dravavo.app.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.entity.AuthResponse;
import com.dravavo.app.entity.user.UserResult;
import com.dravavo.app.ui.listadapter.UserSearchAdapter;

import java.util.List;

import com.dravavo.app.util.NetworkUtils;
import com.dravavo.app.util.ViewUtils;

/**
 * View definition for the user search suggestion screen. Each search type supplies its own results, header, hint and request.
 */

public abstract class BaseUserSearchActivity extends BaseNavigationActivity implements UserSearchAdapter.Listener {
    @BindView(R.id.searchSuggestionsHeader) public TextView header;
    @BindView(R.id.searchSuggestionsInput) public EditText input;
    @BindView(R.id.searchSuggestionsSpinner) public View progressSpinner;
    @BindView(R.id.searchSuggestionsNoResults) public View noResultsText;
    @BindView(R.id.searchSuggestionsError) public View errorText;
    @BindView(R.id.searchSuggestionsRecyclerView) public RecyclerView suggestionRecyclerView;
    /**
     * Created in onPostCreate, so it is null before then; showResults and the watcher replace its
     * results list directly instead of editing it.
     */
    public UserSearchAdapter searchAdapter;

    /**
     * The input must be longer than this to start a query: with 2, "ab" restores the defaults and
     * "abc" sends a request.
     */
    private static final int SUGGESTION_TEXT_THRESHOLD = 2;

    /**
     * Read once in onPostCreate and again every time the input drops to the threshold or below, so
     * it should return the current default users each time.
     */
    public abstract List<? extends UserResult> getSearchResults();
    public abstract String getHeaderText();
    public abstract String getInputHint();
    /**
     * Called with the full input text on each edit past the threshold; the returned request goes
     * straight to the request manager.
     */
    public abstract AuthenticatedRequest createSuggestionRequest(String query);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_search_suggestions);
        // Views must be bound here because onPostCreate, which runs after onCreate, uses them at
        // once.
        ButterKnife.bind(this);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        // Final so subclasses cannot skip this wiring; the adapter receives this activity as its
        // Listener.
        searchAdapter = new UserSearchAdapter(this, getSearchResults());
        suggestionRecyclerView.setAdapter(searchAdapter);

        suggestionRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        header.setText(getHeaderText());
        input.setHint(getInputHint());
        input.addTextChangedListener(new SearchTextWatcher());
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Screen states passed to showState; any other value falls to the default branch and leaves
     * every view as it was.
     */
    protected static final int STATE_DEFAULT = 1;
    protected static final int STATE_LOADING = 2;
    protected static final int STATE_RESULTS = 3;
    protected static final int STATE_NONE = 4;
    protected static final int STATE_ERROR = 5;

    // Display the appropriate views for a given state
    public final void showState(int state) {
        switch (state) {
            case STATE_DEFAULT:
                ViewUtils.setVisibility(View.GONE, progressSpinner, noResultsText, errorText);
                suggestionRecyclerView.setVisibility(View.VISIBLE);
                break;
            case STATE_LOADING:
                ViewUtils.setVisibility(View.GONE, noResultsText, errorText);
                // The list is not hidden while loading, so the previous results stay visible
                // beneath the spinner.
                progressSpinner.setVisibility(View.VISIBLE);
                break;
            case STATE_RESULTS:
                // Same visibility as STATE_DEFAULT; the two states differ only in what the list
                // holds.
                ViewUtils.setVisibility(View.GONE, progressSpinner, noResultsText, errorText);
                suggestionRecyclerView.setVisibility(View.VISIBLE);
                break;
            case STATE_NONE:
                ViewUtils.setVisibility(View.GONE, progressSpinner, errorText, suggestionRecyclerView);
                noResultsText.setVisibility(View.VISIBLE);
                break;
            case STATE_ERROR:
                ViewUtils.setVisibility(View.GONE, progressSpinner, noResultsText, suggestionRecyclerView);
                errorText.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /** Shows these users in the given state (STATE_RESULTS). */
    protected final void showResults(int state, List<? extends UserResult> results) {
        // The state is applied as given, so passing STATE_NONE hides the list even though its
        // contents were just replaced.
        searchAdapter.results = results;
        searchAdapter.notifyDataSetChanged();
        showState(state);
    }

    // call request when the user types into the text box
    public final class SearchTextWatcher implements TextWatcher {

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // blank method
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // blank method
        }

        @Override
        public final void afterTextChanged(Editable s) {
            //Cancel any existing requests
            requestManager.cancelAll();

            // The session is only checked for null; a null session or no network shows the error
            // state instead of sending anything.
            AuthResponse authResponse = userSession.getAuthResponse();

            // Cancelling happens before this check, so shortening the input back to the default
            // list also drops the request for the longer query.
            if (s.length() > SUGGESTION_TEXT_THRESHOLD) {
                if (!NetworkUtils.isNetworkAvailable(BaseUserSearchActivity.this) || null == authResponse) {
                    showState(STATE_ERROR);
                } else {
                    requestManager.send(createSuggestionRequest(s.toString()));
                    showState(STATE_LOADING);
                }
            } else {
                // Refresh the default results before showing them
                searchAdapter.results = getSearchResults();
                // Needed because the list reference was swapped rather than changed in place.
                searchAdapter.notifyDataSetChanged();
                showState(STATE_DEFAULT);
            }
        }
    }
}
