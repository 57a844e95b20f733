/*
 * Int specialization of ValueMerger that passes the given merge function through unchanged.
 */
package unnamed

internal class IntMerger(merger: (Int, Int) -> Int) : ValueMerger<Int>(merger)
