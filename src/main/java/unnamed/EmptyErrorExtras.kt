/*
 * Error-extras provider that adds nothing: for any request, response or throwable it returns an
 * empty map.
 */
package unnamed

import okhttp3.Request
import okhttp3.Response

internal class EmptyErrorExtras : ErrorExtras {
    override fun extras(
        request: Request,
        response: Response?,
        throwable: Throwable?
    ): Map<String, Any> {
        return emptyMap()
    }
}
