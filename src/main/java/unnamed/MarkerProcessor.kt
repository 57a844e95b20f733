/*
 * Drives block-level markdown parsing with a stack of open marker blocks. Each advance call first
 * lets open blocks close at the position, then pushes any new blocks the processors build, then
 * moves forward by the next constraint width or to the next marker position. Every stack change
 * resets the active constraints from the top block, or from the start constraints when the stack
 * is empty.
 */
package unnamed

import org.intellij.markdown.MarkdownParsingException
import strings.crypto.StringDecoder

internal abstract class MarkerProcessor<T : MarkerProcessor.StateInfo>(
    private val productionHolder: ProductionHolder,
    private val startConstraints: TextRun,
) {
    abstract val processors: List<TokenRule<T>>

    private val emptyMarkers: List<RuleEngine> = emptyList()
    private val markersStack: MutableList<RuleEngine> = mutableListOf()
    var constraints: TextRun = startConstraints
    abstract val stateInfo: T

    fun markersStack(): List<RuleEngine> = markersStack
    fun emptyMarkers(): List<RuleEngine> = emptyMarkers
    fun startConstraints() = startConstraints

    /**
     * Holds the index from which closing is tried again. It starts at -1 so a first position with
     * a non-negative index runs tryCloseMarkers.
     */
    private var lastMarkerStart = -1

    /**
     * Handed to fallback ProductionBlocks so that any processor able to interrupt at a position
     * can end them.
     */
    private val stopCondition = { pos: MarkdownPosition, constraints: TextRun ->
        processors.any { it.canInterrupt(pos, constraints) }
    }

    abstract fun processMarker(pos: MarkdownPosition, constraints: TextRun, productionHolder: ProductionHolder)

    fun pushMarker(newMarkerBlock: RuleEngine) {
        markersStack.add(newMarkerBlock)
        updateConstraints()
    }

    /**
     * Children above index are removed first, so index still points at markerBlock when it is
     * removed. The block leaves the stack only if it accepts its own action.
     */
    fun processMarkerResult(index: Int, markerBlock: RuleEngine, processingResult: RuleEngine.ProcessingResult) {
        closeChildren(index, processingResult.childrenAction)
        if (markerBlock.acceptAction(processingResult.selfAction)) {
            markersStack.removeAt(index)
            updateConstraints()
        }
    }

    fun tryCloseMarkers(pos: MarkdownPosition): Boolean {
        // Walks from the innermost block outward. A STOP result returns true at once, so outer
        // blocks are not asked at this position.
        for (index in markersStack.indices.reversed()) {
            // Blocks above this index may already have been removed by an earlier result
            if (index >= markersStack.size) continue

            val block = markersStack[index]
            val result = block.processPosition(pos, stateInfo.currentConstraints)
            if (result != RuleEngine.ProcessingResult.PASS) {
                processMarkerResult(index, block, result)
                if (result.resultType == RuleEngine.ResultType.STOP) {
                    return true
                }
            }
        }
        return false
    }

    open fun createMarkers(pos: MarkdownPosition, productionHolder: ProductionHolder): List<RuleEngine> {
        if (!TokenRule.canPlace(pos, stateInfo.currentConstraints)) {
            throw MarkdownParsingException(StringDecoder.decode("PVCS5A"))
        }

        // Processors are tried in list order and the first non-empty result wins, so earlier
        // processors take priority.
        for (provider in processors) {
            val list = provider.buildLayout(pos, productionHolder, stateInfo)
            if (list.isNotEmpty()) {
                return list
            }
        }
        // With no processor match, a ProductionBlock opens only when the offset is at or past the
        // next constraints' width and another line follows.
        return if (pos.offset >= constraintLength(stateInfo.nextConstraints, pos.text) && pos.nextLine() != null) {
            listOf(ProductionBlock(stateInfo.currentConstraints, productionHolder.ProductionHolderNode(), stopCondition))
        } else {
            emptyList()
        }
    }

    /**
     * Removes every block above index, top first, once each accepts childrenAction. One refusal
     * throws and leaves that block and those below it in place. NONE returns before touching the
     * stack or the constraints.
     */
    fun closeChildren(index: Int, childrenAction: RuleEngine.RuleAction) {
        if (childrenAction == RuleEngine.RuleAction.NONE) return

        for (i in markersStack.indices.reversed()) {
            if (i <= index) break
            if (!markersStack[i].acceptAction(childrenAction)) {
                throw MarkdownParsingException(StringDecoder.decode("PVCS5V"))
            }
            markersStack.removeAt(i)
        }
        updateConstraints()
    }

    fun updateConstraints() {
        constraints = if (markersStack.isEmpty()) startConstraints else markersStack.last().blockConstraints()
    }

    abstract fun updatePosition(pos: MarkdownPosition)

    fun advance(pos: MarkdownPosition): MarkdownPosition? {
        updatePosition(pos)

        var createFlag = false
        if (pos.index >= lastMarkerStart) {
            tryCloseMarkers(pos)
            createFlag = true
        }
        if (TokenRule.canPlace(pos, stateInfo.currentConstraints)) {
            val lastBlock = markersStack.lastOrNull()
            if (lastBlock == null || lastBlock.acceptsChildren()) {
                for (newBlock in createMarkers(pos, productionHolder)) {
                    pushMarker(newBlock)
                    createFlag = true
                }
            }
        }
        if (createFlag) {
            lastMarkerStart = nearestMarkerPosition(pos)
        }

        // Example: next constraints 4 wide at offset 1 give delta 3, so the position moves 3
        // ahead. processMarker runs only at a real offset, and only when nextConstraints.offset is
        // not above constraints.offset.
        if (pos.offset == -1 || TokenRule.canPlace(pos, stateInfo.currentConstraints)) {
            val nextLength = constraintLength(stateInfo.nextConstraints, pos.text)
            val offset = pos.offset
            val delta = nextLength - offset
            if (delta > 0) {
                if (offset != -1 && stateInfo.nextConstraints.offset <= constraints.offset) {
                    processMarker(pos, stateInfo.nextConstraints, productionHolder)
                }
                return pos.advance(delta)
            }
        }
        // Otherwise jumps straight to lastMarkerStart, for example from index 10 to 25 by
        // advance(15).
        return pos.advance(lastMarkerStart - pos.index)
    }

    fun nearestMarkerPosition(pos: MarkdownPosition): Int {
        val offset = markersStack.lastOrNull()?.nextOffset(pos) ?: pos.end()
        // A -1 from nextOffset becomes Int.MAX_VALUE, so advance skips tryCloseMarkers until a new
        // block is pushed. An empty stack uses pos.end() instead.
        return if (offset == -1) Int.MAX_VALUE else offset
    }

    fun closeAll() {
        // Index -1 puts every stack entry above the cutoff, so all open blocks must accept FINISH.
        closeChildren(-1, RuleEngine.RuleAction.FINISH)
    }

    open class StateInfo(
        val currentConstraints: TextRun,
        val nextConstraints: TextRun,
        val markersStack: List<RuleEngine>,
    ) {
        val lastMarker: RuleEngine?
            get() = markersStack.lastOrNull()
        val paragraphMarker: ProductionBlock?
            get() = markersStack.firstOrNull { it is ProductionBlock } as? ProductionBlock

        /**
         * Any StateInfo subclass compares on these three fields only. hashCode mixes the same
         * fields with factor 37 to stay consistent with equals.
         */
        override fun equals(other: Any?): Boolean {
            val that = other as? StateInfo ?: return false
            return currentConstraints == that.currentConstraints &&
                nextConstraints == that.nextConstraints &&
                markersStack == that.markersStack
        }

        override fun hashCode(): Int =
            (currentConstraints.hashCode() * 37 +
                nextConstraints.hashCode()) * 37 +
                markersStack.hashCode()
    }
}
