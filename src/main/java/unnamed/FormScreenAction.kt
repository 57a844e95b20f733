/*
 * Callable that hands its entry to the repository's toDisplayModel and ignores the result.
 */
package unnamed

class FormScreenAction(
    val entryRepository: EntryRepository,
    val entry: ConversationEntry
) : () -> Unit {

    override fun invoke() {
        entryRepository.toDisplayModel(entry)
    }
}
