/*
 * Draws an animated shimmer as a background. An infinite transition moves a linear gradient across
 * the clipped shape, with one stop of the given color for each listed alpha. The same animated x
 * value sets both ends of the gradient, so the band slides horizontally, and its slope comes from
 * the fixed end y.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

import crypto.strings.StringDecoder

fun Modifier.shimmerModifier(
  color: Color,
  shape: Shape = RoundedCornerShape(ThemeTokens.Corner.radiusMedium),
  alphas: List<Float> = listOf(1f, 0.5f, 0.3f, 0.5f, 1f),
  repeatMode: RepeatMode = RepeatMode.Restart,
  shimmerWidth: Int = 500,
  angle: Float = 45f,
  durationMillis: Int = 1000,
): Modifier = composed {
  val transition = rememberInfiniteTransition(StringDecoder.decode("PVCTQA"))
  // The target is larger than the duration by the band width, so with the defaults the value runs
  // from 0 to 1500 over 1000 ms. The band therefore starts at x from -500 to 0 and ends at x from
  // 1000 to 1500.
  val targetValue = (shimmerWidth + durationMillis)

  val translateAnimation by
    transition.animateFloat(
      initialValue = 0f,
      targetValue = targetValue.toFloat(),
      animationSpec =
        infiniteRepeatable(animation = tween(durationMillis, easing = LinearEasing), repeatMode = repeatMode),
      label = StringDecoder.decode("PVCTQO"),
    )

  // The gradient spans shimmerWidth horizontally and angle pixels vertically. For example, at a
  // translate value of 700 it runs from (200, 0) to (700, 45).
  background(
    brush =
      Brush.linearGradient(
        colors = alphas.map { alpha -> color.copy(alpha = alpha) },
        start =
          Offset(
            translateAnimation - shimmerWidth,
            0f,
          ),
        end = Offset(x = translateAnimation, y = angle),
      ),
    shape = shape,
  )
}
