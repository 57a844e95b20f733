/*
 * Holds tween specs for Dp animations and an extension that moves an Animatable to a target. The
 * extension picks a spec from optional sources, or snaps when none is given.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.Dp

val standardEasing: Easing = CubicBezierEasing(0.4f, 0f, 0.6f, 1f)
/**
 * This uses the Standard curve of MotionTokens (0.4, 0, 0.2, 1), not standardEasing like the
 * other specs.
 */
val defaultSpec = tween<Dp>(durationMillis = 120, easing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f))
val mediumSpec = tween<Dp>(durationMillis = 150, easing = standardEasing)
val shortSpec = tween<Dp>(durationMillis = 120, easing = standardEasing)

suspend fun Animatable<Dp, *>.animateToTarget(
        target: Float,
        from: SpecSource? = null,
        to: SpecSource? = null,
) {
        // A non-null to wins over from. With neither, the value jumps to the target with no
        // animation.
        val spec =
                when {
                        to != null -> SpecFactory.toSpec(to)
                        from != null -> SpecFactory.fromSpec(from)
                        else -> null
                }
        if (spec != null) animateTo(targetValue = Dp(target), animationSpec = spec)
        else snapTo(Dp(target))
}
