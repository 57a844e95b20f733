package unnamed

import android.graphics.RectF
import android.text.Layout
import androidx.compose.ui.text.android.TextLayout

/**
 * Returns the left horizontal bound of the character at [offset] in the line.
 */
fun getHorizontalBound(
    offset: Int,
    lineStart: Int,
    horizontalBounds: FloatArray,
): Float {
    // horizontalBounds holds two floats per character of the line, left then right. With lineStart
    // 10 and offset 12, the left bound is at index 4.
    return horizontalBounds[(offset - lineStart) * 2]
}

/**
 * Returns the right horizontal bound of the character at [offset] in the line.
 */
fun getHorizontalBoundEnd(
    offset: Int,
    lineStart: Int,
    horizontalBounds: FloatArray,
): Float {
    // This uses the same layout as getHorizontalBound, so offset 12 with lineStart 10 reads index
    // 5.
    return horizontalBounds[(offset - lineStart) * 2 + 1]
}

/**
 * Returns true if the two ranges horizontally overlap.
 */
fun isHorizontallyOverlapping(
    rect: RectF,
    left: Float,
    right: Float,
): Boolean {
    // Both ends are inclusive, so a rectangle just touching the run counts as overlapping.
    return right >= rect.left && left <= rect.right
}

/**
 * Finds a segment out of the full text of the line:
 * (a) that horizontally overlaps with the selection, and
 * (b) is closest to the selection rectangle depending on the position of the rectangle.
 * Searches from the start or end of the full text of the line based on [getStart].
 * Searches a character boundary first and then finds text segment (e.g. word) based on
 * the character offset.
 */
fun searchLineOffset(
    textLayout: TextLayout,
    layout: Layout,
    layoutHelper: TextLayoutHelper,
    lineIndex: Int,
    rect: RectF,
    segmentFinder: SegmentFinder,
    inclusionStrategy: (RectF, RectF) -> Boolean,
    getStart: Boolean
): Int {
    val lineTop = layout.getLineTop(lineIndex)
    val lineBottom = layout.getLineBottom(lineIndex)
    val lineStart = layout.getLineStart(lineIndex)
    val lineEnd = layout.getLineEnd(lineIndex)
    // An empty line has no character bounds to read, so it can never match.
    if (lineStart == lineEnd) {
        return -1
    }
    val horizontalBounds = FloatArray((lineEnd - lineStart) * 2)
    textLayout.b(lineIndex, horizontalBounds)
    val textRuns = layoutHelper.runsForLine(lineIndex)
    // Runs are tried from the first when looking for a start, and from the last when looking for
    // an end.
    val textRange = if (getStart) {
        textRuns.indices
    } else {
        (textRuns.size - 1) downTo 0
    }
    for (i in textRange) {
        val textRun = textRuns[i]
        // In a right-to-left run the last character sits leftmost. So the run's left edge comes
        // from end - 1 and its right edge from start.
        val left = if (textRun.isRtl) {
            horizontalBounds[(textRun.end - 1 - lineStart) * 2]
        } else {
            horizontalBounds[(textRun.start - lineStart) * 2]
        }
        val right = if (textRun.isRtl) {
            getHorizontalBoundEnd(
                offset = textRun.start,
                lineStart = lineStart,
                horizontalBounds = horizontalBounds
            )
        } else {
            getHorizontalBoundEnd(
                offset = textRun.end - 1,
                lineStart = lineStart,
                horizontalBounds = horizontalBounds
            )
        }
        // searchEndOffset returns a segment start and searchStartOffset returns a segment end,
        // hence the crossed pairing.
        val offset = if (getStart) {
            searchEndOffset(
                textRun = textRun,
                rect = rect,
                lineStart = lineStart,
                lineTop = lineTop,
                lineBottom = lineBottom,
                runLeft = left,
                runRight = right,
                horizontalBounds = horizontalBounds,
                segmentFinder = segmentFinder,
                inclusionStrategy = inclusionStrategy,
            )
        } else {
            searchStartOffset(
                textRun = textRun,
                rect = rect,
                lineStart = lineStart,
                lineTop = lineTop,
                lineBottom = lineBottom,
                runLeft = left,
                runRight = right,
                horizontalBounds = horizontalBounds,
                segmentFinder = segmentFinder,
                inclusionStrategy = inclusionStrategy,
            )
        }
        // The first run that yields a match decides the result, and later runs are not tried.
        if (offset >= 0) {
            return offset
        }
    }
    return -1
}

/**
 * Finds the end of the segment for the text run to include in the selection,
 * searching from the end of the run. Returns -1 if no segment is a good match.
 */
fun searchStartOffset(
    textRun: TextRun,
    rect: RectF,
    lineStart: Int,
    lineTop: Int,
    lineBottom: Int,
    runLeft: Float,
    runRight: Float,
    horizontalBounds: FloatArray,
    segmentFinder: SegmentFinder,
    inclusionStrategy: (RectF, RectF) -> Boolean,
): Int {
    if (!isHorizontallyOverlapping(rect, runLeft, runRight)) {
        return -1
    }
    val offset: Int
    if ((!textRun.isRtl && rect.right >= runRight) || (textRun.isRtl && rect.left <= runLeft)) {
        // Rect is beyond the reading edge side of the run, return last offset of the run.
        offset = textRun.end - 1
    } else {
        // Search the character that's closest to the reading edge of the rectangle.
        var low = textRun.start
        var high = textRun.end
        // This narrows to adjacent offsets. Left to right, low ends on the last character whose
        // left bound is not past rect.right: lefts 0, 10, 20, 30 with rect.right 25 give offset 2.
        while (high - low > 1) {
            val mid = (low + high) / 2
            val horizontalBound = getHorizontalBound(
                offset = mid,
                lineStart = lineStart,
                horizontalBounds = horizontalBounds
            )
            if (textRun.isRtl) {
                if (horizontalBound < rect.left) {
                    high = mid
                } else {
                    low = mid
                }
            } else {
                if (horizontalBound > rect.right) {
                    high = mid
                } else {
                    low = mid
                }
            }
        }
        offset = if (textRun.isRtl) high else low
    }
    // Search boundary at the character that's closest to the reading edge, getting the previous segments
    // until we find a good enough match.
    var searchOffset = segmentFinder.nextStartBoundary(offset + 1)
    if (searchOffset == -1) {
        return -1
    }
    var endSearchOffset = segmentFinder.nextEndBoundary(searchOffset)
    // A segment ending at or before the run's start lies wholly outside the run.
    if (endSearchOffset <= textRun.start) {
        return -1
    }
    // Clamping keeps every bounds lookup inside this run's characters, even when the segment spans
    // several runs.
    if (searchOffset < textRun.start) {
        searchOffset = textRun.start
    }
    if (endSearchOffset > textRun.end) {
        endSearchOffset = textRun.end
    }
    @Suppress("VariableNaming")
    val rangeRect = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
    while (true) {
        rangeRect.left = if (textRun.isRtl) {
            getHorizontalBound(
                offset = endSearchOffset - 1,
                lineStart = lineStart,
                horizontalBounds = horizontalBounds
            )
        } else {
            getHorizontalBound(
                offset = searchOffset,
                lineStart = lineStart,
                horizontalBounds = horizontalBounds
            )
        }
        rangeRect.right = if (textRun.isRtl) {
            getHorizontalBoundEnd(
                offset = searchOffset,
                lineStart = lineStart,
                horizontalBounds = horizontalBounds
            )
        } else {
            getHorizontalBoundEnd(
                offset = endSearchOffset - 1,
                lineStart = lineStart,
                horizontalBounds = horizontalBounds
            )
        }
        // The returned end is exclusive, one past the segment's last character.
        if (inclusionStrategy(rangeRect, rect)) {
            return endSearchOffset
        }
        // Step back one segment at a time; reaching the run's start means nothing in this run
        // fits.
        endSearchOffset = segmentFinder.previousBoundary(endSearchOffset)
        if (endSearchOffset == -1 || endSearchOffset <= textRun.start) {
            return -1
        }
        searchOffset = segmentFinder.nextStartBoundary(endSearchOffset)
        if (searchOffset < textRun.start) {
            searchOffset = textRun.start
        }
    }
}

/**
 * Finds the start of the segment for the text run to include in the selection,
 * searching from the start of the run. Returns -1 if no segment is a good match.
 */
fun searchEndOffset(
    textRun: TextRun,
    rect: RectF,
    lineStart: Int,
    lineTop: Int,
    lineBottom: Int,
    runLeft: Float,
    runRight: Float,
    horizontalBounds: FloatArray,
    segmentFinder: SegmentFinder,
    inclusionStrategy: (RectF, RectF) -> Boolean,
): Int {
    if (!isHorizontallyOverlapping(rect, runLeft, runRight)) {
        return -1
    }
    val offset: Int
    // This mirrors searchStartOffset: the reading-start edge is the left for left-to-right runs
    // and the right for right-to-left ones.
    if ((!textRun.isRtl && rect.left <= runLeft) || (textRun.isRtl && rect.right >= runRight)) {
        // Rect is beyond the reading edge side of the run, return the first offset of the run.
        offset = textRun.start
    } else {
        // Search the character that's closest to the reading edge of the rectangle.
        var low = textRun.start
        var high = textRun.end
        // Left to right, low ends on the last character whose left bound is not past rect.left,
        // which is the character under the rectangle's start.
        while (high - low > 1) {
            val mid = (low + high) / 2
            val horizontalBound = getHorizontalBound(
                offset = mid,
                lineStart = lineStart,
                horizontalBounds = horizontalBounds
            )
            if (textRun.isRtl) {
                if (horizontalBound < rect.right) {
                    high = mid
                } else {
                    low = mid
                }
            } else {
                if (horizontalBound > rect.left) {
                    high = mid
                } else {
                    low = mid
                }
            }
        }
        offset = if (textRun.isRtl) high else low
    }
    // Search boundary at the character that's closest to the reading edge, getting the next segments
    // until we find a good enough match.
    var nextOffset = segmentFinder.nextEndBoundary(offset)
    if (nextOffset == -1) {
        return -1
    }
    var previousOffset = segmentFinder.nextStartBoundary(nextOffset)
    // The segment starts at or past the end of the text run.
    if (previousOffset >= textRun.end) {
        return -1
    }
    // Clamp to the run so bounds are read only from its own characters.
    if (previousOffset < textRun.start) {
        previousOffset = textRun.start
    }
    if (nextOffset > textRun.end) {
        nextOffset = textRun.end
    }

    @Suppress("VariableNaming")
    val rangeRect = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
    while (true) {
        rangeRect.left = if (textRun.isRtl) {
            getHorizontalBound(
                offset = nextOffset - 1,
                lineStart = lineStart,
                horizontalBounds = horizontalBounds
            )
        } else {
            getHorizontalBound(
                offset = previousOffset,
                lineStart = lineStart,
                horizontalBounds = horizontalBounds
            )
        }
        rangeRect.right = if (textRun.isRtl) {
            getHorizontalBoundEnd(
                offset = previousOffset,
                lineStart = lineStart,
                horizontalBounds = horizontalBounds
            )
        } else {
            getHorizontalBoundEnd(
                offset = nextOffset - 1,
                lineStart = lineStart,
                horizontalBounds = horizontalBounds,
            )
        }
        if (inclusionStrategy(rangeRect, rect)) {
            return previousOffset
        }
        // Step forward one segment; passing the run's end means nothing in this run fits.
        previousOffset = segmentFinder.nextBoundary(previousOffset)
        if (previousOffset == -1 || previousOffset >= textRun.end) {
            return -1
        }
        nextOffset = segmentFinder.nextEndBoundary(previousOffset)
        if (nextOffset > textRun.end) {
            nextOffset = textRun.end
        }
    }
}

/**
 * Returns the range of a text segment that corresponds to the provided rectangle in the
 * specified TextLayout, or null if no logical range matches. The start and end of the segment are
 * determined based on `inclusionStrategy`, which checks if this segment should
 * be included in the selection.
 *
 * @param textLayout     the TextLayout
 * @param rect           the bounding box of a region of interest
 * @param granularity    text granularity to select
 * @param inclusionStrategy determination whether inclusion as a start or end of the segment
 * @return the start and end offsets for a text segment, or null if a suitable segment cannot be
 *         found
 */
fun getRangeForRect(
    textLayout: TextLayout,
    layout: Layout,
    layoutHelper: TextLayoutHelper,
    rect: RectF,
    granularity: Int,
    inclusionStrategy: (RectF, RectF) -> Boolean,
): IntArray? {
    // Granularity 1 selects single characters; any other value goes through the factory.
    val segmentFinder = if (granularity == 1) {
        CharacterSegmentFinder(
            textLayout.P(),
            textLayout.T()
        )
    } else {
        SegmentFinderFactory.create(
            textLayout.P(),
            textLayout.Q()
        )
    }

    var initialLineIndex = layout.getLineForVertical(rect.top.toInt())
    // The first candidate line moves down one when rect.top lies past q for the found line.
    if (rect.top > textLayout.q(initialLineIndex)) {
        ++initialLineIndex
        if (initialLineIndex >= textLayout.r()) {
            // The rectangle is beyond the end of the text
            return null
        }
    }
    val finalLineIndex = layout.getLineForVertical(rect.bottom.toInt())
    if (finalLineIndex == 0 && rect.bottom < textLayout.C(0)) {
        // The rectangle is above the top of the first line
        return null
    }
    // Move down from the first line until a segment start is found.
    var resultSegmentOffset = searchLineOffset(
        textLayout = textLayout,
        layout = layout,
        layoutHelper = layoutHelper,
        lineIndex = initialLineIndex,
        rect = rect,
        segmentFinder = segmentFinder,
        inclusionStrategy = inclusionStrategy,
        getStart = true
    )
    // Lines are walked downward only as far as the rectangle's bottom line.
    while (resultSegmentOffset == -1 && initialLineIndex < finalLineIndex) {
        initialLineIndex++
        resultSegmentOffset = searchLineOffset(
            textLayout = textLayout,
            layout = layout,
            layoutHelper = layoutHelper,
            lineIndex = initialLineIndex,
            rect = rect,
            segmentFinder = segmentFinder,
            inclusionStrategy = inclusionStrategy,
            getStart = true
        )
    }
    if (resultSegmentOffset == -1) {
        return null
    }
    val start = resultSegmentOffset

    // Move up from the last line until a segment end is found.
    var finalSegmentOffset = searchLineOffset(
        textLayout = textLayout,
        layout = layout,
        layoutHelper = layoutHelper,
        lineIndex = finalLineIndex,
        rect = rect,
        segmentFinder = segmentFinder,
        inclusionStrategy = inclusionStrategy,
        getStart = false
    )
    var completeFinalLineIndex = finalLineIndex
    // Walking up stops at the line where the start was found, so the end never comes from a line
    // above it.
    while (finalSegmentOffset == -1 && initialLineIndex < completeFinalLineIndex) {
        completeFinalLineIndex--
        finalSegmentOffset = searchLineOffset(
            textLayout = textLayout,
            layout = layout,
            layoutHelper = layoutHelper,
            lineIndex = completeFinalLineIndex,
            rect = rect,
            segmentFinder = segmentFinder,
            inclusionStrategy = inclusionStrategy,
            getStart = false
        )
    }
    if (finalSegmentOffset == -1) {
        return null
    }
    // Both offsets are resolved again through the finder, from one past start and one before the
    // end, so both ends come from the finder's boundaries.
    return intArrayOf(segmentFinder.nextStartBoundary(start + 1), segmentFinder.nextEndBoundary(finalSegmentOffset - 1))
}
