/*
 * Binds FeedbackActivity's three container views and its try-again button by view ID, and removes
 * those bindings again. The constructor stores each required view in the activity's fields and
 * gives the button a debouncing listener that calls onTryAgainClicked. unbind clears the fields
 * and the listener and may run only once.
 */
package com.dravavo.app.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View viewTryAgain;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.loadingContainer = Utils.findRequiredView(source, R.id.loadingContainer, "field 'loadingContainer'");
    target.errorContainer = Utils.findRequiredView(source, R.id.errorContainer, "field 'errorContainer'");
    target.fragmentContainer = Utils.findRequiredView(source, R.id.fragmentContainer, "field 'fragmentContainer'");
    // Kept so unbind can remove the listener; findRequiredView throws if the ID is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tryAgain, "method 'onTryAgainClicked'");
    viewTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgainClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingContainer = null;
    target.errorContainer = null;
    target.fragmentContainer = null;

    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;
  }
}
