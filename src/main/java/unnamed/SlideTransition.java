/*
 * Builds translation animators that slide a view in or out along one edge by a pixel distance.
 * onAppear and onDisappear resolve the distance and pass it, with the stored edge code, to the
 * static builders. Those builders map each supported code to an X or Y start and end and throw on
 * any other. Codes 8388611 and 8388613 flip direction when the scene root is right-to-left. Each
 * animator restores the view's original translation when it ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import crypto.strings.StringDecoder;

public final class SlideTransition implements AnimatorProvider {
   /**
    * Sentinel meaning no explicit distance; setDistance rejects negatives, so once a distance is
    * set it cannot return to this value.
    */
   public static final int UNSET_DISTANCE = -1;
   /**
    * Not validated when set; an unsupported value only fails when an animator is requested.
    */
   public int slideEdge;
   @Pixels
   public int distance = -1;

   public SlideTransition(int slideEdge) {
      this.slideEdge = slideEdge;
   }

   /**
    * Slides from offset away back to the current translation, e.g. translationX 10, offset 100,
    * edge 5 animates X from -90 to 10.
    */
   public static Animator createInAnimator(View sceneRoot, View view, int edge, @Pixels int offset) {
      float translationX = view.getTranslationX();
      float translationY = view.getTranslationY();
      switch(edge) {
      case 3:
         return createTranslationXAnimator(view, (float)offset + translationX, translationX, translationX);
      case 5:
         return createTranslationXAnimator(view, translationX - (float)offset, translationX, translationX);
      case 48:
         return createTranslationYAnimator(view, translationY - (float)offset, translationY, translationY);
      case 80:
         return createTranslationYAnimator(view, translationY + (float)offset, translationY, translationY);
      case 8388611:
         // Left-to-right starts at translationX - offset; right-to-left mirrors it to translationX
         // + offset.
         return createTranslationXAnimator(view, isRtl(sceneRoot) ? (float)offset + translationX : translationX - (float)offset, translationX, translationX);
      case 8388613:
         return createTranslationXAnimator(view, isRtl(sceneRoot) ? translationX - (float)offset : (float)offset + translationX, translationX, translationX);
      default:
         throw new IllegalArgumentException(ErrorMessages.withValue(StringDecoder.decode("PVCA8s"), edge));
      }
   }

   /**
    * Moves from the current translation to offset away, e.g. translationX 10, offset 100, edge 5
    * animates X from 10 to 110, after which the end listener puts X back to 10.
    */
   public static Animator createOutAnimator(View sceneRoot, View view, int edge, @Pixels int offset) {
      float translationX = view.getTranslationX();
      float translationY = view.getTranslationY();
      switch(edge) {
      case 3:
         return createTranslationXAnimator(view, translationX, translationX - (float)offset, translationX);
      case 5:
         return createTranslationXAnimator(view, translationX, translationX + (float)offset, translationX);
      case 48:
         return createTranslationYAnimator(view, translationY, translationY + (float)offset, translationY);
      case 80:
         return createTranslationYAnimator(view, translationY, translationY - (float)offset, translationY);
      case 8388611:
         return createTranslationXAnimator(view, translationX, isRtl(sceneRoot) ? translationX - (float)offset : (float)offset + translationX, translationX);
      case 8388613:
         return createTranslationXAnimator(view, translationX, isRtl(sceneRoot) ? (float)offset + translationX : translationX - (float)offset, translationX);
      default:
         throw new IllegalArgumentException(ErrorMessages.withValue(StringDecoder.decode("PVCA8o"), edge));
      }
   }

   /**
    * finalValue is applied when the animation ends, so a disappear animation leaves the view at
    * its pre-animation translation rather than offset.
    */
   public static Animator createTranslationXAnimator(View view, float startValue, float endValue, float finalValue) {
      Animator animator = ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.TRANSLATION_X, new float[]{startValue, endValue})});
      animator.addListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animation) {
            // Also runs when the animation is cancelled, since Android calls onAnimationEnd after
            // onAnimationCancel.
            view.setTranslationX(finalValue);
         }
      });
      return animator;
   }

   public static Animator createTranslationYAnimator(View view, float startValue, float endValue, float finalValue) {
      ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, new float[]{startValue, endValue})});
      animator.addListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animation) {
            view.setTranslationY(finalValue);
         }
      });
      return animator;
   }

   public static boolean isRtl(View view) {
      boolean rtl;
      // Only layout direction 1 counts as right-to-left; every other value gives false.
      if (view.getLayoutDirection() == 1) {
         rtl = true;
      } else {
         rtl = false;
      }

      return rtl;
   }

   @Override
   @Nullable
   public Animator onAppear(@NonNull ViewGroup sceneRoot, @NonNull View view) {
      // The distance is resolved again on every call from the view's own context.
      return createInAnimator(sceneRoot, view, this.slideEdge, this.resolveDistance(view.getContext()));
   }

   @Override
   @Nullable
   public Animator onDisappear(@NonNull ViewGroup sceneRoot, @NonNull View view) {
      return createOutAnimator(sceneRoot, view, this.slideEdge, this.resolveDistance(view.getContext()));
   }

   @Pixels
   public int getDistance() {
      return this.distance;
   }

   public int getSlideEdge() {
      return this.slideEdge;
   }

   // Falls back to the default dimension while no distance has been set.
   public final int resolveDistance(Context context) {
      int current = this.distance;
      // E.g. distance 24 returns 24 unchanged, while -1 reads R.dimen.slide_distance in pixels
      // from the context's resources.
      return current != -1 ? current : context.getResources().getDimensionPixelSize(R.dimen.slide_distance);
   }

   public void setDistance(@Pixels int distance) {
      // Zero is accepted and yields animators whose start and end are equal.
      if (distance >= 0) {
         this.distance = distance;
      } else {
         throw new IllegalArgumentException(StringDecoder.decode("PVCA85"));
      }
   }

   public void setSlideEdge(int slideEdge) {
      this.slideEdge = slideEdge;
   }

   /**
    * Source-retained marker for edge values; it has no runtime effect and no members.
    */
   @Retention(RetentionPolicy.SOURCE)
   @VisibilityScope(VisibilityScope.ScopeLevel.INTERNAL)
   public @interface SlideEdge {
   }
}
