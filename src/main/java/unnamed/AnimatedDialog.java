/*
 * Dialog whose contentView scales up on show and down on dismiss. show clears the window
 * background, starts the 0-to-1 scale over 250 ms and then shows the dialog. dismiss runs the
 * 1-to-0 scale over 150 ms and closes the window only when that animation ends, and a touch-down
 * that reaches the dialog also calls dismiss.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;

@Deprecated
public class AnimatedDialog extends Dialog {
    public final View contentView;
    public static final long SHOW_DURATION_MS = 250L;
    public static final long HIDE_DURATION_MS = 150L;

    public AnimatedDialog(Context context, View contentView) {
        super(context);
        this.contentView = contentView;
    }

    public final void animateVisibility(final boolean visible) {
        // show scales from 0 to 1 / hide scales from 1 to 0
        float fromScale = visible ? 0f : 1f;
        float toScale = visible ? 1f : 0f;
        long durationMs = visible ? SHOW_DURATION_MS : HIDE_DURATION_MS;
        // The start scale is set before animating, so each call runs from a fixed value; for
        // example, a hide always goes from 1 to 0.
        contentView.setScaleX(fromScale);
        contentView.setScaleY(fromScale);
        contentView.animate()
                .scaleX(toScale)
                .scaleY(toScale)
                .setDuration(durationMs)
                .setInterpolator(new ScaleInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!visible) {
                            // Calls Dialog's own dismiss, because this.dismiss would start another
                            // hide animation instead of closing the window.
                            AnimatedDialog.super.dismiss();
                        }
                    }
                })
                .start();
    }

    @Override
    public void dismiss() {
        animateVisibility(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void show() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        animateVisibility(true);
        super.show();
    }
}
