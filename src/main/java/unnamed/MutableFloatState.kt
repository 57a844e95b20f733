/*
 * Holds one float that is NaN until set and again after reset; NaN never equals itself, so test it
 * with isNaN.
 */
package unnamed

import kotlin.jvm.JvmField

internal class MutableFloatState {
    @JvmField var value: Float = Float.NaN
    fun getValue(): Float = value
    fun setValue(value: Float) {
        this.value = value
    }
    fun reset() {
        value = Float.NaN
    }
}
