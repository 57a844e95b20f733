package unnamed

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * Keeps the referent's hash so the reference can still be located by hash after the referent is
 * cleared; a null referent gives a hash of 0.
 */
class HashedWeakReference<T>(referent: T?, queue: ReferenceQueue<T>?) : WeakReference<T>(referent, queue) {
    // Hash of the referent taken at construction, still available after the referent is cleared.
    @JvmField
    val hash: Int = referent?.hashCode() ?: 0
}
