package unnamed

import android.net.Uri
import android.os.Build
import androidx.annotation.IntDef
import androidx.annotation.RequiresApi
import crypto.strings.StringDecoder
import java.time.Instant

/**
 * Requires API 33. The time bounds default to Instant.MIN and Instant.MAX, so an unset bound
 * leaves that side open.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
class ClearDataRequest(
    /** One or more types of data to clear.  */
    @param:DeletionModeFlag @field:DeletionModeFlag @DeletionModeFlag val deletionMode: Int,
    /** Determines which websites to clear data for.  */
    @param:MatchBehaviorFlag @field:MatchBehaviorFlag @MatchBehaviorFlag val matchBehavior: Int,
    /** Clear data written after this time.  */
    val start: Instant = Instant.MIN,
    /** Clear data written before this time.  */
    val end: Instant = Instant.MAX,
    /**
     * If the [.matchBehavior] is [.MATCH_BEHAVIOR_EXACT], this is a list of domains to clear.
     */
    val domainUris: List<Uri> = emptyList(),
    /**
     * If the [.matchBehavior] is [.MATCH_BEHAVIOR_EXACT], this is a list of origins to be cleared.
     */
    val originUris: List<Uri> = emptyList(),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ClearDataRequest) {
            return false
        }
        // Domain and origin lists are compared as sets, so order and repeated entries do not
        // affect equality; every other field must match exactly.
        val result = deletionMode == other.deletionMode &&
                java.util.HashSet(domainUris) == java.util.HashSet(other.domainUris) && java.util.HashSet<Uri>(originUris) == java.util.HashSet(
            other.originUris,
        ) &&
                start == other.start && end == other.end && matchBehavior == other.matchBehavior
        return result
    }

    /**
     * Folds the fields in turn with the usual 31 multiplier; the URI lists contribute the hash
     * codes of their sets, matching equals.
     */
    override fun hashCode(): Int {
        var hash = deletionMode.hashCode()
        hash = 31 * hash + java.util.HashSet(domainUris).hashCode()
        hash = 31 * hash + java.util.HashSet(originUris).hashCode()
        hash = 31 * hash + start.hashCode()
        hash = 31 * hash + end.hashCode()
        hash = 31 * hash + matchBehavior.hashCode()
        return hash
    }

    override fun toString(): String {
        // Only DELETION_MODE_ALL gets the first label; any other mode value gets the second. Match
        // behavior likewise checks only MATCH_BEHAVIOR_ANY.
        val actionString = if (deletionMode == DELETION_MODE_ALL) StringDecoder.decode("PVCfQb") else StringDecoder.decode("PVCfQX")
        val match = if (matchBehavior == MATCH_BEHAVIOR_ANY) StringDecoder.decode("PVCfQJ") else StringDecoder.decode("PVCfQg")
        return (StringDecoder.decode("PVCfQy")
                + (actionString + StringDecoder.decode("PVCfQl")
                + match + StringDecoder.decode("PVCfQG")
                + start + StringDecoder.decode("PVCfQN")
                + end + StringDecoder.decode("PVCfQp")
                + domainUris + StringDecoder.decode("PVCfQ0")
                + originUris + StringDecoder.decode("PVCfQ6")))
    }

    /** A builder for [ClearDataRequest] objects.  */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    class Builder(
        /** @see ClearDataRequest.getDeletionMode
         */
        @DeletionModeFlag private val deletionMode: Int,
        /** @see ClearDataRequest.getMatchBehavior
         */
        @MatchBehaviorFlag private val matchBehavior: Int,
    ) {
        /** Default to the start of time.  */
        private var start: Instant = Instant.MIN

        /** Default to the end of time.  */
        private var end: Instant = Instant.MAX
        /* @see ClearDataRequest.getDomainUris() */
        /**
         * Default to empty list.
         */
        private var domainUris = emptyList<Uri>()

        /* @see ClearDataRequest.getOriginUris()
         */
        /**
         * Default to empty list.
         */
        private var originUris = emptyList<Uri>()

        /** Builds a [ClearDataRequest].  */
        fun build(): ClearDataRequest {
            // Passes the builder's current state; the lists are handed over as stored, not copied.
            return ClearDataRequest(
                deletionMode, matchBehavior, start, end,
                domainUris, originUris,
            )
        }

        /** @see ClearDataRequest.getStart
         */
        fun start(start: Instant): Builder {
            this.start = start
            return this
        }

        /** @see ClearDataRequest.getEnd
         */
        fun end(end: Instant): Builder {
            this.end = end
            return this
        }

        /** @see ClearDataRequest.getDomainUris
         */
        fun domainUris(domainUris: List<Uri>): Builder {
            // Keeps the caller's list reference, so later changes to a mutable list reach requests
            // built afterwards.
            this.domainUris = domainUris
            return this
        }

        /** @see ClearDataRequest.getOriginUris
         */
        fun originUris(originUris: List<Uri>): Builder {
            this.originUris = originUris
            return this
        }
    }

    companion object {
        /** All deletion modes (see [.deletionMode]). */
        const val DELETION_MODE_ALL = 0

        /** Selective data deletion mode (see [.deletionMode]). */
        const val DELETION_MODE_CUSTOM = 1

        /** Any matching websites are included (see [.matchBehavior]). */
        const val MATCH_BEHAVIOR_ANY = 0

        /** Exact matching websites are included (see [.matchBehavior]). */
        const val MATCH_BEHAVIOR_EXACT = 1

        /**
         * SOURCE retention: these annotations only feed lint and compile-time checks and are
         * absent at runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(flag = true, value = [DELETION_MODE_ALL, DELETION_MODE_CUSTOM])
        annotation class DeletionModeFlag

        @Retention(AnnotationRetention.SOURCE)
        @IntDef(flag = true, value = [MATCH_BEHAVIOR_ANY, MATCH_BEHAVIOR_EXACT])
        annotation class MatchBehaviorFlag
    }
}
