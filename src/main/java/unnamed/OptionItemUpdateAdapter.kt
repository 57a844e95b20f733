/*
 * Binds a DatabaseOptionItem to an update statement: placeholders 1 to 6 carry the column values,
 * and placeholders 7 and 8 carry optionId and parentId again as the key of the row to change.
 */
package unnamed

import crypto.StringDecoder

public class OptionItemUpdateAdapter : EntityDeletionOrUpdateAdapter<DatabaseOptionItem>() {
    public override fun createQuery(): String = StringDecoder.decode("PVCPNV")

    public override fun bind(statement: SQLiteStatement, entity: DatabaseOptionItem): Unit {
        statement.bindText(1, entity.optionId)
        val title = entity.title
        if (title == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, title)
        }
        statement.bindText(3, FormatTypeConverter.formatTypeName(entity.type))
        statement.bindLong(4, entity.sortId.toLong())
        val optionValue = entity.optionValue
        if (optionValue == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, optionValue)
        }
        statement.bindText(6, entity.parentId)
        // Placeholders 1 and 7 get the same value, as do 6 and 8, so the key sent is the item's
        // current ids.
        statement.bindText(7, entity.optionId)
        statement.bindText(8, entity.parentId)
    }
}
