/*
 * Shows an overlay view that starts hidden and animates out when hide is called; both animations
 * are loaded once, in the constructor.
 */
package com.dravavo.app.hotel.results;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import widgets.OverlayView;

public class HotelOverlay extends OverlayView {
    public final Animation hideAnimation;
    public final Animation showAnimation;

    public HotelOverlay(final Context context, final AttributeSet set) {
        super(context, set, 0);
        this.setVisibility(View.GONE);
        this.showAnimation = AnimationUtils.loadAnimation(context, 2130771984);
        this.hideAnimation = AnimationUtils.loadAnimation(context, 2130771988);
    }

    public final void hide() {
        // A show animation that is still running is cancelled first, so it does not run alongside
        // the hide animation.
        if (this.showAnimation.hasStarted()) {
            this.showAnimation.cancel();
        }
        // Hiding an overlay that is already GONE does nothing, so repeated calls play the
        // animation only once.
        if (this.getVisibility() != View.GONE) {
            this.startAnimation(this.hideAnimation);
            this.setVisibility(View.GONE);
        }
    }
}
