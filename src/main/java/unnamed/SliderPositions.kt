/*
 * Keeps a slider's active range and tick fractions in two separate state holders, exposed through
 * getter/setter pairs, with value-based equality over both.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.ranges.ClosedFloatingPointRange

/**
* Holds the active range and the tick fractions of a slider.
*
* Both values are backed by [mutableStateOf], so changing them triggers recomposition of readers.
*/
@Deprecated(message = "Not necessary with the introduction of Slider state")
public class SliderPositions(
initialActiveRange: ClosedFloatingPointRange<Float> = 0f..1f,
initialTickFractions: FloatArray = FloatArray(0),
) {
private val activeRange: MutableState<ClosedFloatingPointRange<Float>> =
mutableStateOf(initialActiveRange)

private val tickFractions: MutableState<FloatArray> = mutableStateOf(initialTickFractions)

public fun getActiveRange(): ClosedFloatingPointRange<Float> = activeRange.value

public fun getTickFractions(): FloatArray = tickFractions.value

public fun setActiveRange(value: ClosedFloatingPointRange<Float>) {
activeRange.value = value
}

/**
 * Stores the array reference as given; writing into that array later does not assign the state.
 */
public fun setTickFractions(value: FloatArray) {
tickFractions.value = value
}

/**
 * Arrays are compared by content, since FloatArray equality is by identity; separate arrays
 * holding [0f, 1f] still match.
 */
override fun equals(other: Any?): Boolean {
if (this === other) return true
if (other !is SliderPositions) return false

if (getActiveRange() != other.getActiveRange()) return false
if (!getTickFractions().contentEquals(other.getTickFractions())) return false

return true
}

/**
 * Hashes the same two values that equals compares, so the two stay consistent.
 */
override fun hashCode(): Int {
var result = getActiveRange().hashCode()
result = 31 * result + getTickFractions().contentHashCode()
return result
}
}
