package unnamed

interface RegexMatch {
    fun destructured(): Destructured = Destructured(this)

    fun range(): IndexRange

    fun groups(): MatchGroups

    /**
     * Returns a collection of the capture groups and the string which was matched,
     * the string is located at index 0, first capturing group is at index 1.
     */
    fun groupValues(): List<String>

    val value: String

    /**
     * Index 0 holds the whole match, so componentN maps to capture group N; asking for a group the
     * pattern lacks throws an index error.
     */
    class Destructured(val match: RegexMatch) {
        operator fun component1(): String = match.groupValues()[1]
        operator fun component2(): String = match.groupValues()[2]
        operator fun component3(): String = match.groupValues()[3]
        operator fun component4(): String = match.groupValues()[4]
        operator fun component5(): String = match.groupValues()[5]
        operator fun component6(): String = match.groupValues()[6]
        operator fun component7(): String = match.groupValues()[7]
        operator fun component8(): String = match.groupValues()[8]
        operator fun component9(): String = match.groupValues()[9]
        operator fun component10(): String = match.groupValues()[10]
        /** Returns the groups with their values as a List of String, excluding the group 0. */
        fun toList(): List<String> = match.groupValues().subList(1, match.groupValues().size)
    }

    /**
     * Returns null when no further match follows this one.
     */
    fun next(): RegexMatch?
}
