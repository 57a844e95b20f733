/*
 * Holds an animation's current value as Compose state, together with its velocity as a vector, a
 * running flag and its last-frame and finish times. Readers see value changes through valueState,
 * and only internal code may set the value.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import crypto.StringDecoder

class AnimationState<T, V : AnimationVector>(
    val typeConverter: TwoWayConverter<T, V>,
    initialValue: T,
    initialVelocityVector: V? = null,
    var lastFrameTimeNanos: Long = Long.MIN_VALUE,
    var finishedTimeNanos: Long = Long.MIN_VALUE,
    internal var isRunning: Boolean = false
) : State<T> {
    @Suppress("MemberVisibilityCanBePrivate")
    internal val valueState = mutableStateOf(initialValue)

    /**
     * Starts from the given velocity, or from a zero vector shaped from the initial value through
     * the converter.
     */
    internal var velocityVector = initialVelocityVector?.copy()
        ?: createZeroVectorFrom(typeConverter, initialValue)

    override var value: T
        get() = valueState.value
        internal set(newValue) {
            valueState.value = newValue
        }

    /**
     * Maps the stored velocity vector back into the animated type through the same converter.
     */
    fun convertVelocityToValue(): T = typeConverter.convertFromVector(velocityVector)

    override fun toString(): String {
        return "${StringDecoder.decode("PVCdFC")}${valueState.value}" +
                "${StringDecoder.decode("PVCdFh")}${convertVelocityToValue()}" +
                "${StringDecoder.decode("PVCdVF")}$isRunning" +
                "${StringDecoder.decode("PVCdVV")}$lastFrameTimeNanos" +
                "${StringDecoder.decode("PVCdVP")}$finishedTimeNanos)"
    }
}
