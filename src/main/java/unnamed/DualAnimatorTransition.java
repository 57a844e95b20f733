/*
 * Builds one AnimatorSet for a transition from a required primary provider, an optional secondary
 * provider and any number of extra providers, each asked for an appear or disappear animator for
 * the same view. The two overridden hooks differ only in the flag they pass to createAnimator. The
 * animators collected are played together. Timing and easing come from overridable methods and are
 * applied to the transition each time an animator is built.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class DualAnimatorTransition<P extends AnimatorProvider> extends androidx.transition.w {
  public final P primaryAnim;
  @Nullable
  public AnimatorProvider secondaryAnim;
  /**
   * Kept in insertion order; createAnimator queries them after the primary and secondary
   * providers.
   */
  public final List<AnimatorProvider> extraAnimators = new ArrayList();

  @Override
  public boolean b0() {
    return true;
  }

  @NonNull
  public TimeInterpolator getInterpolator(boolean isEntering) {
    return Interpolators.DEFAULT;
  }

  /**
   * Returns 0 here; subclasses override this and getExitDuration to supply the values passed to
   * TransitionTiming.
   */
  @AttrResource
  public int getEnterDuration(boolean isEntering) {
    return 0;
  }

  @AttrResource
  public int getExitDuration(boolean isEntering) {
    return 0;
  }

  public DualAnimatorTransition(P primaryAnim, @Nullable AnimatorProvider secondaryAnim) {
    this.primaryAnim = primaryAnim;
    this.secondaryAnim = secondaryAnim;
  }

  @Override // androidx.transition.w
  public Animator P0(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
    return createAnimator(sceneRoot, view, true);
  }

  @Override // androidx.transition.w
  public Animator R0(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
    return createAnimator(sceneRoot, view, false);
  }

  @NonNull
  public P getPrimary() {
    return this.primaryAnim;
  }

  @Nullable
  public AnimatorProvider getSecondary() {
    return this.secondaryAnim;
  }

  public void setSecondary(@Nullable AnimatorProvider animator) {
    this.secondaryAnim = animator;
  }

  public void addExtra(@NonNull AnimatorProvider animator) {
    this.extraAnimators.add(animator);
  }

  public boolean removeExtra(@NonNull AnimatorProvider animator) {
    return this.extraAnimators.remove(animator);
  }

  public void clearExtras() {
    this.extraAnimators.clear();
  }

  public final Animator createAnimator(@NonNull ViewGroup sceneRoot, @NonNull View view, boolean isEntering) {
    AnimatorSet animatorSet = new AnimatorSet();
    // A provider that is null, or that returns a null animator, adds nothing, so the set can end
    // up empty.
    List arrayList = new ArrayList();
    addAnimator(arrayList, this.primaryAnim, sceneRoot, view, isEntering);
    addAnimator(arrayList, this.secondaryAnim, sceneRoot, view, isEntering);
    for (AnimatorProvider provider : this.extraAnimators) {
      addAnimator(arrayList, provider, sceneRoot, view, isEntering);
    }
    // Timing is applied to this transition rather than to the set, and it is applied again for
    // each animator built.
    applyTiming(sceneRoot.getContext(), isEntering);
    AnimatorSetHelper.playTogether(animatorSet, arrayList);
    return animatorSet;
  }

  public final void applyTiming(@NonNull Context context, boolean isEntering) {
    TransitionTiming.applyDuration(this, context, getEnterDuration(isEntering));
    TransitionTiming.applyEasing(this, context, getExitDuration(isEntering), getInterpolator(isEntering));
  }

  public static void addAnimator(List<Animator> animators, @Nullable AnimatorProvider groupAnim, ViewGroup sceneRoot, View view, boolean isEntering) {
    if (groupAnim != null) {
      Animator animator = isEntering ? groupAnim.createAppear(sceneRoot, view) : groupAnim.createDisappear(sceneRoot, view);
      if (animator != null) {
        animators.add(animator);
      }
    }
  }
}
