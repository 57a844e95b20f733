/*
 * Binds a ReferenceEntity's parentEntryId, then its id, into the statement run by both insert
 * methods.
 */
package unnamed

import crypto.strings.StringDecoder

public class ReferenceInsertAdapter : EntityInsertionAdapter<ReferenceEntity>() {
    override fun createQuery(): String = StringDecoder.decode("PVCViw")

    override fun bind(statement: SQLiteStatement, entity: ReferenceEntity) {
        statement.bindText(1, entity.parentEntryId)
        statement.bindLong(2, entity.id)
    }
}
