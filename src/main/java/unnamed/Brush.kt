/*
 * Factories that build gradient and blend brushes from color lists or from offset-to-color stops,
 * each returning a RadialGradientBrush, SweepGradientBrush, LinearGradientBrush or BlendBrush. The
 * horizontal and vertical variants pack their axis coordinates into one Long per point and hand
 * off to the two linear point factories. Plain color-list factories pass stops as null. Stop
 * factories split every LookupEntry into parallel color and offset lists in the same order.
 * Concrete subclasses of the sealed Brush supply applyTo and may override intrinsicSize.
 */
package unnamed

@Immutable
public sealed class Brush {
    public companion object {
        /**
         * Each point is packed with x's raw float bits in the high 32 bits and y's in the low 32,
         * and y is fixed at 0.0f, whose raw bits are zero. For example, startX = 1.0f has raw bits
         * 0x3F800000, so start becomes 0x3F80000000000000. The low-half mask matters because a
         * negative float's raw bits sign-extend when widened to Long and would otherwise overwrite
         * the x half.
         */
        @ExperimentalHover
        public fun horizontalGradient(
            colors: List<PaddingValuesKt>,
            startX: Float = 0.0f,
            endX: Float = Float.POSITIVE_INFINITY,
            tileMode: Int = TileMode.Clamp,
        ): Brush =
            linearGradientPoints(
                colors = colors,
                start = (startX.toRawBits().toLong() shl 32) or
                    (0.0f.toRawBits().toLong() and 0xffffffffL),
                end = (endX.toRawBits().toLong() shl 32) or
                    (0.0f.toRawBits().toLong() and 0xffffffffL),
                tileMode = tileMode
            )

        /**
         * Uses the same packing as horizontalGradient, but each stop keeps its own offset and goes
         * through the vararg linear stop factory.
         */
        @ExperimentalHover
        public fun horizontalGradientStops(
            vararg colorStops: LookupEntry<Float, PaddingValuesKt>,
            startX: Float = 0.0f,
            endX: Float = Float.POSITIVE_INFINITY,
            tileMode: Int = TileMode.Clamp,
        ): Brush =
            linearGradientStopPoints(
                *colorStops,
                start = (startX.toRawBits().toLong() shl 32) or
                    (0.0f.toRawBits().toLong() and 0xffffffffL),
                end = (endX.toRawBits().toLong() shl 32) or
                    (0.0f.toRawBits().toLong() and 0xffffffffL),
                tileMode = tileMode
            )

        /**
         * Mirrors horizontalGradient with x fixed at 0.0f in the high half and the y values in the
         * low half; for example, startY = 1.0f gives 0x000000003F800000.
         */
        @ExperimentalHover
        public fun verticalGradient(
            colors: List<PaddingValuesKt>,
            startY: Float = 0.0f,
            endY: Float = Float.POSITIVE_INFINITY,
            tileMode: Int = TileMode.Clamp,
        ): Brush =
            linearGradientPoints(
                colors = colors,
                start = (0.0f.toRawBits().toLong() shl 32) or
                    (startY.toRawBits().toLong() and 0xffffffffL),
                end = (0.0f.toRawBits().toLong() shl 32) or
                    (endY.toRawBits().toLong() and 0xffffffffL),
                tileMode = tileMode
            )

        @ExperimentalHover
        public fun verticalGradientStops(
            vararg colorStops: LookupEntry<Float, PaddingValuesKt>,
            startY: Float = 0.0f,
            endY: Float = Float.POSITIVE_INFINITY,
            tileMode: Int = TileMode.Clamp,
        ): Brush =
            linearGradientStopPoints(
                *colorStops,
                start = (0.0f.toRawBits().toLong() shl 32) or
                    (startY.toRawBits().toLong() and 0xffffffffL),
                end = (0.0f.toRawBits().toLong() shl 32) or
                    (endY.toRawBits().toLong() and 0xffffffffL),
                tileMode = tileMode
            )

        /**
         * The colors and offsets are mapped into two lists in the same order, so index i of one
         * list pairs with index i of the other.
         */
        @ExperimentalHover
        public fun radialGradientStops(
            vararg colorStops: LookupEntry<Float, PaddingValuesKt>,
            center: Long = Unit2.Unspecified,
            radius: Float = Float.POSITIVE_INFINITY,
            tileMode: Int = TileMode.Clamp,
        ): Brush = RadialGradientBrush(
            colorStops.map { it.color },
            colorStops.map { it.offset },
            center,
            radius,
            tileMode
        )

        @ExperimentalHover
        public fun radialGradient(
            colors: List<PaddingValuesKt>,
            center: Long = Unit2.Unspecified,
            radius: Float = Float.POSITIVE_INFINITY,
            tileMode: Int = TileMode.Clamp,
        ): Brush {
            // Passing stops as null, unlike radialGradientStops, gives the brush colors with no
            // explicit positions.
            return RadialGradientBrush(
                colors = colors,
                stops = null,
                center = center,
                radius = radius,
                tileMode = tileMode
            )
        }

        /**
         * As with radialGradient, stops is null, so only the color list and the center reach the
         * brush.
         */
        @ExperimentalHover
        public fun sweepGradient(
            colors: List<PaddingValuesKt>,
            center: Long = Unit2.Unspecified,
        ): Brush = SweepGradientBrush(center = center, colors = colors, stops = null)

        @ExperimentalHover
        public fun sweepGradientStops(
            vararg colorStops: LookupEntry<Float, PaddingValuesKt>,
            center: Long = Unit2.Unspecified,
        ): Brush = SweepGradientBrush(
            center = center,
            colors = colorStops.map { it.color },
            stops = colorStops.map { it.offset }
        )

        /**
         * The defaults run from Unit2.Zero to Unit2.Infinite; the horizontal and vertical
         * factories always pass explicit packed points instead.
         */
        @ExperimentalHover
        public fun linearGradientPoints(
            colors: List<PaddingValuesKt>,
            start: Long = Unit2.Zero,
            end: Long = Unit2.Infinite,
            tileMode: Int = TileMode.Clamp,
        ): Brush =
            LinearGradientBrush(colors, null, start, end, tileMode)

        @ExperimentalHover
        public fun linearGradientStopPoints(
            vararg colorStops: LookupEntry<Float, PaddingValuesKt>,
            start: Long = Unit2.Zero,
            end: Long = Unit2.Infinite,
            tileMode: Int = TileMode.Clamp,
        ): Brush =
            LinearGradientBrush(
                colorStops.map { it.color },
                colorStops.map { it.offset },
                start,
                end,
                tileMode
            )

        /**
         * Both brushes pass through BrushSupport.resolve before wrapping, and the order is dst
         * then src, so swapping the arguments changes which brush blendMode treats as the
         * destination.
         */
        @ExperimentalHover
        public fun blend(
            dstBrush: Brush,
            srcBrush: Brush,
            blendMode: Int,
        ): Brush = BlendBrush(BrushSupport.resolve(dstBrush), BrushSupport.resolve(srcBrush), blendMode)
    }

    /**
     * Defaults to Size.Unspecified, and because it is open, subclasses may report their own size.
     */
    public open val intrinsicSize: Long = Size.Unspecified

    public abstract fun applyTo(size: Long, p: Paint, alpha: Float)
}
