package unnamed

/** Interface definition of a callback to be invoked when a batch edit is made in the Ime. */
interface BatchEditor {
    /**
     * Notify the EditText that the input connection is being used for a batch edit, so it should
     * defer calling `onTextChanged` and related methods.
     */
    fun beginBatchEdit(): Boolean

    /**
     * Notify the EditText that the input connection is no longer being used for a batch edit, so it
     * may now call `onTextChanged` and related methods.
     */
    fun endBatchEdit(): Boolean

    /** Selects [range] characters forward from the current start of selection. */
    fun moveForward(range: Long): Long

    /** Selects [range] characters back from the current start of selection. */
    fun moveBack(range: Long): Long

    /** Notify EditText that the [EditBuffer] is being edited in batch editing mode. */
    fun edit(block: EditBuffer.() -> Unit)
}
