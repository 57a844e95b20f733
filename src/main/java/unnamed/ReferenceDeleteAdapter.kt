/*
 * Binds only a ReferenceEntity's id into the statement that deleteReference runs.
 */
package unnamed

import crypto.strings.StringDecoder

public class ReferenceDeleteAdapter : EntityDeletionOrUpdateAdapter<ReferenceEntity>() {
    override fun createQuery(): String = StringDecoder.decode("PVCO45")

    override fun bind(statement: SQLiteStatement, entity: ReferenceEntity) {
        statement.bindLong(1, entity.id)
    }
}
