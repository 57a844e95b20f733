/*
 * Binds the six views of the user search layout to BaseUserSearchActivity's fields and clears them
 * again on unbind. Each lookup uses ButterKnife's findRequiredView, which throws with the
 * looked-up description if the id is absent from the source view. castView also checks the type
 * for the header, the input and the list.
 */
package com.dravavo.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravavo.app.R;

import protect.strings.StringLookup;

import butterknife.internal.Utils;

/**
 * Butterknife binding for views
 */

public class BaseUserSearchActivity_ViewBinding implements Unbinder {
  public BaseUserSearchActivity activity;

  public BaseUserSearchActivity_ViewBinding(BaseUserSearchActivity activity, View source) {
    this.activity = activity;

    String id;
    id = StringLookup.lookup("9210");
    activity.header = Utils.castView(Utils.findRequiredView(source, R.id.searchSuggestionsHeader, id), R.id.searchSuggestionsHeader, id, TextView.class);

    id = StringLookup.lookup("9211");
    activity.input = Utils.castView(Utils.findRequiredView(source, R.id.searchSuggestionsInput, id), R.id.searchSuggestionsInput, id, EditText.class);

    id = StringLookup.lookup("9212");
    // The spinner, no-results and error views are stored as plain View, so no cast is needed.
    activity.progressSpinner = Utils.findRequiredView(source, R.id.searchSuggestionsSpinner, id);

    id = StringLookup.lookup("9213");
    activity.noResultsText = Utils.findRequiredView(source, R.id.searchSuggestionsNoResults, id);

    id = StringLookup.lookup("9214");
    activity.errorText = Utils.findRequiredView(source, R.id.searchSuggestionsError, id);

    id = StringLookup.lookup("9215");
    activity.suggestionRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.searchSuggestionsRecyclerView, id), R.id.searchSuggestionsRecyclerView, id, RecyclerView.class);
  }

  @Override public final void unbind() {
    BaseUserSearchActivity activity = this.activity;
    // A second unbind finds activity already null and throws, so each binding must be unbound
    // exactly once.
    if (activity == null) throw new IllegalStateException(StringLookup.lookup("9216"));
    this.activity = null;

    activity.header = null;
    activity.input = null;
    activity.progressSpinner = null;
    activity.noResultsText = null;
    activity.errorText = null;
    activity.suggestionRecyclerView = null;
  }
}
