/*
 * Adapts a ValueState<Float> to FloatValueState; both floatValue() and value read baseState.value
 * on each access, so nothing is cached.
 */
package unnamed

import crypto.strings.StringDecoder

/** Float state that reads its value through [baseState]. */
class BaseFloatState(@JvmField val baseState: ValueState<Float>) : FloatValueState {
    override fun floatValue(): Float {
        return baseState.value
    }

    override val value: Float
        get() = baseState.value

    override fun toString(): String {
        return "${StringDecoder.decode("PVCSw7")}$baseState${StringDecoder.decode("PVCSwv")}${hashCode()}"
    }
}
