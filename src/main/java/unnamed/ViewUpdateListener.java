/*
 * Animator listener that calls target.update with the view fixed at construction on every frame
 * update. It ignores the animator's current value.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewTarget target;
    public final View view;

    public ViewUpdateListener(ViewTarget target, View view) {
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        this.target.update(this.view);
    }
}
