/*
 * Animates a TextView's scale between two captured states. l and o each record a TextView's
 * horizontal scale as a Float in the captured-values map and leave other views untouched. s reads
 * a scale from the start and end maps, treats a missing entry as 1.0, and returns a ValueAnimator
 * that writes each animated value to both X and Y scale, or null when there is nothing to animate.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.p;

import java.util.Map;

import util.crypto.StringDecoder;

@RestrictedApi(RestrictedApi.Scope.INTERNAL)
public class ScaleTextTransition extends p {
    public static final String SCALE_PROPERTY = StringDecoder.decode("PVCxMu");

    public ScaleTextTransition() {
    }

    private void captureScale(@NonNull CapturedValues capturedValues) {
        View view = capturedValues.view;
        // Only scaleX is read here, while s later writes one animated value to both axes.
        if (view instanceof TextView) {
            capturedValues.values.put(StringDecoder.decode("PVCxMI"), Float.valueOf(((TextView) view).getScaleX()));
        }
    }

    @Override
    public void l(@NonNull CapturedValues capturedValues) {
        captureScale(capturedValues);
    }

    @Override
    public void o(@NonNull CapturedValues capturedValues) {
        captureScale(capturedValues);
    }

    @Override
    public Animator s(@NonNull ViewGroup viewGroup, @Nullable2 CapturedValues startValues, @Nullable2 CapturedValues endValues) {
        // Needs both captured-value sets and a TextView at the start; the end view is checked for
        // TextView separately below.
        if (!(startValues == null || endValues == null || !(startValues.view instanceof TextView))) {
            View view = endValues.view;
            if (view instanceof TextView) {
                final TextView textView = (TextView) view;
                Map<String, Object> startMap = startValues.values;
                Map<String, Object> endMap = endValues.values;
                String scaleKey = StringDecoder.decode("PVCxM3");
                float endScale = 1.0f;
                float startScale = startMap.get(scaleKey) != null ? ((Float) startMap.get(scaleKey)).floatValue() : 1.0f;
                if (endMap.get(scaleKey) != null) {
                    endScale = ((Float) endMap.get(scaleKey)).floatValue();
                }
                // Equal scales need no animator; for example, both entries absent give 1.0 and
                // 1.0, so null is returned.
                if (startScale == endScale) {
                    return null;
                }
                // Example: start 1.0 and end 1.5 animate from 1.0 up to 1.5, setting scaleX and
                // scaleY to each value in between.
                ValueAnimator animator = ValueAnimator.ofFloat(startScale, endScale);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
                    public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                        float scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                        textView.setScaleX(scale);
                        textView.setScaleY(scale);
                    }
                });
                return animator;
            }
        }
        return null;
    }

    public ScaleTextTransition(int ignored) {
    }
}
