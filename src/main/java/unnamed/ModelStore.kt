/*
 * Answers model queries by opening the database for each call and closing it afterwards, even when
 * the query throws.
 */
package unnamed

class ModelStore(val database: ModelDatabase) : ModelProvider {
    override fun queryModel(model: String, fallback: String?): String? {
        try {
            database.open()
            return database.queryModel(model, fallback)
        }
        finally {
            database.close()
        }
    }
}
