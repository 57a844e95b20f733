/*
 * Pairs a value with an expected hash code for later checking.
 */
package unnamed

import crypto.strings.StringDecoder

class HashedValue<T>(
    val value: T,
    val hashCode: Int,
) : ValueHolder<T>() {
    fun verifyHash() {
        // On a mismatch, check throws IllegalStateException.
        check(value.hashCode() == hashCode) {
            StringDecoder.dsdec("PVCVbi")
        }
    }
}
