package unnamed

import okhttp3.HttpUrl

/**
 * Lookups come in an HttpUrl form and a String form. Results are Sets, so an entry appears at most
 * once.
 */
public interface CookieStore {
    /** @return the entries contained in this store for given [url]. */
    public fun getCookiesFor(url: HttpUrl): Set<CookieEntry>

    /** @return the entries contained in this store for given [url]. */
    public fun getCookiesForString(url: String): Set<CookieEntry>

    /** @return all the entries contained in this store. */
    public fun getAllCookies(): Set<CookieEntry>

    /** @return `true` if this store has entries for given [url], `false` otherwise. */
    public fun hasCookiesForString(url: String): Boolean

    /** @return `true` if this store has entries for given [url], `false` otherwise. */
    public fun hasCookiesFor(url: HttpUrl): Boolean

    /** @return `true` if this store has no entries, `false` otherwise. */
    public fun isEmpty(): Boolean
}
