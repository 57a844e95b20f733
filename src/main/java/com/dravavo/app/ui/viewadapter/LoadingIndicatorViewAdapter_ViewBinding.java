/*
 * Wires a LoadingIndicatorViewAdapter to its layout. The constructor looks up the title, spinner
 * and progress bar by id and loads the rotation animation. unbind then clears the bound view
 * references, and a second call throws.
 */
package com.dravavo.app.ui.viewadapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class LoadingIndicatorViewAdapter_ViewBinding implements Unbinder {
  private LoadingIndicatorViewAdapter target;

  @UiThread
  public LoadingIndicatorViewAdapter_ViewBinding(LoadingIndicatorViewAdapter target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.loadingIndicatorTitle, "field 'title'", TextView.class);
    target.spinnerView = Utils.findRequiredViewAsType(source, R.id.loadingIndicatorSpinner, "field 'spinnerView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loadingIndicatorProgressBar, "field 'progressBar'", ProgressBar.class);
    // The animation is inflated from the source view's context on each call, so each binding gets
    // its own Animation object rather than a shared one.
    target.spinnerAnimation = AnimationUtils.loadAnimation(source.getContext(), R.anim.anim_flying_rotate);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingIndicatorViewAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes any later unbind hit the check
    // above.
    this.target = null;

    target.title = null;
    target.spinnerView = null;
    target.progressBar = null;
  }
}
