/*
 * Decides whether a delimiter run between two token positions may open or close a span, using
 * closer and opener checks on the tokens just outside it. Subclasses scan runs into Delimiter
 * records and pair them.
 */
package unnamed

internal abstract class DelimiterScanner {
    data class Delimiter(
        val tokenType: FormatContext,
        val position: Int,
        val length: Int = 0,
        var canOpen: Boolean,
        var canClose: Boolean,
        var marker: Char,
        var closerIndex: Int = -1
    )

    open fun findDelimiterPair(
        tokens: TokenList,
        left: TokenList.Iterator,
        right: TokenList.Iterator,
        canSplitText: Boolean
    ): LookupEntry<Boolean, Boolean> {
        /**
         * With canSplitText false, a run that flanks on both sides opens only if the token before
         * it is an opener, and closes only if the token after it is an opener. With canSplitText
         * true, both flags pass through unchanged.
         */
        val isLeftFlankingDelimiterRun = isLeftFlanking(left, right)
        val isRightFlankingDelimiterRun = isRightFlanking(tokens, left, right)
        return (if (canSplitText) {
            LookupEntry(
                first = isLeftFlankingDelimiterRun,
                second = isRightFlankingDelimiterRun
            )
        } else {
            LookupEntry(
                first = isLeftFlankingDelimiterRun &&
                        (!isRightFlankingDelimiterRun
                                || DelimiterRules.isOpener(left, -1)),
                second = isRightFlankingDelimiterRun &&
                        (!isLeftFlankingDelimiterRun
                                || DelimiterRules.isOpener(right, 1))
            )
        })
    }

    /**
     * A closer right after the run rules out left-flanking. An opener there is allowed only when
     * the token before the run is a closer or opener.
     */
    open fun isLeftFlanking(leftIt: TokenList.Iterator, rightIt: TokenList.Iterator): Boolean =
        (!checkCloserAt(rightIt, 1) && (!checkOpenerAt(rightIt, 1) || checkCloserAt(leftIt, -1) || checkOpenerAt(leftIt, -1)))

    open fun checkCloserAt(info: TokenList.Iterator, lookup: Int): Boolean =
        DelimiterRules.isCloser(info, lookup)

    open fun checkOpenerAt(info: TokenList.Iterator, lookup: Int): Boolean =
        DelimiterRules.isOpener(info, lookup)


    open fun isRightFlanking(tokens: TokenList, leftIt: TokenList.Iterator, rightIt: TokenList.Iterator): Boolean {
        // Returns false when peekAt(-1) equals current(). Otherwise it mirrors isLeftFlanking,
        // swapping the sides.
        return leftIt.peekAt(-1).let { preceding ->
            preceding != leftIt.current()
                    && (!checkCloserAt(leftIt, -1)
                    && (!checkOpenerAt(leftIt, -1) || checkCloserAt(rightIt, 1) || checkOpenerAt(rightIt, 1)))
        }
    }

    abstract fun processDelimiters(
        tokens: TokenList,
        iterator: TokenList.Iterator,
        delimiters: MutableList<Delimiter>,
        result: ProductionRequest.ResultBuilder
    )

    abstract fun scanDelimiters(tokens: TokenList, iterator: TokenList.Iterator, delimiters: MutableList<Delimiter>): Int

    companion object {
        const val DEFAULT_LIMIT = 50

        fun peekChar(iterator: TokenList.Iterator): Char =
            iterator.current()
    }

}
