package unnamed

import guard.crypto.StringDecoder

@SinceKotlin("1.5")
open class IntProgression
public constructor(start: UnsignedInt, endInclusive: UnsignedInt, step: Int) : Iterable<UnsignedInt> {
  /**
   * Creates range of values for iteration with [step].
   *
   * @throws IllegalArgumentException if [step] is zero.
   * @throws IllegalArgumentException if [step] is [Int.MIN_VALUE], because for this value the negation is not representable.
   */
  init {
    // A zero step has no direction, so construction fails before any field is set.
    if (step == 0) {
      throw IllegalArgumentException(StringDecoder.decode("PVCkYm"))
    }
    // toString prints -step for descending progressions, and -Int.MIN_VALUE overflows, so that
    // step is rejected too.
    if (step == Int.MIN_VALUE) {
      throw IllegalArgumentException(StringDecoder.decode("PVCkYa"))
    }
  }

  /**
   * The first element in the progression.
   */
  public val first: UnsignedInt = start
  /**
   * The last element included in progression.
   */
  public val last: UnsignedInt = UnsignedProgressionMath.lastElement(start, endInclusive, step)
  /**
   * The step of the progression.
   */
  public val step: Int = step

  // Iteration is bounded by last, not by the endInclusive passed to the constructor.
  final override fun iterator(): Iterator<UnsignedInt> = UnsignedIntProgressionIterator(first, last, step)

  /** Checks if the progression is empty. */
  public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

  // All empty progressions are equal whatever their bounds or step; otherwise first, last and step
  // must all match.
  public override fun equals(other: Any?): Boolean = other is IntProgression && (isEmpty() &&
    other.isEmpty() || first == other.first && last == other.last && step == other.step)

  // Every empty progression hashes to -1, keeping hashCode consistent with equals.
  public override fun hashCode(): Int = if (isEmpty()) -1 else
    (31 * (31 * first.toInt() + last.toInt()) + step)

  public override fun toString(): String = if (step > 0) {
    StringBuilder().apply {
        append(first)
        append(StringDecoder.decode("PVCkYZ"))
        append(last)
        append(StringDecoder.decode("PVCkYi"))
        append(step)
      }.toString()
  }
  else {
    // A descending progression prints its step negated, so the printed step is always positive.
    StringBuilder().apply {
      append(first)
      append(StringDecoder.decode("PVCkYK"))
      append(last)
      append(StringDecoder.decode("PVCkYi"))
      append(-step)
    }.toString()
  }

  // fromClosedRange has the same preconditions as the constructor and throws the same
  // IllegalArgumentException.
  companion object {
    /**
     * Creates IntProgression within the specified bounds of a closed range.
     *
     * The progression starts with the [rangeStart] value and goes toward the [rangeEnd] value not excluding it, with the specified [step].
     * In order to go backwards the [step] must be negative.
     *
     * [step] must be greater than `Int.MIN_VALUE` and not equal to zero.
     */
    public fun fromClosedRange(rangeStart: UnsignedInt, rangeEnd: UnsignedInt, step: Int): IntProgression = IntProgression(rangeStart, rangeEnd, step)
  }
}
