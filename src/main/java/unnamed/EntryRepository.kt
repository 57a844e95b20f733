/*
 * Declares lookup of an entry by id and handling of an entry into a job; either may yield null.
 */
package unnamed

interface EntryRepository {
    fun findEntry(entryId: String): Entry?
    fun handleEntry(entry: Entry): EntryJob?
}
