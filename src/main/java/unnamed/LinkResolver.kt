/*
 * Resolves a LinkMap against an optional base URI into one renderer per TokenType.
 */
package unnamed

import java.net.URI

interface LinkResolver {
    fun resolveLinks(linkMap: LinkMap, baseURI: URI?): Map<TokenType, TextRenderer>
    val httpClient: HttpClient
    val encoder: MarkdownLexer
    val cache: LinkCache
}
