@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalTypeInference::class)

package unnamed

import kotlin.experimental.ExperimentalTypeInference

/**
 * Builds a new read-only [Set] (the "view-only" version is meant).
 *
 * The set backing this set is preallocated to the given [capacity].
 * The provided [builderAction] is executed on the newly created [MutableSet] instance, which is exposed
 * as this read-only [Set] after the builder action completes.
 *
 * @throws NullPointerException if builderAction is null.
 *
 * @see [Set]
 */
@SinceKotlin("1.6")
@kotlin.internal.InlineOnly
public inline fun <E> buildSetWithCapacity(
    capacity: Int,
    @BuilderInference builderAction: MutableSet<E>.() -> Unit
) : Set<E> {
    // The builder runs on a SetAccumulator preallocated to capacity, and build() produces the
    // returned set.
    return SetAccumulator<E>(capacity).apply(builderAction).build()
}

/**
 * Builds a new read-only [Set] (the "view-only" version is meant).
 *
 * The provided [builderAction] is executed on the newly created [MutableSet] instance, which is exposed
 * as this read-only [Set] after the builder action completes.
 *
 * @throws NullPointerException if builderAction is null.
 *
 * @see [Set]
 */
@SinceKotlin("1.6")
@kotlin.internal.InlineOnly
public inline fun <E> buildSet(
    @BuilderInference
         builderAction: MutableSet<E>.() -> Unit
) : Set<E> {
    // Same as buildSetWithCapacity but without preallocating.
    return SetAccumulator<E>().apply(builderAction).build()
}

/**
 * Every caller receives the one EmptySets.EMPTY_SET instance.
 */
fun <T> emptySetValue(): Set<T> = EmptySets.EMPTY_SET

/**
 * Returns a new empty [HashSet].
 */
@SinceKotlin("1.1")
@kotlin.internal.InlineOnly
public inline fun <T> createHashSet(): HashSet<T> = HashSet<T>()

/**
 * Returns a new [HashSet] with the specified contents, given as a list of elements.
 */
public fun <T> hashSetOf(vararg elements: T): HashSet<T> =
    elements.toCollection(HashSet<T>(mapCapacity(elements.size)))

/**
 * Returns a new empty [LinkedHashSet].
 */
@SinceKotlin("1.1")
@kotlin.internal.InlineOnly
public inline fun <T> createLinkedHashSet(): LinkedHashSet<T> = LinkedHashSet<T>()

/**
 * Returns a new [LinkedHashSet] with the specified contents, given as a list of elements.
 */
public fun <T> linkedSetOf(vararg elements: T): LinkedHashSet<T> {
    // mapCapacity sizes the table from the element count so adding them all need not rehash.
    // Duplicates keep their first position.
    return elements.toCollection(LinkedHashSet<T>(mapCapacity(elements.size)))
}

@SinceKotlin("1.1")
@kotlin.internal.InlineOnly
public inline fun <T> createLinkedSet(): Set<T> = LinkedHashSet<T>()

/**
 * Returns a new <LinkedHashSet> containing elements from [elements] given.
 */
public fun <T> orderedSetOf(vararg elements: T): Set<T> {
    // Iteration follows the first occurrence of each element, though callers see only Set.
    return elements.toCollection(LinkedHashSet<T>(mapCapacity(elements.size)))
}

/**
 * Sizes 0 and 1 are replaced by the shared empty set and a singleton. Larger sets are returned
 * as-is, not copied, so later changes to them show through.
 */
public fun <T> optimizeReadOnlySet(set: Set<T>): Set<T> = when (set.size) {
    0 -> emptySet()
    1 -> setOf(set.iterator().next())
    else -> set
}

@kotlin.internal.InlineOnly
public inline fun <T> Set<T>?.orEmptySet(): Set<T> = this ?: emptySet()

/**
 * Returns an empty read-only set.
 */
@kotlin.internal.InlineOnly
public inline fun <T> emptySet(): Set<T> = emptySetValue()

/** Returns a new read-only set with the given elements. */
public fun <T> setOfElements(vararg elements: T): Set<T> {
    // Duplicates collapse into one element.
    return elements.toSet()
}

@SinceKotlin("1.4")
public fun <T : Any> setOfNotNull(element: T?): Set<T> {
    // A null element gives the empty set instead of a set containing null.
    return element?.let { setOf(it) } ?: emptySet()
}

/**
 * Returns a new read-only set only with those given elements, that are not null.
 * Elements are added in the specified order.
 */
@SinceKotlin("1.4")
public fun <T : Any> setOfNotNullElements(vararg elements: T?): Set<T> {
    // Nulls are skipped, and duplicates keep their first position in the LinkedHashSet.
    return elements.filterNotNullTo(LinkedHashSet<T>())
}
