/*
 * Forwards a click to the activity's onPrivacyPolicyClicked; ButterKnife's debouncing base class
 * drops rapid repeat clicks before they reach doClick.
 */
package com.dravavo.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butterknife binding a listener to a view
 */
public final class PrivacyPolicyClickListener extends DebouncingOnClickListener {
  public final LegalInformationActivity activity;

  public PrivacyPolicyClickListener(LegalInformationActivity activity) {
    this.activity = activity;
  }

  /**
   * The clicked view is never used; only the stored activity is called.
   */
  @Override public final void doClick(View doNotUseThisView) {
    activity.onPrivacyPolicyClicked();
  }
}
