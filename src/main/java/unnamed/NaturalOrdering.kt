package unnamed

import java.util.Comparator

/**
 * Orders Comparables by their own compareTo; reversed returns the shared ReverseComparator.
 */
object NaturalOrdering : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseComparator
    }
}
