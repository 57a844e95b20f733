package unnamed

import androidx.compose.animation.tooling.ComposeAnimation
import androidx.compose.animation.tooling.ComposeAnimationType

import runtime.strings.StringDecoder

class AnimateXAsStateAnimation<T, V : Am> private constructor(
    /** The [q36] used for this animation. */
    val toolingState: q36<T>,
    /** The [om] used for this animation. */
    val animationSpec: om<T>,
    /** The [Gk] used for this animation. */
    override val animationObject: Gk<T, V>
) : ComposeAnimation {

    /** Type marker to be used by the tooling in order to render the animation accordingly. */
    override val type: ComposeAnimationType = ComposeAnimationType.ANIMATE_X_AS_STATE

    /**
     * An enum value offers all of its constants as states; any other value is the only state.
     */
    override val states: Set<Any> = with(animationObject.v() as Any) {
        this::class.java.enumConstants?.toSet() ?: setOf(this)
    }

    /** The label of the [Gk] being observed. */
    override val label: String = animationObject.c

    /** Sets the value of the tooling state. */
    fun updateValue(value: Any) {
        // The cast is unchecked because of type erasure, so a value of the wrong type is not
        // rejected here.
        @Suppress("UNCHECKED_CAST")
        toolingState.value = value as T
    }

    companion object {
        /** Whether [ComposeAnimationType] has the entry this animation needs. */
        var isToolingEnabled: Boolean = ComposeAnimationType.values().any {
            it.name == StringDecoder.decode("PVCRUr")
        }
            private set

        fun <T, V : Am> mm.c<T, V>.parse(): AnimateXAsStateAnimation<*, *>? {
            if (!isToolingEnabled) return null
            // A null current value is rejected here because states casts it to Any.
            if (a.v() == null) return null
            return AnimateXAsStateAnimation(c, b, a)
        }

        fun overrideToolingEnabled(override: Boolean) {
            isToolingEnabled = override
        }
    }
}
