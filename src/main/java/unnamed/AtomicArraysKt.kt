@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.atomic.AtomicIntegerArray
import java.util.concurrent.atomic.AtomicLongArray
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.internal.InlineOnly

/**
 * Returns its receiver as a [AtomicIntegerArray].
 */
@SinceKotlin("2.1")
@InlineOnly
@Suppress("NOTHING_TO_INLINE")
inline fun AtomicIntegerArray.requireIntArray(): AtomicIntegerArray {
    // No conversion or check happens here; the receiver is returned unchanged and the call inlines
    // away.
    return this
}

/**
 * Returns its receiver as a [AtomicLongArray].
 */
@SinceKotlin("2.1")
@InlineOnly
@Suppress("NOTHING_TO_INLINE")
inline fun AtomicLongArray.requireLongArray(): AtomicLongArray {
    return this
}

/**
 * Returns its receiver as a [AtomicReferenceArray<T>].
 */
@SinceKotlin("2.1")
@InlineOnly
@Suppress("NOTHING_TO_INLINE")
inline fun <T> AtomicReferenceArray<T>.requireReferenceArray() : AtomicReferenceArray<T> {
    return this
}

/**
 * Returns its receiver as a [AtomicIntegerArray].
 */
@SinceKotlin("2.1")
@InlineOnly
@Suppress("NOTHING_TO_INLINE")
inline fun AtomicIntegerArray.requireIntArrayChecked(): AtomicIntegerArray {
    // Despite the name, nothing is checked; this returns the same instance as requireIntArray.
    return this
}

/**
 * Returns its receiver as a [AtomicLongArray].
 */
@SinceKotlin("2.1")
@InlineOnly
@Suppress("NOTHING_TO_INLINE")
inline fun AtomicLongArray.requireLongArrayChecked(): AtomicLongArray {
    // Nothing is checked here either; the receiver comes back as is, like requireLongArray.
    return this
}

/**
 * Returns its receiver as a [AtomicReferenceArray<T>].
 */
@SinceKotlin("2.1")
@InlineOnly
@Suppress("NOTHING_TO_INLINE")
inline fun <T> AtomicReferenceArray<T>.requireReferenceArrayChecked(): AtomicReferenceArray<T> {
    // Returns the same reference without checking elements or type argument, like
    // requireReferenceArray.
    return this
}
