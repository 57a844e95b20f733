/*
 * Ensures the schema on a driver and lists the existing tables from sqlite_master. It then checks
 * that either no tables exist or one expected table is present, and returns an SqlStorage built on
 * the generated queries.
 */
package unnamed

import protection.strings.StringDecoder

fun verifySchema(driver: SqlDriver): Storage {
    ensureSchema(driver, Database.schema)

    val tableNames = mutableListOf<String>()
    // A failing query is reported to ErrorHandler rather than thrown, which can leave tableNames
    // empty so the check below passes.
    try {
        driver.executeQuery(
            identifier = null,
            sql =
                """
            SELECT name FROM sqlite_master WHERE type='table' ORDER BY name;
            """.trimIndent(),
            mapper = { cursor -> readTableNames(tableNames, cursor) },
            parameters = 0
        )
    } catch (e: Exception) {
        ErrorHandler.onError.invoke(Exception(StringDecoder.decode("PVCx7Z"), e))
    }

    // Throws IllegalStateException, with the found table names in the message, when tables exist
    // but the expected one is missing.
    check(tableNames.isEmpty() || tableNames.contains(StringDecoder.decode("PVCx7K"))) {
        StringDecoder.decode("PVCx74") + tableNames + StringDecoder.decode("PVCx7s")
    }

    return SqlStorage(Database.create(driver).queries)
}

internal fun getSchemaSource(): SqlSchema<QueryResult.Value<Unit>> = Database.schema

internal fun readTableNames(tableNames: MutableList<String>, cursor: SqlCursor): QueryResult<Unit> {
    while (cursor.next().value) {
        // A null name is replaced by a decoded fallback so the list only holds non-null strings.
        tableNames.add(cursor.getString(0) ?: StringDecoder.decode("PVCx75"))
    }
    return QueryResult.Unit
}
