/*
 * Draws a three-dot loading ellipsis whose dots fade in and out forever, one after another. Each
 * AnimatedDot holds a target alpha that starts at the maximum. A LaunchedEffect flips that target
 * to the minimum once, after which the infinite repeatable spec keeps the alpha bouncing between
 * the two values. AnimatedEllipsis places three dots in a row and delays each one by a bigger
 * start offset, so the fades ripple across them.
 */
package unnamed

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import crypto.strings.StringDecoder

/**
 * Renders the ellipsis with its default size, color and timing inside BaseTheme for the tooling
 * preview.
 */
@Preview
@PreviewAnnotation2
@Composable
fun AnimatedEllipsisPreview(): Unit {
    BaseTheme {
        AnimatedEllipsis()
    }
}

/**
 * durationMillis is the length of one fade in a single direction. delayMillis only holds back the
 * first cycle.
 */
@Composable
fun AnimatedDot(
    modifier: Modifier = Modifier,
    color: Color,
    dotSize: Dp,
    durationMillis: Int,
    maxAlpha: Float = 1f,
    minAlpha: Float = 0.4f,
    delayMillis: StartOffset = StartOffset(0)
) {
    // Starting at maxAlpha means no animation runs until the target changes, so the first frame
    // draws a fully visible dot.
    var animationValue by remember { mutableFloatStateOf(maxAlpha) }

    val alpha by animateFloatAsState(
        targetValue = animationValue,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = durationMillis),
            repeatMode = RepeatMode.Reverse,
            initialStartOffset = delayMillis
        ),
        label = StringDecoder.decode("PVCHo4")
    )

    // Once composed, start animating from the maximum towards the minimum alpha.
    LaunchedEffect(Unit) {
        // This is the only write to the target. From here on, the reversing infinite spec
        // alternates the alpha without further state changes.
        animationValue = minAlpha
    }

    // The padding is applied inside the dotSize box, so it shrinks the centred circle and leaves
    // the gap between neighbouring dots.
    Canvas(
        modifier = modifier.size(dotSize).padding(Dimensions.Padding.dot)
    ) { drawCircle(color.copy(alpha = alpha)) }
}

@Composable
fun AnimatedEllipsis(
    dotSize: Dp = Dimensions.Size.dot,
    color: Color = AppTheme.colors.feed.ellipsis,
    durationMillis: Int = 500
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        AnimatedDot(
            color = color,
            dotSize = dotSize,
            durationMillis = durationMillis,
            delayMillis = StartOffset(0)
        )

        // With the default 500, this dot starts 250 ms late and runs half a fade behind the first
        // one.
        AnimatedDot(
            color = color,
            dotSize = dotSize,
            durationMillis = durationMillis,
            delayMillis = StartOffset(durationMillis / 2)
        )

        // Starting a full duration late, for example at 500 ms, puts this dot at maxAlpha just as
        // the first reaches minAlpha, so the two are exactly out of phase.
        AnimatedDot(
            color = color,
            dotSize = dotSize,
            durationMillis = durationMillis,
            delayMillis = StartOffset(durationMillis)
        )
    }
}
