package unnamed

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.mutableStateOf

/**
 * A [CharacterStyle] that applies a [ShaderBrush] as a foreground.
 *
 * @param shaderBrush    Shader/gradient to apply.
 * @param alpha          Alpha to draw the shader in.
 */
class ShaderBrushSpan(
    val shaderBrush: ShaderBrush,
    val alpha: Float
) : CharacterStyle(), UpdateAppearance {
    /**
     * Size is packed into a Long; setting it changes sizeState, which is what shaderState is
     * derived from.
     */
    var size: Long
        get() = sizeState.value.packedValue
        set(value) {
            sizeState.value = PackedSize(value)
        }

    /**
     * Must be initialised before shaderState, because Kotlin runs property initialisers in
     * declaration order.
     */
    private val sizeState =
        mutableStateOf(PackedSize(PackedSize.Unspecified))
    private val shaderState = computedState { createShader() }

    /**
     * Returns null for an unspecified or empty size, so no shader is built without a usable area.
     */
    private fun createShader(): Shader? =
        if (size == PackedSize.Unspecified || PackedSize.isEmpty(size)) {
            null
        } else {
            shaderBrush.createShader(size)
        }

    /**
     * Called for each draw; a null shader clears any shader already on the paint.
     */
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.applyAlpha(alpha)
        textPaint.shader = shaderState.value
    }
}
