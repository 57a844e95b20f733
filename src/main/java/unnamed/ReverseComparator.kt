/*
 * Sorts comparables in descending order by comparing b to a; reversing it gives
 * NaturalOrderComparator.
 */
package unnamed

import java.util.Comparator

object ReverseComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
