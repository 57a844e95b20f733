/*
 * Loads the combined entry for one source between two ids.
 */
package unnamed

internal suspend fun CombinedEntryMapper(store: InternalConversationEntryStore, startId: Long, endId: Long, scope: EntrySource) = store.loadCombinedEntry(scope, startId, endId)
