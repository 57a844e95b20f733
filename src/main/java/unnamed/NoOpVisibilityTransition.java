/*
 * Transition subclass whose two overridden animator methods each return a fresh ValueAnimator
 * holding only the value 0, tied to no view or property, so running it leaves the view unchanged.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Transition whose appear and disappear animators do nothing.
 */
public final class NoOpVisibilityTransition extends androidx.transition.w {
    @NonNull
    @Override
    public Animator P0(@NonNull ViewGroup sceneRoot, @NonNull View view,
            @Nullable2 TransitionValues startValues, @Nullable2 TransitionValues endValues) {
        return ValueAnimator.ofFloat(0.0f);
    }
    @NonNull
    @Override
    public Animator R0(@NonNull ViewGroup sceneRoot, @NonNull View view,
            @Nullable2 TransitionValues startValues, @Nullable2 TransitionValues endValues) {
        return ValueAnimator.ofFloat(0.0f);
    }
}
