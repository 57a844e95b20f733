/*
 * Builds LookupEntry pairs and flattens same-typed pairs or triplets into lists in order.
 */
package unnamed

infix fun <A, B> A.pairOf(that: B): LookupEntry<A, B> = LookupEntry(this, that)

fun <T> LookupEntry<T, T>.pairToList(): List<T> = listOf(first, second)

fun <T> Triplet<T, T, T>.tripleToList(): List<T> = listOf(first, second, third)
