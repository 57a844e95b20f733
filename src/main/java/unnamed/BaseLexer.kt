package unnamed

/**
 * Token positions are offsets into the buffer given to start. They stay valid only until the next
 * start call.
 */
public interface BaseLexer {
    /** The current token type, or null when there is none. */
    public val tokenType: IElementType?

    /** Returns the current token's start position in the buffer passed to [start]. */
    public val tokenStart: Int

    /** Returns the current token's end position in the buffer passed to [start]. */
    public val tokenEnd: Int

    /**
     * Resets the lexer to lex a new character sequence.
     *
     * @param buffer the character sequence to lex.
     * @param start the offset of the start of the region to lex
     * @param end the offset of the end of the region to lex
     * @param initialState the initial lexer state
     */
    public fun start(buffer: CharSequence, start: Int, end: Int, initialState: Int)

    /** Returns the current lexer state. */
    public val state: Int
}
