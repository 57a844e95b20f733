/*
 * Gives callers a one-token lookahead over a BaseLexer: currentToken is the token being handed
 * out, and nextToken is already read from the base lexer. Runs of one mergeable type come out as a
 * single token whose end is the end of the run's last piece. start must run first, because it
 * resets the base lexer and fills the lookahead. Each advanceToken call then moves the lookahead
 * to current and reads on.
 */
package unnamed

import util.crypto.StringDecoder

open class MarkdownLexer(private val baseLexer: BaseLexer) {
    var currentToken: TokenType? = null
        private set
    private var nextToken: TokenType? = null
    var buffer: CharSequence = StringDecoder.decode("PVCAzt")
        private set
    var tokenStart = 0
        private set
    var tokenEnd = 0
        private set
    var currentState = 0
        private set
    var lastState = 0
        private set
    /**
     * Taken once at construction from the base lexer's state; start does not update it.
     */
    val startState = baseLexer.state

    protected fun advance(): Boolean {
        return advanceToken()
    }

    protected fun lookupToken() = baseLexer.tokenType()

    // Consecutive tokens of the same mergeable type are read as one token.
    protected fun skipIgnored() {
        do {
            // Read before advancing, so tokenEnd ends at the last merged piece; for mergeable A,
            // A, then B, the current token is A ending after the second A, and nextToken is B.
            tokenEnd = baseLexer.tokenEnd
            lastState = baseLexer.advance()
            nextToken = baseLexer.tokenType()
        } while (nextToken == currentToken && currentToken != null && currentToken in SPECIAL_TOKEN_TYPES)
    }

    protected fun advanceToken(): Boolean {
        currentToken = nextToken
        tokenStart = tokenEnd

        // Takes the state returned by the previous base advance, that is, the state at the start
        // of the token now made current.
        lastState.let {
            currentState = it
        }

        // Once the lookahead is null the text is used up; tokenStart is left equal to tokenEnd.
        if (currentToken == null) {
            return false
        }

        skipIgnored()
        return true
    }

    protected fun reset(buffer: CharSequence, start: Int, end: Int, initialState: Int) {
        this.buffer = buffer
        tokenEnd = end
        tokenStart = start
        baseLexer.reset(buffer, start, end, initialState)
        currentToken = baseLexer.tokenType()
        currentState = baseLexer.currentState()
    }

    fun start(
        originalText: CharSequence,
        bufferStart: Int = 0,
        bufferEnd: Int = originalText.length,
        state: Int = 0
    ) {
        reset(originalText, bufferStart, bufferEnd, state)
        skipIgnored()
    }

    companion object {
        private val SPECIAL_TOKEN_TYPES: Set<TokenType> = setOf(
            TokenTypes.FIRST_MERGEABLE,
            TokenTypes.SECOND_MERGEABLE,
            TokenTypes.THIRD_MERGEABLE,
            TokenTypes.FOURTH_MERGEABLE,
            TokenTypes.FIFTH_MERGEABLE,
            TokenTypes.SIXTH_MERGEABLE,
            TokenTypes.SEVENTH_MERGEABLE,
            TokenTypes.EIGHTH_MERGEABLE,
            TokenTypes.NINTH_MERGEABLE
        )
    }
}
