/*
 * Keeps undo and redo history of editor values as two singly linked stacks whose heads are their
 * newest entries. The undo head holds the latest recorded value, so undo moves it to the redo
 * stack and returns the entry beneath it, while redo moves it back. record pushes new values and
 * clears the redo stack. recordThrottled limits how often record runs unless
 * requestForceNextRecord was called first.
 */
package unnamed

class TextHistoryBuffer(val maxStoredCharacters: Int = 100000) {
    class HistoryNode(var next: HistoryNode? = null, var value: EditorValue)

    private var undoHead: HistoryNode? = null
    private var redoHead: HistoryNode? = null
    /**
     * Sum of text lengths added by record and redo, minus those removed by undo; it is compared
     * against maxStoredCharacters.
     */
    private var storedCount: Int = 0
    private var lastRecordedTime: Long? = null
    private var forceNextRecord: Boolean = false

    fun requestForceNextRecord() {
        forceNextRecord = true
    }

    fun record(value: EditorValue) {
        forceNextRecord = false
        // An exact repeat of the head value is ignored and adds nothing.
        if (value == undoHead?.value) {
            return
        }

        // The same text with a different value overwrites the head in place, adding no node and no
        // characters.
        if (value.content.text == undoHead?.value?.content?.text) {
            undoHead?.value = value
            return
        }

        undoHead = HistoryNode(next = undoHead, value = value)
        // Any new entry discards the redo branch.
        redoHead = null

        storedCount += value.content.text.length

        if (storedCount > maxStoredCharacters) {
            // Drops only the single oldest node on each call.
            trimOldest()
        }
    }

    private fun trimOldest() {
        var current = undoHead

        // With zero or one node, nothing is dropped, so the latest value is kept.
        if (current?.next == null) {
            return
        }

        //go to second to last
        while (current!!.next!!.next != null) {
            current = current.next
        }

        current.next = null
    }

    fun recordThrottled(value: EditorValue, now: Long = System.currentTimeMillis()) {
        // Example: if the last record was at 1000 and the timeout is T, a call at 1000+T is
        // skipped and a call at 1000+T+1 records. With no earlier record, the baseline is 0.
        if (!forceNextRecord && now <= (lastRecordedTime ?: 0) + TimeoutConfig.timeoutMillis) {
            return
        }

        lastRecordedTime = now

        record(value)
    }

    fun undo(): EditorValue? {
        val undoNode = undoHead ?: return null
        // Needs a node below the head; with a single entry there is nothing to return to, so null
        // is returned and the history is unchanged.
        val current = undoNode.next ?: return null
        undoHead = current
        val currentValue = undoNode.value
        storedCount -= currentValue.content.text.length
        redoHead = HistoryNode(next = redoHead, value = currentValue)

        return current.value
    }

    fun redo(): EditorValue? {
        val redoNode = redoHead ?: return null
        redoHead = redoNode.next
        val redoNodeValue = redoNode.value
        // Pushes the value back onto the undo stack without trimming and adds its length to the
        // count.
        undoHead = HistoryNode(next = undoHead, value = redoNodeValue)
        storedCount += redoNodeValue.content.text.length

        return redoNode.value
    }
}
