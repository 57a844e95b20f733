/*
 * Carries start and end times, a status code and headers as one value that can be stored under its
 * own key in KtorAttributes.
 */
package unnamed

class HttpInfo @Deprecated(message = "HttpInfo is only to be constructed internally. Declare your own class if needed") constructor(
    val startMillis: Long,
    val endMillis: Long,
    val statusCode: Int,
    val headers: List<NameValuePair>
) : KtorAttributes.KeyHolder {
     /**
      * The companion object is the key, so every HttpInfo instance reports the same key, typed as
      * Key<HttpInfo>.
      */
     override val key: KtorAttributes.Key<*>
        get() = Companion


    /**
     * Both deprecated getters read straight through to the primary properties and add no state of
     * their own.
     */
    @Deprecated(message = "Use startMillis instead", replaceWith = ReplaceWith(expression = "startMillis"))
    val startMillisValue: Long
        get() = startMillis


    @Deprecated(message = "Use endMillis instead", replaceWith = ReplaceWith(expression = "endMillis"))
    val endMillisValue: Long
        get() = endMillis

    companion object Companion : KtorAttributes.Key<HttpInfo>
}
