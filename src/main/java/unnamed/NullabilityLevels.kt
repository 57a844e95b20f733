/*
 * Holds a global level, an optional migration level and per-annotation ReportLevel settings, with
 * value equality, a hash, a text form and a lazily built description.
 */
package unnamed

import security.crypto.StringDecoder

class NullabilityLevels(
  val globalLevel: ReportLevel,
  val migrationLevel: ReportLevel? = null,
  val userDefinedLevels: Map<AnnotationKey, ReportLevel> = mapOf()
) {
  val description: Array<String> by lazy { buildDescription(this) }

  /**
   * Set at construction: true only when both levels are IGNORE and the map is empty, so a null
   * migration level gives false.
   */
  val defaultOnly: Boolean = this.globalLevel === ReportLevel.IGNORE &&
      this.migrationLevel === ReportLevel.IGNORE &&
      this.userDefinedLevels.isEmpty()

  companion object {
    // Global level first, then the migration level and every user-defined level, each with its own prefix
    private fun buildDescription(r: NullabilityLevels): Array<String> {
      val list = buildList {
        add(r.globalLevel.description)
        if (r.migrationLevel != null) {
          add(StringBuilder(StringDecoder.decode("PVCu60")).append(r.migrationLevel.description).toString())
        }
        for ((key, value) in r.userDefinedLevels) {
          // Each entry reads as the prefix, the key, a colon and the level's description, in the
          // map's iteration order.
          add((StringBuilder(StringDecoder.decode("PVCu66")).append(key).append(':').append(value.description).toString()))
        }
      }
      return list.toTypedArray()
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NullabilityLevels) {
      return false
    }
    // Levels are compared by identity and the map with equals, which matches the fields that
    // hashCode uses.
    if (globalLevel !== other.globalLevel) {
      return false
    }
    if (migrationLevel !== other.migrationLevel) {
      return false
    }
    if (userDefinedLevels != other.userDefinedLevels) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = globalLevel.hashCode()
    // A null migration level adds 0, so global hash 1 with null migration gives 31 before the
    // map's hash is added.
    result = (result * 31) + if (migrationLevel != null) migrationLevel.hashCode() else 0
    result = (result * 31) + userDefinedLevels.hashCode()
    return result
  }

  override fun toString(): String =
      StringBuilder(StringDecoder.decode("PVCu6r"))
          .append(globalLevel).append(StringDecoder.decode("PVCu6D"))
          .append(migrationLevel).append(StringDecoder.decode("PVCu6L"))
          .append(userDefinedLevels).append(')').toString()
}
