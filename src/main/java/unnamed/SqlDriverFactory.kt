/*
 * Builds an Android SQL driver for the named database and throws IllegalStateException for any
 * non-null baseDir; createSchema ignores its arguments.
 */
package unnamed

import com.apollographql.apollo.cache.normalized.sql.ApolloInitializer
import crypto.strings.StringDecoder

fun createDriver(
    name: String?,
    baseDir: String?,
    schema: SqlSchema<QueryResult.Value<Unit>>
): SqlDriver {
    if (baseDir != null) throw IllegalStateException(StringDecoder.decode("PVCMFB"))
    
    val driver = AndroidSqlDriver(schema, ApolloInitializer.a.a(), name, OpenHelperFactory(0))
    return driver
}

fun createSchema(driver: SqlDriver, schema: SqlSchema<QueryResult.Value<Unit>>) {
    // Intentionally empty.
}
