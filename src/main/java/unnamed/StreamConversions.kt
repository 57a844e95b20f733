package unnamed

import java.util.Spliterator
import java.util.Spliterators
import java.util.stream.Collectors
import java.util.stream.DoubleStream
import java.util.stream.IntStream
import java.util.stream.LongStream
import java.util.stream.Stream
import java.util.stream.StreamSupport

/**
 * Creates a [Sequence] instance that wraps the original [Stream] returning its elements.
 * When this sequence is iterated, the [Stream] starts traversing and it can no longer be reused.
 * If the sequence needs to be iterated again, it should be converted [to a list][toList] first.
 */
@SinceKotlin("1.2")
fun DoubleStream.asIterable(): Sequence<Double> = Sequence { iterator() }

/**
 * Creates a [Sequence] instance that wraps the original [Stream] returning its elements.
 * When this sequence is iterated, the [Stream] starts traversing and it can no longer be reused.
 * If the sequence needs to be iterated again, it should be converted [to a list][toList] first.
 */
@SinceKotlin("1.2")
fun IntStream.asIterable(): Sequence<Int> = Sequence { iterator() }

/**
 * Creates a [Sequence] instance that wraps the original [Stream] returning its elements.
 * When this sequence is iterated, the [Stream] starts traversing and it can no longer be reused.
 * If the sequence needs to be iterated again, it should be converted [to a list][toList] first.
 */
@SinceKotlin("1.2")
fun LongStream.asIterable(): Sequence<Long> = Sequence { iterator() }

/**
 * Creates a [Sequence] instance that wraps the original [Stream] returning its elements.
 * When this sequence is iterated, the [Stream] starts traversing and it can no longer be reused.
 * If the sequence needs to be iterated again, it should be converted [to a list][toList] first.
 */
@SinceKotlin("1.2")
fun <T> Stream<T>.asIterable(): Sequence<T> = Sequence { iterator() }

/**
 * Creates a [Stream] that lazily receives items from this [Sequence].
 *
 * The resulting stream is sequential.
 */
@SinceKotlin("1.2")
fun <T> Sequence<T>.asStream(): Stream<T> {
    // The supplier delays iterator() until a terminal operation starts, so a sequence that can
    // only be iterated once is used up then, not here. The characteristics given here must match
    // those of the supplied spliterator. The false argument keeps the stream sequential.
    return StreamSupport.stream({ toSpliterator() }, SPLITERATOR_CHARACTERISTICS, false)
}

// Wraps this sequence's iterator in an ordered spliterator of unknown size.
fun <T> Sequence<T>.toSpliterator(): Spliterator<T> {
    // Each call takes a fresh iterator. Because the size is unknown, splitting for parallel work
    // copies elements out in batches.
    return Spliterators.spliteratorUnknownSize(iterator(), SPLITERATOR_CHARACTERISTICS)
}

/**
 * Returns a [List] containing all elements provided by this stream.
 */
@SinceKotlin("1.2")
fun DoubleStream.toList(): List<Double> = toArray().asList()

/**
 * Returns a [List] containing all elements provided by this stream.
 */
@SinceKotlin("1.2")
fun IntStream.toList(): List<Int> = toArray().asList()

/**
 * Returns a [List] containing all elements provided by this stream.
 */
@SinceKotlin("1.2")
fun LongStream.toList(): List<Long> = toArray().asList()

/**
 * Returns a [List] that contains all elements of this stream in the same order.
 *
 * This terminal operation performs a reduction on the stream
 * with [Collectors.toList] as the [Collector].
 */
@SinceKotlin("1.2")
fun <T> Stream<T>.toList(): List<T> = collect(Collectors.toList<T>())

/**
 * Only ORDERED is reported, so element order is kept. Without SIZED or NONNULL, the stream assumes
 * no size, and null elements from a sequence stay allowed.
 */
private const val SPLITERATOR_CHARACTERISTICS = Spliterator.ORDERED
