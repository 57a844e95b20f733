package unnamed

class CircleDistance(val centerX: Float, val centerY: Float) : ArcDistance {

  override fun fractionFromStart(segment: ArcSegment): Float {
    // Angle swept from the start point to the end point around the center, wrapped by floorMod
    // against FULL_CIRCLE.
    val startAngle: Float = ArcMath.floorMod(
      ArcMath.angle(
        segment.endX() - centerX,
        segment.endY() - centerY
      ) - ArcMath.angle(
        segment.start[0] - centerX,
        segment.start[1] - centerY
      ),
      ArcMath.FULL_CIRCLE
    )
    // An angle just short of a full circle counts as no sweep at all
    return if (startAngle > ArcMath.FULL_CIRCLE - ANGLE_EPSILON) 0f else startAngle
  }

  // Searches the fractions 0..1 for the point whose swept angle matches [sweepAngle]
  override fun fractionWithin(segment: ArcSegment, sweepAngle: Float): Float {
    // The start angle is computed once here, so each trial fraction only needs the angle of its
    // own point.
    val startAngle: Float = ArcMath.angle(
      segment.start[0] - centerX,
      segment.start[1] - centerY
    )
    // Searches fractions 0..1 with a tolerance of 1e-5, so the result is only that precise.
    return ArcMath.minimize(
      0f,
      1f,
      1e-5f
    ) { t: Float ->
      arcDistance(
        segment,
        this,
        startAngle,
        sweepAngle,
        t
      )
    }
  }

  companion object {

    /**
     * A sweep within this much of FULL_CIRCLE is reported as 0.
     */
    private const val ANGLE_EPSILON = 0.0001f

    /**
     * Forwards to arcDistance without change.
     */
    @JvmStatic
    fun arcDistanceFor(segment: ArcSegment, circle: CircleDistance, startAngle: Float, sweepAngle: Float, fraction: Float): Float {
      return arcDistance(segment, circle, startAngle, sweepAngle, fraction)
    }

    // How far the angle swept from [startAngle] to the point at [fraction] lies from [sweepAngle]
    @JvmStatic
    fun arcDistance(segment: ArcSegment, circle: CircleDistance, startAngle: Float, sweepAngle: Float, fraction: Float): Float {
      // pointAt returns x and y packed into one Long, which PackedOffset reads back.
      val point: Long = segment.pointAt(fraction)
      return Math.abs(
        ArcMath.floorMod(
          ArcMath.angle(
            PackedOffset.x(point) - circle.centerX,
            PackedOffset.y(point) - circle.centerY
          ) - startAngle,
          ArcMath.FULL_CIRCLE
        ) - sweepAngle
      )
    }
  }
}
