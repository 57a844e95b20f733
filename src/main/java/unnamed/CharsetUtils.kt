/*
 * Looks up a Charset by name; Charset.forName throws for unknown names.
 */
package unnamed

import java.nio.charset.Charset

object CharsetUtils {
    @ApiMarker5
    @JvmStatic
    fun getCharset(charsetName: String): Charset = Charset.forName(charsetName)
}
