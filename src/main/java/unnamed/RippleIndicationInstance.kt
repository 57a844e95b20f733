/*
 * Draws a press ripple for a Compose indication through a platform RippleHostView tied to a
 * RippleContainer for the given view group. addInteraction lazily creates the container, starts
 * the ripple on the RippleHostView returned for this instance, and stores that view in Compose
 * state. drawIndication records the current size and pixel radius, draws the content and state
 * layer, then has the stored host view draw onto the native canvas. The container is released when
 * the instance is forgotten or abandoned, while dispose only drops the host view.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleContainer
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

/**
 * Indication instance that produces a Ripple in a [bounded] or unbounded shape, with a given
 * [color] and ripple alpha.
 */
@Deprecated("Replaced by the new RippleNode implementation")
internal class RippleIndicationInstance(
    private val bounded: Boolean,
    private val radius: Dp,
    private val color: State<Color>,
    private val rippleAlpha: State<RippleAlpha>,
    private val view: ViewGroup
) : StateLayer(bounded, rippleAlpha), RememberObserver, IndicationInstance {

    // Created lazily for [view] and handed back when this instance is forgotten or abandoned.
    private var rippleContainer: RippleContainer? = null

    /**
     * The value of this state-backed flag is irrelevant: flipping it invalidates any draw that
     * read it.
     */
    private var isEnabled: Boolean by mutableStateOf(true)

    /**
     * Kept in Compose state, so setting it on a press or clearing it in dispose redraws the
     * indication.
     */
    private var hostView: RippleHostView? by mutableStateOf(null)
    private var size: Size = Size.Unspecified
    private var radiusPx: Int = -1
    /**
     * Passed along with each press; calling it flips isEnabled and so forces a redraw.
     */
    private val onInvalidate = { isEnabled = !isEnabled }

    /**
     * Hands this instance back to the [RippleContainer], if one was created.
     */
    private fun releaseContainer() {
        rippleContainer?.a(this)
    }

    /**
     * Created at most once per instance and reused afterwards.
     */
    private fun getOrCreateContainer(): RippleContainer =
        if (rippleContainer != null) {
            rippleContainer!!
        } else {
            RippleContainerFactory.create(view).also { rippleContainer = it }
        }

    override fun ContentDrawScope.drawIndication() {
        this@RippleIndicationInstance.size = size
        // A NaN radius means none was given, so one is computed from bounded and the drawn size;
        // otherwise the Dp value is rounded to whole pixels.
        radiusPx = if (radius.value.isNaN()) {
            RippleRadius.calculate(this, bounded, size).roundToInt()
        } else {
            radius.roundToPx()
        }

        val color = color.value
        val rippleAlpha = rippleAlpha.value.pressedAlpha
        // Content is drawn first, so the state layer and ripple paint over it.
        drawContent()
        drawStateLayer(radius, color)
        val canvas = drawContext.canvas
        // Read so that toggling it through onInvalidate redraws this indication.
        isEnabled
        hostView?.let {
            it.f(size, radiusPx, color, rippleAlpha)
            it.draw(canvas.nativeCanvas)
        }
    }

    override fun addInteraction(interaction: PressInteraction.Press, scope: CoroutineScope) {
        // Uses the size and radiusPx recorded by the latest draw, so a press before any draw
        // passes Size.Unspecified and -1.
        val rippleHostView = getOrCreateContainer().b(this)
        rippleHostView.b(
            interaction,
            bounded,
            size,
            radiusPx,
            color.value,
            rippleAlpha.value.pressedAlpha,
            onInvalidate
        )
        hostView = rippleHostView
    }

    override fun removeInteraction(interaction: PressInteraction.Press) {
        hostView?.e()
    }

    override fun onRemembered() {
        // Do nothing here
    }

    override fun onForgotten() {
        releaseContainer()
    }

    override fun onAbandoned() {
        releaseContainer()
    }

    /**
     * Only the host view reference is cleared; the container stays held until onForgotten or
     * onAbandoned.
     */
    override fun dispose() {
        hostView = null
    }
}
