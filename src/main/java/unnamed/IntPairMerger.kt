/*
 * Specializes MergeStrategy to a merger function over two Int values.
 */
package unnamed

class IntPairMerger(merger: (Int, Int) -> Int) : MergeStrategy(merger)
