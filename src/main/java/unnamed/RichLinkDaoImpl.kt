/*
 * Room-style data access for DatabaseRichLink rows on a PreChatDatabase. Each method runs its work
 * through h with the database: the two queries pass true, false and the four writes pass false,
 * true. Writes hand the entity to one of three adapter fields, while reads prepare a statement
 * from a decoded SQL string, pass the key at position 1, fetch column positions by name and build
 * DatabaseRichLink objects from each row. Every statement opened here is closed in a finally
 * block.
 */
package unnamed

import crypto.strings.StringDecoder

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class RichLinkDaoImpl public constructor(__db: PreChatDatabase) : RichLinkDao() {
    @JvmField
    public val database: PreChatDatabase = __db
    /**
     * Shared by insertRichLinks (list form, k) and insertRichLinkReturningId (single form, f).
     */
    @JvmField
    public val RichLinkInsertAdapter : Dz1<DatabaseRichLink> = RichLinkInsertAdapter()

    @JvmField
    public val RichLinkDeleteAdapter : Bz1<DatabaseRichLink> = RichLinkDeleteAdapter()

    @JvmField
    public val RichLinkUpdateAdapter : Bz1<DatabaseRichLink> = RichLinkUpdateAdapter()

    override suspend fun insertRichLinks(obj: List<DatabaseRichLink>): List<Long> {
        return h(database, false, true) { _connection ->
            RichLinkInsertAdapter.k(_connection, obj)
        }
    }

    override suspend fun getRichLinkByImageId(imageId: String): DatabaseRichLink {
        // The query text is decoded at call time, before h runs, and captured by the lambda.
        val _sql : String = StringDecoder.decode("PVCesH")
        return h(database, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.u3(_sql)
            try {
                _stmt.T3(1, imageId)
                // Positions are fetched by column name before stepping, so reads do not depend on
                // the column order of the query.
                val _columnIndexOfImageId: Int = c(_stmt, "imageId")
                val _columnIndexOfTitle: Int = c(_stmt, "title")
                val _columnIndexOfUrl: Int = c(_stmt, "url")
                val _columnIndexOfAssetUrl: Int = c(_stmt, "assetUrl")
                val _columnIndexOfMimeType: Int = c(_stmt, "mimeType")
                val _columnIndexOfDescription: Int = c(_stmt, "description")
                val _columnIndexOfName: Int = c(_stmt, "name")
                val _columnIndexOfParentEntryId: Int = c(_stmt, "parentEntryId")
                // If q3 reports no row, the method throws, because the declared result is non-null
                // and there is nothing to return.
                if (!_stmt.q3()) {
                    throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseRichLink>.")
                }
                val _tmpImageId: String = _stmt.v5(_columnIndexOfImageId)
                val _tmpTitle: String = _stmt.v5(_columnIndexOfTitle)
                val _tmpUrl: String = _stmt.v5(_columnIndexOfUrl)
                val _tmpAssetUrl: String = _stmt.v5(_columnIndexOfAssetUrl)
                val _tmpMimeType: String = _stmt.v5(_columnIndexOfMimeType)
                // Description is the only nullable column, so isNull is checked first; every other
                // column is read directly as a non-null String.
                val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.v5(_columnIndexOfDescription)
                val _tmpName: String = _stmt.v5(_columnIndexOfName)
                val _tmpParentEntryId: String = _stmt.v5(_columnIndexOfParentEntryId)
                DatabaseRichLink(_tmpImageId, _tmpTitle, _tmpUrl, _tmpAssetUrl, _tmpMimeType, _tmpDescription, _tmpName, _tmpParentEntryId)
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun getRichLinksByParentEntryId(parentEntryId: String):
            List<DatabaseRichLink> {
        val _sql : String = StringDecoder.decode("PVCesT")
        return h(database, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.u3(_sql)
            try {
                _stmt.T3(1, parentEntryId)
                val _columnIndexOfImageId: Int = c(_stmt, "imageId")
                val _columnIndexOfTitle: Int = c(_stmt, "title")
                val _columnIndexOfUrl: Int = c(_stmt, "url")
                val _columnIndexOfAssetUrl: Int = c(_stmt, "assetUrl")
                val _columnIndexOfMimeType: Int = c(_stmt, "mimeType")
                val _columnIndexOfDescription: Int = c(_stmt, "description")
                val _columnIndexOfName: Int = c(_stmt, "name")
                val _columnIndexOfParentEntryId: Int = c(_stmt, "parentEntryId")
                // Filled in row order as q3 steps through the result.
                val _result: MutableList<DatabaseRichLink> = ArrayList()
                // A query that matches nothing leaves this loop at once and returns an empty list,
                // unlike getRichLinkByImageId, which throws in that case.
                while (_stmt.q3()) {
                    val _tmpImageId: String = _stmt.v5(_columnIndexOfImageId)
                    val _tmpTitle: String = _stmt.v5(_columnIndexOfTitle)
                    val _tmpUrl: String = _stmt.v5(_columnIndexOfUrl)
                    val _tmpAssetUrl: String = _stmt.v5(_columnIndexOfAssetUrl)
                    val _tmpMimeType: String = _stmt.v5(_columnIndexOfMimeType)
                    val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.v5(_columnIndexOfDescription)
                    val _tmpName: String = _stmt.v5(_columnIndexOfName)
                    val _tmpParentEntryId: String = _stmt.v5(_columnIndexOfParentEntryId)
                    _result.add(DatabaseRichLink(_tmpImageId, _tmpTitle, _tmpUrl, _tmpAssetUrl, _tmpMimeType, _tmpDescription, _tmpName, _tmpParentEntryId))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the Int that the delete adapter's c reports for this entity.
     */
    override suspend fun deleteRichLink(obj: DatabaseRichLink): Int {
        return h(database, false, true) { _connection ->
            RichLinkDeleteAdapter.c(_connection, obj)
        }
    }

    /**
     * Returns the single Long from f, whereas insertRichLinks returns one Long per list element
     * from k.
     */
    override suspend fun insertRichLinkReturningId(obj: DatabaseRichLink): Long {
        return h(database, false, true) { _connection ->
            RichLinkInsertAdapter.f(_connection, obj)
        }
    }

    override suspend fun updateRichLink(obj: DatabaseRichLink): Int {
        return h(database, false, true) { _connection ->
            RichLinkUpdateAdapter.c(_connection, obj)
        }
    }

    public companion object {
        /**
         * No type converters are declared, since every column maps to a String or a nullable
         * String.
         */
        public fun getRequiredConverters(): List<KT2<*>> = emptyList()
    }
}
