/*
 * Supplies the insert statement text and binds all six DatabaseOptionItem fields to placeholders 1
 * to 6, in column order.
 */
package unnamed

import crypto.StringDecoder

public class OptionItemInsertAdapter : EntityInsertionAdapter<DatabaseOptionItem>() {
    public override fun createQuery(): String = StringDecoder.decode("PVCYoQ")

    public override fun bind(statement: SQLiteStatement, value: DatabaseOptionItem): Unit {
        statement.bindText(1, value.optionId)
        // A null title or optionValue binds SQL NULL explicitly; type is stored as the name text
        // from FormatTypeConverter, and sortId is widened to Long.
        val title = value.title
        if (title == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, title)
        }
        statement.bindText(3, FormatTypeConverter.formatTypeName(value.type))
        statement.bindLong(4, value.sortId.toLong())
        val optionValue = value.optionValue
        if (optionValue == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, optionValue)
        }
        statement.bindText(6, value.parentId)
    }
}
