/*
 * Provides a composition local whose default value is defaultScale, which is 1f.
 */
package unnamed

object ScaleDefaults {
    @JvmStatic
    fun defaultScale(): Float = 1f

    @JvmStatic
    fun unitScale(): Float = 1f

    @JvmStatic
    val scale: androidx.compose.runtime.m<Float> = compositionLocalOf { defaultScale() }
}
