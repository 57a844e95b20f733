/*
 * Wires the hotel loading activity's title, image and cancel control from a source view, and
 * undoes that wiring on unbind. The constructor finds each view by id and stores the title and
 * image on the activity. It keeps the cancel view itself and gives it a listener that calls back
 * into the activity. unbind must come after the constructor and can run only once.
 */
package com.dravavo.app.hotel.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dravavo.app.R;

import runtime.strings.StringLookup;

import binding.ViewFinder;

public class HotelLoadingActivity_ViewBinding implements Unbinder {
    public HotelLoadingActivity target;
    /**
     * Kept here rather than on the activity, because unbind needs it to detach the click listener
     * set in the constructor.
     */
    public View interstitialCancelView;

    public HotelLoadingActivity_ViewBinding(final HotelLoadingActivity target, View source) {
        this.target = target;

        String titleDescription = StringLookup.lookup("13005");
        // Each description is looked up once and passed to both the find and the cast for the same
        // id.
        target.interstitialTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.interstitialTitle, titleDescription),
            R.id.interstitialTitle, titleDescription, TextView.class);
        String imageDescription = StringLookup.lookup("13006");
        target.interstitialImage = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.interstitialImage, imageDescription),
            R.id.interstitialImage, imageDescription, ImageView.class);
        interstitialCancelView = ViewFinder.findRequiredView(source, R.id.interstitialCancel, StringLookup.lookup("13007"));
        interstitialCancelView.setOnClickListener(new HotelLoadingCancelListener(target));
    }

    @Override
    public final void unbind() {
        HotelLoadingActivity target = this.target;
        // target is nulled just below, so a repeated unbind fails here instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException(StringLookup.lookup("13008"));
        this.target = null;

        target.interstitialTitle = null;
        target.interstitialImage = null;

        interstitialCancelView.setOnClickListener(null);
        interstitialCancelView = null;
    }
}
