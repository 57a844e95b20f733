/*
 * Binds the key of a DatabaseOptionItem to a delete statement: placeholder 1 takes optionId and
 * placeholder 2 takes parentId.
 */
package unnamed

import crypto.StringDecoder

public class OptionItemDeleteAdapter : EntityDeletionOrUpdateAdapter<DatabaseOptionItem>() {
    public override fun createQuery(): String = StringDecoder.decode("PVCAMs")

    public override fun bind(statement: SQLiteStatement, entity: DatabaseOptionItem): Unit {
        statement.bindText(1, entity.optionId)
        statement.bindText(2, entity.parentId)
    }
}
