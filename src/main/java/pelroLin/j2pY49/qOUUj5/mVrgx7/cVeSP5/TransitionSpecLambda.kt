/*
 * Builds the animation for a page-type switch, pairing an enter and an exit transition that each
 * use a tween with its own easing.
 */
package pelroLin.j2pY49.qOUUj5.mVrgx7.cVeSP5

import androidx.compose.animation.c
import androidx.compose.animation.f
import unnamed.AnimationSpecs
import unnamed.ContentTransform
import unnamed.Easings
import unnamed.PageType

/**
 * Transition used when the shown page type changes.
 */
class TransitionSpecLambda : Function1<c<PageType>, ContentTransform> {
    /**
     * The scope argument is not read, so every page change animates the same way.
     */
    override fun invoke(scope: c<PageType>): ContentTransform {
        return androidx.compose.animation.a.e(
            f.o(AnimationSpecs.tween(0, 0, Easings.enterEasing(), 3, null), 0.0f, 2, null),
            f.q(AnimationSpecs.tween(0, 0, Easings.EXIT_EASING, 3, null), 0.0f, 2, null)
        )
    }
}
