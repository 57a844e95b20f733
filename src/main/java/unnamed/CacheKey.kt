package unnamed

/**
 * Cache key made of a [key] and an optional [uuid].
 * The uuid is compared only when both keys have a non-blank one; the hash uses the key alone.
 */
class CacheKey(val key: String, val uuid: String?) {

    /**
     * Not transitive: a blank-uuid key can equal two keys whose uuids differ from each other.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is CacheKey) {
            if (uuid.isNullOrBlank() || other.uuid.isNullOrBlank()) {
                other.key == this.key
            } else {
                uuid == other.uuid && other.key == this.key
            }
        } else {
            false
        }
    }

    /**
     * Hashing only the key keeps equal objects in the same bucket whatever their uuids.
     */
    override fun hashCode(): Int {
        return key.hashCode()
    }
}
