/*
 * Holds the numeric helpers behind color space conversion: piecewise transfer curves, 3x3 matrix
 * algebra, white point adaptation and connector lookup. Matrices are flat FloatArrays in
 * column-major order, so element (row r, column c) sits at index c * 3 + r. adaptToWhitePoint
 * builds a Bradford-style adaptation from computeChromaticAdaptation, which composes invert3x3,
 * multiplyDiagonal and multiply3x3. getConnector caches each connector under a key derived from
 * both space ids and the intent, and builds new connectors through createConnector.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.pow

/**
 * Evaluates the inverse curve on |x| and copies the sign back, so the curve is mirrored for
 * negative inputs; for example, x = -0.25 yields the negation of the result for 0.25.
 */
internal inline fun applyParametricInverse(
    x: Double,
    a: Double,
    b: Double,
    c: Double,
    d: Double,
    g: Double,
): Double = Math.copySign(parametricGammaInverse(abs(x), a, b, c, d, g), x)

/**
 * Mirrors parametricForward around zero in the same way: it works on |x| and restores the sign of
 * x.
 */
internal inline fun applyParametricForward(
    x: Double,
    a: Double,
    b: Double,
    c: Double,
    d: Double,
    g: Double,
): Double = Math.copySign(parametricForward(abs(x), a, b, c, d, g), x)

@ComposableMarker2
inline fun ColorSpace2.adaptTo(whitePoint: WhitePoint): ColorSpace2 = adaptToWhitePoint(this, whitePoint)

/**
 * Only RGB spaces are adapted; any other model, or an RGB space whose white point is already
 * within tolerance of the target, is returned as the same instance.
 */
@ComposableMarker2
fun adaptToWhitePoint(
    colorSpace: ColorSpace2,
    whitePoint: WhitePoint,
    adaptation: Adaptation = Adaptation.Default,
): ColorSpace2 {
    if (ColorModel.valuesEqual(colorSpace.model, ColorModel.Rgb)) {
        val cs = colorSpace as RgbColorSpace
        if (!cs.whitePoint.isSameWhitePoint(whitePoint)) {
            val wp = whitePoint.components
            // The adaptation matrix is applied after the space's own transform, so the new
            // transform first maps RGB to XYZ under the old white and then moves it to the new
            // white.
            val transform =
                computeChromaticAdaptation(
                    adaptation.matrix,
                    cs.whitePoint.components,
                    wp,
                ).multiply3x3(cs.transform)
            return RgbColorSpace(cs, transform, whitePoint)
        }
    }
    return colorSpace
}

/**
 * Returns M^-1 * diag(dst/src) * M, where M is the cone response matrix, so colors are scaled per
 * cone channel in that space and then mapped back to XYZ.
 */
internal fun computeChromaticAdaptation(
    matrix: FloatArray,
    srcWhitePoint: FloatArray,
    dstWhitePoint: FloatArray,
): FloatArray {
    val srcLMS = matrix.transformVector(srcWhitePoint)
    val dstLMS = matrix.transformVector(dstWhitePoint)
    // Per-channel gain between the two whites; a zero source response gives an infinite or NaN
    // gain, because float division does not throw.
    val m = floatArrayOf(
        dstLMS[0] / srcLMS[0],
        dstLMS[1] / srcLMS[1],
        dstLMS[2] / srcLMS[2],
    )
    return matrix.invert3x3().multiply3x3(m.multiplyDiagonal(matrix))
}

/**
 * Every parameter must differ by less than 0.001, except e, which is allowed 0.002; a null
 * argument always compares unequal.
 */
internal fun TransformParams.isNearlyEqualTransform(c: TransformParams?): Boolean = c != null &&
        abs(b - c.b) < 0.001 &&
        abs(this.c - c.c) < 0.001 &&
        abs(d - c.d) < 0.001 &&
        abs(e - c.e) < 0.002 &&
        abs(f - c.f) < 0.001 &&
        abs(g - c.g) < 0.001 &&
        abs(a - c.a) < 0.001

/**
 * Compares only the x and y chromaticities, with an absolute tolerance of 0.001 on each.
 */
internal fun WhitePoint.isSameWhitePoint(k: WhitePoint): Boolean {
    if (this === k) return true
    return abs(x - k.x) < 0.001f && abs(y - k.y) < 0.001f
}

/**
 * Uses compareTo first so that two NaNs count as equal. It loops over this array's indices, so r
 * must be at least as long as this.
 */
internal fun FloatArray.isNearlyEqualArray(r: FloatArray): Boolean {
    if (this === r) return true
    for (i in indices) {
        if (this[i].compareTo(r[i]) != 0 && abs(this[i] - r[i]) > 0.001f) {
            return false
        }
    }
    return true
}

fun getConnector(
    sourceColorSpace: ColorSpace2,
    targetColorSpace: ColorSpace2 = ColorSpaces.Srgb,
    renderIntent: Int = RenderIntent.Perceptual,
): ColorConnector {
    // OR-ing the two ids gives a negative value when either id is negative, so spaces with a
    // negative id skip the cache and get a new connector on every call.
    if ((sourceColorSpace.id or targetColorSpace.id) < 0) {
        return createConnector(sourceColorSpace, targetColorSpace, renderIntent)
    }
    val cache = ColorTransformCache.cache
    // The key combines both ids and the render intent, so the same pair of spaces with a different
    // intent gets its own cache entry.
    val index = encodeParameters(sourceColorSpace.id, targetColorSpace.id, renderIntent)
    return cache[index] ?: createConnector(sourceColorSpace, targetColorSpace, renderIntent).also {
        cache.put(index, it)
    }
}

internal fun createConnector(
    sourceColorSpace: ColorSpace2,
    targetColorSpace: ColorSpace2,
    renderIntent: Int,
): ColorConnector {
    return when {
        // Identity is checked by reference, so two equal but distinct instances still get a full
        // conversion connector.
        sourceColorSpace === targetColorSpace -> ColorConnector.identity(sourceColorSpace)
        ColorModel.valuesEqual(sourceColorSpace.model, ColorModel.Rgb) &&
                ColorModel.valuesEqual(targetColorSpace.model, ColorModel.Rgb) -> {
            ColorConnector.RgbConnector(
                sourceColorSpace as RgbColorSpace,
                targetColorSpace as RgbColorSpace,
                renderIntent,
            )
        }
        else -> ColorConnector(sourceColorSpace, targetColorSpace, renderIntent)
    }
}


/**
 * Inverts by cofactors over the determinant; a, b, c are the first row because storage is
 * column-major. A zero determinant gives infinite or NaN entries instead of an exception.
 */
internal fun FloatArray.invert3x3(): FloatArray {
    val a = this[0]
    val b = this[3]
    val c = this[6]
    val d = this[1]
    val e = this[4]
    val f = this[7]
    val g = this[2]
    val h = this[5]
    val i = this[8]
    val A = e * i - f * h
    val B = f * g - d * i
    val C = d * h - e * g
    val det = a * A + b * B + c * C
    val inv = FloatArray(size)
    inv[0] = A / det
    inv[1] = B / det
    inv[2] = C / det
    inv[3] = b.cofactor(i, c * h, det)
    inv[4] = c.cofactor(g, i * a, det)
    inv[5] = a.cofactor(h, g * b, det)
    inv[6] = c.cofactor(e, b * f, det)
    inv[7] = a.cofactor(f, c * d, det)
    inv[8] = b.cofactor(d, a * e, det)
    return inv
}

internal infix fun FloatArray.multiply3x3(rhs: FloatArray): FloatArray {
    val result = FloatArray(9)
    // When either operand has fewer than 9 elements the result is an all-zero matrix, not an
    // error.
    if (size < 9 || rhs.size < 9) return result
    result[0] = this[0] * rhs[0] + this[3] * rhs[1] + this[6] * rhs[2]
    result[1] = this[1] * rhs[0] + this[4] * rhs[1] + this[7] * rhs[2]
    result[2] = this[2] * rhs[0] + this[5] * rhs[1] + this[8] * rhs[2]
    result[3] = this[0] * rhs[3] + this[3] * rhs[4] + this[6] * rhs[5]
    result[4] = this[1] * rhs[3] + this[4] * rhs[4] + this[7] * rhs[5]
    result[5] = this[2] * rhs[3] + this[5] * rhs[4] + this[8] * rhs[5]
    result[6] = this[0] * rhs[6] + this[3] * rhs[7] + this[6] * rhs[8]
    result[7] = this[1] * rhs[6] + this[4] * rhs[7] + this[7] * rhs[8]
    result[8] = this[2] * rhs[6] + this[5] * rhs[7] + this[8] * rhs[8]
    return result
}

/**
 * Treats this as the three diagonal entries of a diagonal matrix and scales row i of rhs by
 * this[i], which equals diag(this) * rhs without building the full diagonal matrix.
 */
internal infix fun FloatArray.multiplyDiagonal(rhs: FloatArray): FloatArray {
    val result = FloatArray(9)
    result[0] = this[0] * rhs[0]
    result[1] = this[1] * rhs[1]
    result[2] = this[2] * rhs[2]
    result[3] = this[0] * rhs[3]
    result[4] = this[1] * rhs[4]
    result[5] = this[2] * rhs[5]
    result[6] = this[0] * rhs[6]
    result[7] = this[1] * rhs[7]
    result[8] = this[2] * rhs[8]
    return result
}


// Multiplies the 3x3 matrix with the vector in place, overwriting rhs.
internal fun FloatArray.transformVector(rhs: FloatArray): FloatArray {
    // Arrays that are too short come back unchanged, with no transform applied.
    if (size < 9) return rhs
    if (rhs.size < 3) return rhs
    // The inputs are copied first because rhs is overwritten row by row, and later rows still need
    // the original x and y.
    val x = rhs[0]
    val y = rhs[1]
    val z = rhs[2]
    rhs[0] = dotRow0(
        this,
        x,
        y,
        z,
    )
    rhs[1] = dotRow1(
        this,
        x,
        y,
        z,
    )
    rhs[2] = dotRow2(
        this,
        x,
        y,
        z,
    )
    return rhs
}

/**
 * Row 0 of a column-major matrix is at indices 0, 3, 6; dotRow1 and dotRow2 use the next offsets
 * in the same way.
 */
internal fun dotRow0(
    lhs: FloatArray,
    x: Float,
    y: Float,
    z: Float,
): Float = lhs[0] * x + lhs[3] * y + lhs[6] * z

internal fun dotRow1(
    lhs: FloatArray,
    x: Float,
    y: Float,
    z: Float,
): Float = lhs[1] * x + lhs[4] * y + lhs[7] * z

internal fun dotRow2(
    lhs: FloatArray,
    x: Float,
    y: Float,
    z: Float,
): Float = lhs[2] * x + lhs[5] * y + lhs[8] * z

/**
 * Inverts parametricForward: the curve segment is chosen at d * c, the value the linear part
 * reaches at x = d. With a = 1, b = 0, c = 1, d = 0 and g = 2, x = 0.25 gives 0.25^0.5 = 0.5.
 */
internal fun parametricGammaInverse(
    x: Double,
    a: Double,
    b: Double,
    c: Double,
    d: Double,
    g: Double,
): Double = if (x >= d * c) (x.pow(1.0 / g) - b) / a else x / c

/**
 * Same inversion with the offsets removed first: e before the power branch and f before the linear
 * branch.
 */
internal fun parametricGammaInverseOffset(
    x: Double,
    a: Double,
    b: Double,
    c: Double,
    d: Double,
    e: Double,
    f: Double,
    g: Double,
): Double = if (x >= d * c) ((x - e).pow(1.0 / g) - b) / a else (x - f) / c

/**
 * Below d the curve is linear (c * x); from d up it is the power (a * x + b)^g. With the values
 * above, 0.5 maps back to 0.25.
 */
internal fun parametricForward(
    x: Double,
    a: Double,
    b: Double,
    c: Double,
    d: Double,
    g: Double,
): Double = if (x >= d) (a * x + b).pow(g) else c * x

/**
 * Adds e to the power segment and f to the linear segment of parametricForward.
 */
internal fun parametricForwardOffset(
    x: Double,
    a: Double,
    b: Double,
    c: Double,
    d: Double,
    e: Double,
    f: Double,
    g: Double,
): Double = if (x >= d) (a * x + b).pow(g) + e else c * x + f
