package unnamed

import androidx.sqlite.SQLiteStatement
import protection.crypto.StringDecoder

/**
 * Mapped statements resolve names through their own mapping. Otherwise the first column whose name
 * matches exactly wins, and -1 means no match.
 */
public fun SQLiteStatement.columnIndexOf(name: String): Int =
    if (this is MappedColumnsStatement) this.getColumnIndex(name)
    else (0 until columnCount).firstOrNull { name == getColumnName(it) } ?: -1

public fun getColumnIndex(stmt: SQLiteStatement, name: String): Int =
    StatementColumnLookup.findColumnIndex(stmt, name)


/**
 * Never returns a negative index; on a miss the message lists every column name the statement has.
 */
public fun getColumnIndexOrThrow(stmt: SQLiteStatement, name: String): Int {
    val index = StatementColumnLookup.findColumnIndex(stmt, name)
    if (index >= 0) return index

    val columnNames = Array(stmt.columnCount) { i -> stmt.getColumnName(i) }
    throw IllegalArgumentException(
        StringDecoder.decode("PVC8Tb") + name + StringDecoder.decode("PVC8TX") +
            columnNames.joinToString() + "]"
    )
}

/**
 * Given a [SQLiteStatement] and an array column names and ordinals it will create a
 * [MappedColumnsStatement] that delegates to the original [SQLiteStatement] re-mapping
 * the column indexed, using the passed [mapping].
 *
 * @param columnNames the set of column names to be used for re-mapping index
 * @param mapping an array of ints mapping a specific `columnNames` index to the
 *     index of the backing cursor
 */
public fun mapColumns(statement: SQLiteStatement, columnNames: Array<String>, mapping: IntArray): SQLiteStatement =
    MappedColumnsStatement(statement, columnNames, mapping)
