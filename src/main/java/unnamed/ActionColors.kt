/*
 * Derives two theme-dependent colors by blending one theme color, made partly transparent, over
 * another.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

object ActionColors {
    const val BACKGROUND_ALPHA = 0.8f

    @JvmName("getBackgroundColor")
    @Composable
    fun getBackgroundColor(): Color {
        val theme = Wv3
        return theme.a().i().copy(alpha = BACKGROUND_ALPHA).compositeOver(theme.a().n())
    }

    @JvmName("getPrimaryActionColor")
    @Composable
    fun getPrimaryActionColor(): Color {
        val colors = Wv3.a()
        // When the theme flag o() holds, a 60% alpha copy of n() is composited over j(); otherwise
        // k() is returned unchanged.
        return when {
            colors.o() -> {
                val background = colors.j()
                colors.n().copy(alpha = 0.6f).compositeOver(background)
            }
            else -> colors.k()
        }
    }
}
