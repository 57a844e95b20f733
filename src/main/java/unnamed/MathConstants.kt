package unnamed

import kotlin.math.ln
import kotlin.math.sqrt
import kotlin.math.ulp

/**
 * Built-in mathematical constants
 */
object MathConstants {
    /**
     * The natural logarithm of 2.
     */
    @JvmField
    val LN_2: Double = ln(2.0)

    /**
     * The ULP (unit in the last place) of `1.0`.
     */
    @JvmField
    val ULP_ONE: Double = 1.0.ulp

    /**
     * The square root of [ULP_ONE].
     */
    @JvmField
    val SQRT_ULP: Double = sqrt(ULP_ONE)

    /**
     * The square root of [SQRT_ULP].
     */
    @JvmField
    val SQRT_SQRT_ULP: Double = sqrt(SQRT_ULP)

    /**
     * The inverse of [SQRT_ULP].
     */
    @JvmField
    val INV_SQRT_ULP: Double = 1.0 / SQRT_ULP

    /**
     * The inverse of [SQRT_SQRT_ULP].
     */
    @JvmField
    val INV_SQRT_SQRT_ULP: Double = 1.0 / SQRT_SQRT_ULP
}
