/*
 * Data binding adapters that let layout attributes configure a ViewGroup: three attributes map
 * straight to setters by name, one toggles layout animations, and two groups of optional callbacks
 * are merged into the single listener slot that ViewGroup offers for each. The small listener
 * interfaces carry one method each, so a binding expression can supply them one at a time.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * Binding adapters for {@link android.view.ViewGroup}.
 */
@VisibilityScope(VisibilityScope.ScopeLevel.LIBRARY)
@MethodBindings({
  @MethodBinding(attribute="android:splitMotionEvents", method="setMotionEventSplittingEnabled", type= ViewGroup.class),
  @MethodBinding(attribute="android:animationCache", method= "setAnimationCacheEnabled", type=ViewGroup.class),
  @MethodBinding(attribute="android:alwaysDrawnWithCache", method= "setAlwaysDrawnWithCacheEnabled", type=ViewGroup.class)
})
public class ViewGroupBindings {

  @TargetApi(11)
  @AttributeAdapter("android:animateLayoutChanges")
  public static void setAnimateLayoutChanges(ViewGroup viewGroup, boolean animate) {
    // true installs a new default LayoutTransition; false removes any transition, which turns the
    // animation off.
    if (animate) {
      viewGroup.setLayoutTransition(new LayoutTransition());
    } else {
      viewGroup.setLayoutTransition(null);
    }
  }

  @AttributeAdapter(requireAll = false, value = {
    "android:onAnimationStart", "android:onAnimationEnd", "android:onAnimationRepeat"
  })
  public static void setLayoutAnimationListeners(ViewGroup viewGroup,
    final OnAnimationStartListener start, final OnAnimationEndListener end,
    final OnAnimationRepeatListener repeat) {

    // requireAll is false, so any of the three may be absent; when all are absent the listener is
    // cleared rather than replaced by a wrapper that does nothing.
    if (start == null && end == null && repeat == null) {
      viewGroup.setLayoutAnimationListener(null);
      return;
    }

    // One AnimationListener fans each event out to whichever callbacks were given, skipping nulls,
    // and it replaces any earlier listener on the view.
    viewGroup.setLayoutAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        if (start != null) {
          start.onAnimationStart(animation);
        }
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        if (end != null) {
          end.onAnimationEnd(animation);
        }
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
        if (repeat != null) {
          repeat.onAnimationRepeat(animation);
        }
      }
    });
  }

  @AttributeAdapter(requireAll = false, value = {
    "android:onChildViewAdded", "android:onChildViewRemoved"
  })
  public static void setHierarchyChangeListeners(ViewGroup viewGroup,
    final OnChildViewAddedListener added, final OnChildViewRemovedListener removed) {

    // Same pattern as the animation listeners: with both absent the hierarchy listener is cleared,
    // otherwise one wrapper calls whichever of the two is present.
    if (added == null && removed == null) {
      viewGroup.setOnHierarchyChangeListener(null);
      return;
    }

    viewGroup.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
      @Override
      public void onChildViewAdded(View parent, View child) {
        if (added != null) {
          added.onChildViewAdded(parent, child);
        }
      }

      @Override
      public void onChildViewRemoved(View parent, View child) {
        if (removed != null) {
          removed.onChildViewRemoved(parent, child);
        }
      }
    });
  }

  // Listener interfaces

  public interface OnAnimationStartListener {
    void onAnimationStart(Animation animation);
  }

  public interface OnAnimationEndListener {
    void onAnimationEnd(Animation animation);
  }

  public interface OnAnimationRepeatListener {
    void onAnimationRepeat(Animation animation);
  }

  public interface OnChildViewAddedListener {
    void onChildViewAdded(View parent, View child);
  }

  public interface OnChildViewRemovedListener {
    void onChildViewRemoved(View parent, View child);
  }

}
