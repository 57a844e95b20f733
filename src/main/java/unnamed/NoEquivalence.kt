/*
 * Equivalence policy under which no two values, even the same instance, count as equivalent.
 */
package unnamed

import crypto.text.StringDecoder

public object NoEquivalence : EquivalencePolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?): Boolean {
        return false
    }

    override fun toString(): String {
        return StringDecoder.decode("PVCxbK")
    }
}
