/*
 * Wires the rail loading activity's title, image and cancel control from a source view, and
 * reverses it on unbind. The title and image are stored on the activity after a find-and-cast by
 * id. The cancel view stays in this binding, with a listener that forwards clicks to the activity.
 * unbind must follow construction and may be called only once.
 */
package com.dravavo.app.rail.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dravavo.app.R;

import runtime.strings.StringLookup;

import binding.ViewFinder;

public class RailLoadingActivity_ViewBinding implements Unbinder {
    public RailLoadingActivity target;
    /**
     * Only this binding holds the cancel view, so unbind can clear the listener attached below.
     */
    public View interstitialCancelView;

    public RailLoadingActivity_ViewBinding(final RailLoadingActivity target, View source) {
        this.target = target;

        String titleDescription = StringLookup.lookup("12646");
        target.interstitialTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.interstitialTitle, titleDescription),
            R.id.interstitialTitle, titleDescription, TextView.class);
        String imageDescription = StringLookup.lookup("12647");
        target.interstitialImage = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.interstitialImage, imageDescription),
            R.id.interstitialImage, imageDescription, ImageView.class);
        interstitialCancelView = ViewFinder.findRequiredView(source, R.id.interstitialCancel, StringLookup.lookup("12648"));
        // The listener keeps a reference to the activity until unbind sets the view's listener to
        // null.
        interstitialCancelView.setOnClickListener(new RailLoadingCancelListener(target));
    }

    @Override
    public final void unbind() {
        RailLoadingActivity target = this.target;
        // Once target has been nulled below, any further unbind call throws here.
        if (target == null) throw new IllegalStateException(StringLookup.lookup("12649"));
        this.target = null;

        target.interstitialTitle = null;
        target.interstitialImage = null;

        interstitialCancelView.setOnClickListener(null);
        interstitialCancelView = null;
    }
}
