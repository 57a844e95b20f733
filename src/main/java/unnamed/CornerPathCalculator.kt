/*
 * Rounds the corner at topRight, between neighbours topLeft and bottomRight, into cubic segments:
 * a curve leaving one side, a circular arc, and a mirrored curve reaching the other side. The
 * constructor derives the edge directions, their cosine and sine, and cutLimit.
 * computePathSegments clamps the cuts, places the arc centre on the bisector and calls
 * buildSegment once per side, which uses intersect. The last centre computed is left in center.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sqrt

 class CornerPathCalculator(
    val topLeft: Long,
    val topRight: Long,
    val bottomRight: Long,
    val radius: CornerRounding? = null,
) {

    val topEdgeLength: Long = direction(minus(topLeft, topRight))
    val sideEdgeLength: Long = direction(minus(bottomRight, topRight))

    val radiusX: Float = radius?.radius ?: 0f
    val radiusY: Float = radius?.smoothing ?: 0f

    val cos: Float = dotProduct(topEdgeLength, sideEdgeLength)
    val sin: Float = sqrt(1 - square(cos))
    /**
     * cutLimit is how far from the corner the arc touches each side. At a right angle cos is 0 and
     * sin is 1, so radiusX 10 gives cutLimit 10. A near-straight corner, where sin is at most
     * 0.001, gets 0, which forces the flat fallback later.
     */
    val cutLimit: Float = if (sin > 0.001) (1 + cos) * radiusX / sin else 0f
    val maxCut: Float get() = cutLimit * (1 + radiusY)

    var center: Long = PackedPoint.of(0f, 0f)

    /**
     * Smoothing grows linearly once the cut passes cutLimit and reaches radiusY at maxCut. With
     * cutLimit 10 and radiusY 0.5, maxCut is 15, so a cut of 8 gives 0, 12 gives 0.2 and 20 gives
     * 0.5.
     */
    fun getSmoothingAmount(allowedCut: Float): Float {
        return when {
            allowedCut > maxCut -> radiusY
            allowedCut > cutLimit -> radiusY * (allowedCut - cutLimit) / (maxCut - cutLimit)
            else -> 0f
        }
    }

    fun buildSegment(
        actualRoundCut: Float,
        actualSmoothingValues: Float,
        corner: Long,
        sideStart: Long,
        circleSegmentIntersection: Long,
        otherCircleSegmentIntersection: Long,
        circleCenter: Long,
        actualR: Float,
    ): CubicSegment {

        val dir = direction(minus(sideStart, corner))
        // Smoothing moves the curve's start further along the side than the arc's tangent point.
        val cornerStart = plus(corner, times(times(dir, actualRoundCut), 1 + actualSmoothingValues))

        // point on the arc, moved towards the middle by the smoothing amount
        val controlPoint = div(plus(circleSegmentIntersection, otherCircleSegmentIntersection), 2f)
        val p = interpolate(circleSegmentIntersection, controlPoint, actualSmoothingValues)
        val middleP = plus(
            circleCenter,
            times(directionVector(pointX(p) - pointX(circleCenter), pointY(p) - pointY(circleCenter)), actualR),
        )

        // where the tangent at that point meets the straight side
        val temp = intersect(sideStart, dir, middleP, rotate90(minus(middleP, circleCenter)))
        val middleIntersection = temp?.packedValue ?: circleSegmentIntersection

        val middleCorner = div(plus(cornerStart, times(middleIntersection, 2f)), 3f)
        return CubicSegment(cornerStart, middleCorner, middleIntersection, middleP)
    }

    fun getPathSegments(allowedCut: Float): List<CubicSegment> =
        computePathSegments(allowedCut, allowedCut)

    fun computePathSegments(allowedCut0: Float, allowedCut1: Float): List<CubicSegment> {
        val allowedCut = min(allowedCut0, allowedCut1)
        // A tiny cut or radius collapses the corner to a zero-length line at topRight, and center
        // becomes the corner itself.
        if (cutLimit < 0.0001f || allowedCut < 0.0001f || radiusX < 0.0001f) {
            center = topRight
            return listOf(
                CubicSegment.straightLine(pointX(topRight), pointY(topRight), pointX(topRight), pointY(topRight)),
            )
        }

        val cut = min(allowedCut, cutLimit)
        val smoothingValues0 = getSmoothingAmount(allowedCut0)
        val smoothingValues1 = getSmoothingAmount(allowedCut1)
        // The radius shrinks with the cut: cut 5 against cutLimit 10 and radiusX 10 gives 5, and
        // otherR, the distance from the corner to the centre, is about 7.07.
        val halfRadius = radiusX * cut / cutLimit

        val otherR = sqrt(cut * cut + square(halfRadius))
        this.center = plus(topRight, times(direction(div(plus(topEdgeLength, sideEdgeLength), 2f)), otherR))
        val topIntersection = plus(topRight, times(topEdgeLength, cut))
        val leftIntersection = plus(topRight, times(sideEdgeLength, cut))
        val result0 = buildSegment(
            cut,
            smoothingValues0,
            topRight,
            topLeft,
            topIntersection,
            leftIntersection,
            this.center,
            halfRadius,
        )

        val result1 =
            buildSegment(
                cut,
                smoothingValues1,
                topRight,
                bottomRight,
                leftIntersection,
                topIntersection,
                this.center,
                halfRadius,
            )
                .reverse()
        return listOf(
            result0,
            CubicSegment.circularArc(
                pointX(this.center),
                pointY(this.center),
                result0.endX(),
                result0.endY(),
                result1.points[0],
                result1.points[1],
            ),
            result1,
        )
    }

    fun intersect(
        start: Long,
        direction: Long,
        otherStart: Long,
        otherDirection: Long,
    ): PackedPoint? {
        val dirPerpendicular = rotate90(otherDirection)
        val dot = dotProduct(direction, dirPerpendicular)

        // line doesn't intersect
        if (abs(dot) < 0.0001f) {
            return null
        }

        val otherStartLocal = minus(otherStart, start)
        val otherDot = dotProduct(otherStartLocal, dirPerpendicular)
        // Rejects a hit whose factor, otherDot / dot, would exceed 10000 in size.
        if (abs(dot) < abs(otherDot) * 0.0001f) {
            // intersection is too far away
            return null
        }
        val factor = otherDot / dot
        val intersection = plus(start, times(direction, factor))
        return PackedPoint(intersection)
    }
}
