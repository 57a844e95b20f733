package unnamed

/**
 * Only show suspends and takes a priority, which defaults to Default. Hide and dismiss are plain
 * calls.
 */
@Stable
@ExperimentalSheetApi
interface ModalSheetState {

    /**
     * Whether the sheet is visible.
     */
    val isVisible: Boolean

    /**
     * Whether the sheet is expanded.
     */
    val isExpanded: Boolean

    /**
     * Shows the sheet.
     */
    suspend fun show(
        mutatePriority: MutationPriority =
            MutationPriority.Default
    )

    /**
     * Hides the sheet.
     */
    fun hide()

    /**
     * Dismisses the sheet.
     */
    fun dismiss()
}
