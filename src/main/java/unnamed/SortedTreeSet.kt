package unnamed

import java.util.TreeSet

/**
 * Implements a [TreeSet] with kotlin collection-style [size].
 */
internal class SortedTreeSet<E>(comparator: Comparator<in E>) : TreeSet<E>(comparator) {

  /**
   * Delegates straight to TreeSet, so the count always matches the backing tree.
   */
  public override val size: Int
    get() = super.size
}
