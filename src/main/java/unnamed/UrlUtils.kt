/*
 * Joins URL parts: empty parts are dropped and slashes are trimmed from each part's ends, so a/,
 * /b/ and c give a/b/c.
 */
package unnamed

object UrlUtils {
    /** The base URL, the path and the URL joined with single slashes between them. */
    @JvmStatic
    fun buildUrl(baseUrl: String, path: String, url: String): String =
        listOf(baseUrl, path, url).filter { it.isNotEmpty() }.joinToString("/") { it.trim('/') }
}
