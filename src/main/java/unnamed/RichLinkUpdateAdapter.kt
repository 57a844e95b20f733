/*
 * Supplies the update statement text and passes all eight DatabaseRichLink fields at positions 1
 * to 8, in the same order as the insert adapter, then repeats imageId as a ninth value.
 */
package unnamed

import crypto.strings.StringDecoder

public class RichLinkUpdateAdapter : Bz1<DatabaseRichLink>() {
    public override fun b(): String = StringDecoder.decode("PVC3p2")

    public override fun a(statement: SQLiteStatement, entity: DatabaseRichLink) {
        statement.T3(1, entity.imageId)
        statement.T3(2, entity.title)
        statement.T3(3, entity.url)
        statement.T3(4, entity.assetUrl)
        statement.T3(5, entity.mimeType)
        val _tmpDescription : String? = entity.description
        // A null description goes through d0 at position 6 instead of T3, matching the insert
        // adapter.
        if (_tmpDescription == null) {
            statement.d0(6)
        } else {
            statement.T3(6, _tmpDescription)
        }
        statement.T3(7, entity.name)
        statement.T3(8, entity.parentEntryId)
        // Key of the row to update
        statement.T3(9, entity.imageId)
    }
}
