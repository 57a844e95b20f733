package unnamed

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import crypto.StringDecoder
import kotlinx.coroutines.launch
import kotlin.math.floor

/**
 * Animates color and size of a dot according to its distance from the selected dot.
 * The animations are restarted whenever [currentPage] changes.
 *
 * @param sizeAnimatable Size of the dot
 * @param colorAnimatable Color of the dot
 * @param currentPage Page that is currently shown by the pager
 * @param index Distance of the dot from the selected dot
 */
@Composable
internal fun DotAnimation(
    sizeAnimatable: Animatable<Float, AnimationVector1D>,
    colorAnimatable: Animatable<Color, AnimationVector4D>,
    currentPage: Int,
    index: Int,
) {
    val activeColor = ColorTokens.carouselPagedDotsOverlayActiveFillColor
    val inactiveColor = ColorTokens.carouselPagedDotsOverlayFillColor

    val activeDotSize = DimensionTokens.carouselPagedDotsTouchTargetSizingHeight
    val mediumDotSize = DimensionTokens.carouselPagedDotsActiveSizingHeight
    val smallDotSize = DimensionTokens.carouselPagedDotsMoreIndicatorSizingHeight

    // The animations run in the composable's scope, not in the effect's own coroutine, so a change
    // of currentPage does not cancel a running animation. The next run then drives the same
    // Animatables toward new targets.
    rememberCoroutineScope().also { scope ->
        LaunchedEffect(currentPage) {
            scope.launch {
                when (index) {
                    0 -> { // Active dot
                        // Color and size animate one after the other in the same coroutine, so a
                        // change takes about 300 ms in total.
                        colorAnimatable.animateTo(
                            targetValue = activeColor,
                            animationSpec = tween(durationMillis = 150),
                        )
                        sizeAnimatable.animateTo(
                            targetValue = activeDotSize,
                            animationSpec = tween(durationMillis = 150),
                        )
                    }
                    1,-1 -> { // Next or Previous dot
                        colorAnimatable.animateTo(
                            targetValue = inactiveColor,
                            animationSpec = tween(durationMillis = 150),
                        )
                        sizeAnimatable.animateTo(
                            targetValue = mediumDotSize,
                            animationSpec = tween(durationMillis = 150),
                        )
                    }
                    else -> { // Dots further away
                        colorAnimatable.animateTo(
                            targetValue = inactiveColor,
                            animationSpec = tween(durationMillis = 150),
                        )
                        sizeAnimatable.animateTo(
                            targetValue = smallDotSize,
                            animationSpec = tween(durationMillis = 150),
                        )
                    }
                }
            }
        }
    }
}

@Composable
internal fun PagingDots(index: Int = 0, currentPage: Int = 0, selectedPage: Int) {
    val smallDotSize = DimensionTokens.carouselPagedDotsMoreIndicatorSizingHeight
    val transparentColor = ColorTokens.carouselPagedDotsOverlayFillColor.copy(alpha = 0f)

    // Starts as a transparent small dot and fades in on the first effect run. Remembered per dot,
    // so later page changes animate from the current value.
    val animatedColor = remember {
        Animatable(
            transparentColor,
        )
    }
    val animatedSize = remember { Animatable(smallDotSize) }
    // Signed distance from the selected dot. DotAnimation only tells 0, ±1 and anything else
    // apart.
    val indexDiff = index - selectedPage

    // The outer width is smoothed a second time and follows the inner dot, which is sized directly
    // from the Animatable value.
    val animatedSizeDp by
    animateDpAsState(targetValue = animatedSize.value.dp)

    Box(
        modifier = Modifier.width(animatedSizeDp),
    ) {
        DotAnimation(animatedSize, animatedColor, currentPage, indexDiff)
        Box(
            modifier =
            Modifier.size(animatedSize.value.dp)
                .clip(CircleShape)
                .background(animatedColor.value)
                .testTag(StringDecoder.decode("PVCXH")),
        )
    }
}

/**
 * Decides at which position of the dots row the selected item is shown.
 *
 * Items near the start or the end of the list keep their distance to that end of the row;
 * any other item is shown at the center of the row. With an even number of dots there are
 * two center positions, the left one is used for the first half of the items and the right
 * one for the second half.
 *
 * @param itemIndex Index of the selected item
 * @param totalItems Count of the items
 * @param totalIndicators Number of dots in the row
 *
 * @return Index of the dot to display the item at.
 */
internal fun computeIndicatorIndex(itemIndex: Int, totalItems: Int, totalIndicators: Int): Int {
    // When every item has its own dot, the item index is the dot index and no mapping is needed.
    if (totalItems == totalIndicators) return itemIndex

    // Integer midpoint of the dot count: 5 dots give 2, the single center slot; 4 dots give 2, the
    // right one of the two center slots.
    val midpoint = floor((totalIndicators / 2.0)).toInt()

    return when (totalIndicators % 2) {
        0 -> {
            computeEdgeIndex(itemIndex, totalItems, totalIndicators, midpoint)
        }
        else -> {
            computeMiddleIndex(itemIndex, totalItems, totalIndicators, midpoint)
        }
    }
}

internal fun computeMiddleIndex(
    itemIndex: Int,
    totalItems: Int,
    totalIndicators: Int,
    middle: Int,
): Int {
    return if (itemIndex < middle) {
        itemIndex
    }
    else{
        // Counts the selected item and those after it. With 9 items and 5 dots (middle 2), item 7
        // leaves 2 and maps to dot 3, while item 5 leaves 4 and stays at dot 2.
        val amountLeft = totalItems - itemIndex
        if(amountLeft <= middle) {
            totalIndicators - amountLeft
        }
        else{
            middle
        }
    }
}

internal fun computeEdgeIndex(
    itemIndex: Int,
    totalItems: Int,
    totalIndicators: Int,
    middleRight: Int,
): Int {
    // The two center positions of an even number of dots
    val low = middleRight - 1
    val high = middleRight

    // Haven't got to range yet
    if (itemIndex < low) {
        return itemIndex
    }

    // Check if it's in range from the end
    val amountLeft = totalItems - itemIndex
    // Items within low of the end keep their distance to the last dot. With 10 items and 4 dots,
    // item 9 leaves 1 and maps to dot 3.
    if (amountLeft <= low) {
        return totalIndicators - amountLeft
    }

    // Check if it should be at the lower center position
    val middleItem = floor((totalItems / 2.0)).toInt()
    return if (itemIndex < middleItem) {
        low
    }
    else {
        high
    }
}

/**
 * Row of paging dots for a carousel.
 *
 * At most [maxDotIndex] dots are shown. If [count] is larger than this,
 * the selected item is mapped onto the visible dots by [computeIndicatorIndex].
 *
 * @param modifier Modifier for the row
 * @param pagerState State of the pager
 * @param count Total number of items in the carousel that dots represent
 * @param maxDotIndex Maximum number of dots shown
 */
@Composable
internal fun PagingDots(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    count: Int,
    maxDotIndex: Int = 5,
) {
    // Never shows more dots than items. With 3 items and the default of 5, only 3 dots are drawn.
    val minimumSize = minOf(count,maxDotIndex)
    // Every dot receives the same selected slot and works out its own distance from it.
    val selectedPage = computeIndicatorIndex(pagerState.currentPage, count, minimumSize)

    LazyRow(
        modifier =
        modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .padding(bottom = DimensionTokens.spacing1x)
            .testTag(StringDecoder.decode("PVCX8")),
        horizontalArrangement = Arrangement.spacedBy(DimensionTokens.dotSpacing),
        verticalAlignment = Alignment.CenterVertically,
        overscrollEffect = null,
    ) {
        // The dot keys are positions, not pages, so the same dots stay composed while paging and
        // only their distance to the selected slot changes.
        items(minimumSize) { index ->
            PagingDots(
                index = index,
                currentPage = pagerState.currentPage,
                selectedPage = selectedPage,
            )
        }
    }
}
