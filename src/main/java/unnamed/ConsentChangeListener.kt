package unnamed

/**
 * Listener interface for consent change events.
 */
fun interface ConsentChangeListener {
    /**
     * Invoked when consent is updated.
     *
     * @param newConsent the new [ConsentState].
     * @param previousConsent the previous [ConsentState]
     */
    fun onConsentChanged(previousConsent: ConsentState, newConsent: ConsentState)
}
