/*
 * Room DAO that fetches one DatabaseWebView row by id, or null if none matches, or lists every
 * row.
 */
package unnamed

@Dao
public abstract class DatabaseWebViewDao : TokenDao<DatabaseWebView>() {
    @Query("SELECT * FROM DatabaseWebView WHERE id = :id LIMIT 1")
    public abstract suspend fun getById(id: String): DatabaseWebView?

    @Query("SELECT * FROM DatabaseWebView")
    public abstract suspend fun getAll(): List<DatabaseWebView>
}
