/*
 * Pairs a string id with a response of any type, which may be null.
 */
package unnamed

@ExperimentalApi
class IdentifiedResponse internal constructor(
    val id : String,
    val response: Any?
) : ResponseResult
