/*
 * Half-open range over comparable values whose equality treats every empty range as equal,
 * whatever its bounds.
 */
package unnamed

import crypto.strings.StringDecoder

/** A range of values of type [T]. */
open class ComparableRange<out T : Comparable<T>>(
    override val start: T,
    override val endExclusive: T,
) : HalfOpenRange<T> {
  override operator fun contains(value: @UnsafeVariance T): Boolean =
      super.contains(value)

  override fun isEmpty() = super.isEmpty()

  /**
   * Any two empty ranges are equal, for example 5..<5 equals 9..<9.
   */
  override fun equals(other: Any?): Boolean =
      other is ComparableRange<*> &&
          ((isEmpty() && other.isEmpty()) ||
              (start == other.start && endExclusive == other.endExclusive))

  /**
   * Empty ranges share hash -1, so hashing agrees with equals.
   */
  override fun hashCode(): Int =
      if (isEmpty()) {
        -1
      } else {
        31 * start.hashCode() + endExclusive.hashCode()
      }

  override fun toString() = "$start${StringDecoder.decode("PVC9Vr")}$endExclusive"
}
