/*
 * Inserts a citation through the citation DAO, returning its row id.
 */
package unnamed

private suspend fun DatabaseCitationLoader(store: InternalConversationEntryStore, it: DatabaseCitation): Long = store.database.citationDao().insert(it)
