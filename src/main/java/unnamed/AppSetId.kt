/*
 * Holds an app set id string with a scope that must be one of two levels. Instances are compared
 * by both fields and printed with a label for the scope.
 */
package unnamed

import crypto.strings.StringDecoder

public class AppSetId(
    id: String,
    public val scope: Int) {

    public val appSetId: String = id

    public companion object {
        public const val SCOPE_LEVEL_ONE: Int = 1

        public const val SCOPE_LEVEL_TWO: Int = 2
    }

    init {
        // Any scope other than 1 or 2 makes require throw IllegalArgumentException with a decoded
        // message, so every instance that exists has a valid scope.
        require(scope == SCOPE_LEVEL_ONE || scope == SCOPE_LEVEL_TWO) { StringDecoder.decode("PVCddo") }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AppSetId) {
            return false
        }
        return appSetId == other.appSetId && scope == other.scope
    }

    override fun hashCode(): Int {
        // Equal ids with different scopes always hash differently; for example, an id hash of 10
        // with scope 2 gives 10*31+2 = 312.
        return appSetId.hashCode() * 31 + scope.hashCode()
    }

    override fun toString(): String {
        // Scope one gets one decoded label, and scope two, the only other allowed value, gets the
        // other.
        val scopeStr = if (scope == SCOPE_LEVEL_ONE) StringDecoder.decode("PVCdd5") else StringDecoder.decode("PVCddc")
        return StringBuilder(StringDecoder.decode("PVCddt"))
            .append(appSetId).append(StringDecoder.decode("PVCddj")).append(scopeStr).toString()
    }
}
