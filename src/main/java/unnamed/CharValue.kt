package unnamed

import protect.strings.StringDecoder

/** A [CharMapper] that maps every codepoint to the same [character]. */
data class CharValue(
    val character: Char,
) : CharMapper {
    /**
     * Ignores both codepointIndex and codepoint; every call returns character's code.
     */
    override fun map(
        codepointIndex: Int,
        codepoint: Int,
    ): Int = character.code

    override fun toString(): String =
        StringBuilder(StringDecoder.decode("PVCksU")).append(character)
            .append(')')
            .toString()
}
