/*
 * Contract for producing a Rect animation spec from start and target bounds.
 */
package unnamed

@ExperimentalApi
public interface BoundsAnimationSpec {
    public fun animateBounds(initialBounds: Rect, targetBounds: Rect): AnimationSpec<Rect>
}
