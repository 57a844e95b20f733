/*
 * Declares a tracking client's contract: enablement and consent, user identification, event and
 * property tracking, session and profile access, and start, reset and flush calls.
 */
package unnamed

public interface SdkCore {
    @RestrictedAnnotation
    public fun isEnabled(): Boolean

    @RestrictedAnnotation
    public fun setConsent(consent: ConsentState)

    public fun getSessionId(): String

    public fun getUserProfile(): UserProfile

    @RestrictedAnnotation
    public fun trackEvent(extraInfo: Map<String, Any?>)

    public fun start()

    public fun getName(): String

    /**
     * Defaults let callers pass only an id, leaving name null and extra info empty.
     */
    public fun identify(id: String, name: String? = null, extraInfo: Map<String, Any?> = emptyMap())

    @RestrictedAnnotation
    public fun reset()

    @RestrictedAnnotation
    public fun flush()

    public fun trackProperties(extraInfo: Map<String, Any?>)

    @RestrictedAnnotation
    public fun identifyWithEmail(id: String, name: String? = null, email: String? = null, extraInfo: Map<String, Any?> = emptyMap())
}
