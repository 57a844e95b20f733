/*
 * Converts colors between two color spaces under a render intent, either as float triples or as
 * packed Long colors. The base class goes through XYZ: the source space's toXyz or toXy/toZ, then
 * an optional per-channel scale, then the destination's fromXyz or xyzaToColor. Spaces with the
 * RGB model are first adapted to the reference white, and the scale is set only for absolute
 * intent when exactly one side is RGB. RgbConnector replaces this path with one precomputed 3x3
 * matrix between linearized RGB values, and IdentityConnector returns its input untouched.
 */
package unnamed

open class ColorConnector(
    internal val source: ColorSpace2,
    internal val destination: ColorSpace2,
    private val transformSource: ColorSpace2,
    private val transformDestination: ColorSpace2,
    internal val renderIntent: Int,
    private val transform: FloatArray?,
) {
    /**
     * The transform spaces are the reference-white-adapted forms of any RGB space, while source
     * and destination keep the spaces as given, so xyzaToColor still receives the unadapted
     * destination.
     */
    internal constructor(
        source: ColorSpace2,
        destination: ColorSpace2,
        intent: Int,
    ) : this(
        source,
        destination,
        if (ColorModel.areEqual(source.model, ColorModel.rgb()))
            adaptToWhitePoint(source, Illuminants.REFERENCE_WHITE)
        else
            source,
        if (ColorModel.areEqual(destination.model, ColorModel.rgb()))
            adaptToWhitePoint(destination, Illuminants.REFERENCE_WHITE)
        else
            destination,
        intent,
        computeTransform(source, destination, intent),
    )

    /**
     * Wraps the components in a fresh array before calling transform, because overrides such as
     * RgbConnector write into the array they are given.
     */
    @ArraySize(3)
    fun transformRgb(r: Float, g: Float, b: Float): FloatArray {
        val array = floatArrayOf(r, g, b)
        return transform(array)
    }

    @ArraySize(min = 3)
    open fun transform(@ArraySize(min = 3) v: FloatArray): FloatArray {
        // Needs at least three entries; only indices 0 to 2 are scaled here.
        var array = v

        array = transformSource.toXyz(array)

        // computeTransform sets this scale only for absolute intent between an RGB and a non-RGB
        // space; otherwise XYZ passes through unchanged.
        if (transform != null) {
            array[0] *= transform[0]
            array[1] *= transform[1]
            array[2] *= transform[2]
        }

        return transformDestination.fromXyz(array)
    }

    open fun transformColor(color: Long): Long {
        val r = ColorCopy.red(color)
        val g = ColorCopy.green(color)
        val b = ColorCopy.blue(color)
        val a = ColorCopy.alpha(color)

        // x and y come packed into the high and low 32 bits
        val v = transformSource.toXy(r, g, b)
        // Both halves are reinterpreted as raw float bits, not converted numerically; the mask
        // keeps only the low word.
        var x = Float.fromBits((v shr 32).toInt())
        var y = Float.fromBits((v and 0xFFFFFFFF).toInt())
        var z = transformSource.toZ(r, g, b)

        if (transform != null) {
            x *= transform[0]
            y *= transform[1]
            z *= transform[2]
        }

        return transformDestination.xyzaToColor(x, y, z, a, destination)
    }

    /**
     * Skips the XYZ round trip: undo the source transfer curve, multiply by one combined matrix,
     * then apply the destination curve. The base scale is null because all white-point handling,
     * absolute intent included, is folded into matrix.
     */
    class RgbConnector(
        private val mSource: RgbColorSpace,
        private val mDestination: RgbColorSpace,
        intent: Int
    ) : ColorConnector(
        mSource,
        mDestination,
        mSource,
        mDestination,
        intent,
        transform = null
    ) {
        /**
         * Computed once per connector from the two spaces and the intent.
         */
        private val matrix: FloatArray = computeMatrix(
            mSource,
            mDestination,
            intent
        )

        /**
         * Overwrites v in place and returns that same array.
         */
        override fun transform(v: FloatArray): FloatArray {
            v[0] = mSource.toLinear.convert(v[0].toDouble()).toFloat()
            v[1] = mSource.toLinear.convert(v[1].toDouble()).toFloat()
            v[2] = mSource.toLinear.convert(v[2].toDouble()).toFloat()
            transformVector(matrix, v)
            v[0] = mDestination.fromLinear.convert(v[0].toDouble()).toFloat()
            v[1] = mDestination.fromLinear.convert(v[1].toDouble()).toFloat()
            v[2] = mDestination.fromLinear.convert(v[2].toDouble()).toFloat()
            return v
        }

        override fun transformColor(color: Long): Long {
            val r = ColorCopy.red(color)
            val g = ColorCopy.green(color)
            val b = ColorCopy.blue(color)
            val a = ColorCopy.alpha(color)
            val lr = mSource.toLinear.convert(r.toDouble()).toFloat()
            val lg = mSource.toLinear.convert(g.toDouble()).toFloat()
            val lb = mSource.toLinear.convert(b.toDouble()).toFloat()
            // The matrix is column-major: entry (row i, column j) sits at index 3*j+i, so row 0
            // reads indices 0, 3 and 6.
            val nr = matrix[0] * lr + matrix[3] * lg + matrix[6] * lb
            val ng = matrix[1] * lr + matrix[4] * lg + matrix[7] * lb
            val nb = matrix[2] * lr + matrix[5] * lg + matrix[8] * lb
            return ColorConverter.toColor(
                mDestination.fromLinear.convert(nr.toDouble()).toFloat(),
                mDestination.fromLinear.convert(ng.toDouble()).toFloat(),
                mDestination.fromLinear.convert(nb.toDouble()).toFloat(),
                a, mDestination
            )
        }

        /**
         * Returns the destination's inverse matrix times the source matrix, with both white points
         * brought to the reference white when they differ.
         */
        internal fun computeMatrix(
            source: RgbColorSpace,
            destination: RgbColorSpace,
            intent: Int
        ): FloatArray {
            val srcWhitePoint = source.whitePoint
            val dstWhitePoint = destination.whitePoint

            // With equal white points no adaptation is needed, and the absolute-intent ratios
            // below would be about 1, so the plain product is returned.
            if (isSameWhitePoint(srcWhitePoint, dstWhitePoint)) {
                return multiply3x3(destination.inverseTransform, source.transform)
            }

            var transform = source.transform
            var inverseTransform = destination.inverseTransform

            val srcXYZ = source.whitePoint.toXyz()
            val dstXYZ = destination.whitePoint.toXyz()
            // Each side is adapted to the reference white on its own so that the two matrices meet
            // in a common XYZ.
            if (!isSameWhitePoint(source.whitePoint, Illuminants.REFERENCE_WHITE)) {
                val srcAdaptor = computeChromaticAdaptation(
                    Adaptation.STANDARD.matrix,
                    srcXYZ,
                    Illuminants.referenceWhiteXyz()
                )
                transform = multiply3x3(srcAdaptor, source.transform)
            }
            if (!isSameWhitePoint(destination.whitePoint, Illuminants.REFERENCE_WHITE)) {
                val dstAdaptor = computeChromaticAdaptation(
                    Adaptation.STANDARD.matrix,
                    dstXYZ,
                    Illuminants.referenceWhiteXyz()
                )
                // The adapted destination matrix must be inverted here, since the stored
                // inverseTransform belongs to the unadapted white point.
                inverseTransform = invert3x3(multiply3x3(dstAdaptor,
                    destination.transform
                ))
            }

            // Scales each XYZ channel by source white over destination white; for example a source
            // white Y of 1.0 against a destination Y of 0.5 doubles Y before the destination
            // matrix is applied.
            if (intent == RenderIntents.ABSOLUTE) {
                val d = floatArrayOf(
                    srcXYZ[0] / dstXYZ[0],
                    srcXYZ[1] / dstXYZ[1],
                    srcXYZ[2] / dstXYZ[2]
                )
                transform = multiplyDiagonal(d, transform)
            }

            return multiply3x3(inverseTransform, transform)
        }
    }

    /**
     * Built through the intent-taking constructor with source on both sides; both overrides return
     * the very input, so transform hands back the caller's own array.
     */
    class IdentityConnector(
        source: ColorSpace2,
        renderIntent: Int
    ) : ColorConnector(source, source, renderIntent) {
        override fun transform(v: FloatArray): FloatArray {
            return v
        }
        override fun transformColor(color: Long): Long {
            return color
        }
    }

    companion object {
        /**
         * Returns null unless the intent is absolute and exactly one side is RGB. The RGB side
         * contributes its own white point and the other side the reference white, so an RGB source
         * gives source white over reference white per channel, and an RGB destination gives
         * reference white over destination white.
         */
        private fun computeTransform(
            source: ColorSpace2,
            destination: ColorSpace2,
            intent: Int
        ): FloatArray? {
            if (intent != RenderIntents.ABSOLUTE)
                return null

            val srcHasWhitePoint = ColorModel.areEqual(source.model, ColorModel.rgb())
            val dstHasWhitePoint = ColorModel.areEqual(destination.model, ColorModel.rgb())

            if (srcHasWhitePoint && dstHasWhitePoint)
                return null
            if (!srcHasWhitePoint && !dstHasWhitePoint)
                return null

            // The cast relies on every space with the RGB model being an RgbColorSpace; exactly
            // one side is RGB at this point.
            val rgbSpace = (if (srcHasWhitePoint)
                source
            else
                destination) as RgbColorSpace
            val whitePoint =
                if (srcHasWhitePoint) rgbSpace.whitePoint.toXyz() else Illuminants.REFERENCE_WHITE_XYZ
            val destWhitePoint =
                if (dstHasWhitePoint) rgbSpace.whitePoint.toXyz() else Illuminants.REFERENCE_WHITE_XYZ

            return floatArrayOf(
                whitePoint[0] / destWhitePoint[0],
                whitePoint[1] / destWhitePoint[1],
                whitePoint[2] / destWhitePoint[2]
            )

        }

        /**
         * Identity connectors use the neutral intent, so computeTransform yields null for them.
         */
        fun createIdentityConnector(source: ColorSpace2): ColorConnector {
            return IdentityConnector(source, renderIntent = RenderIntents.NEUTRAL)
        }

    }
}
