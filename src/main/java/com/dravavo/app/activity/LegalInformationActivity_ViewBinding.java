/*
 * Finds the privacy policy and terms views in the legal information layout and gives each a
 * debounced click listener that calls back into LegalInformationActivity. The views are kept in
 * this binding's fields rather than on the activity, so unbind can detach the listeners.
 */
package com.dravavo.app.activity;

import android.view.View;

import butterknife.Unbinder;

import com.dravavo.app.R;

import protect.strings.StringLookup;

import butterknife.internal.Utils;

/**
 * Butterknife binding for views
 */

public class LegalInformationActivity_ViewBinding implements Unbinder {
  public LegalInformationActivity activity;

  public View privacyPolicyView;

  public View termsView;

  public LegalInformationActivity_ViewBinding(final LegalInformationActivity activity, View source) {
    this.activity = activity;

    View view;
    String id;
    id = StringLookup.lookup("8170");
    view = Utils.findRequiredView(source, R.id.privacyPolicy, id);
    privacyPolicyView = view;
    view.setOnClickListener(new PrivacyPolicyClickListener(activity));

    id = StringLookup.lookup("8171");
    view = Utils.findRequiredView(source, R.id.terms, id);
    termsView = view;
    view.setOnClickListener(new TermsClickListener(activity));
  }

  @Override public final void unbind() {
    LegalInformationActivity activity = this.activity;
    // Throws on a second call. After the first call the listeners are removed, so the views no
    // longer hold the activity.
    if (activity == null) throw new IllegalStateException(StringLookup.lookup("8172"));
    this.activity = null;

    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;

    termsView.setOnClickListener(null);
    termsView = null;
  }
}
