/*
 * Wraps a ValueState<Double> as a DoubleValueHolder; value and doubleValue2 both read baseState on
 * each call, so nothing is cached between reads.
 */
package unnamed

import crypto.strings.StringDecoder

class DerivedDoubleState(
    private val baseState: ValueState<Double>,
) : DoubleValueHolder {
    override val value: Double
        get() = baseState.value

    override fun toString(): String =
        StringDecoder.decode("PVCB6s") +
            "$baseState" +
            StringDecoder.decode("PVCB6o") +
            hashCode()

    override fun doubleValue2(): Double = (baseState.value.toDouble())
}
