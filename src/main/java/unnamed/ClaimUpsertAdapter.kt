/*
 * Binds parentEntryId first, then id into both the second and third placeholders of
 * updateReference's statement.
 */
package unnamed

import crypto.strings.StringDecoder

public class ClaimUpsertAdapter : EntityDeletionOrUpdateAdapter<ReferenceEntity>() {
    override fun createQuery(): String = StringDecoder.decode("PVCVzI")

    override fun bind(statement: SQLiteStatement, entity: ReferenceEntity) {
        statement.bindText(1, entity.parentEntryId)
        statement.bindLong(2, entity.id)
        statement.bindLong(3, entity.id)
    }
}
