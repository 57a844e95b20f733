/*
 * Consent manager that ignores every change and callback and always reports ConsentState.DEFAULT,
 * so getConsent never reflects setConsent.
 */
package unnamed

internal class NoOpConsentManager : ConsentManager {
    override fun reset() {
    }

    override fun addCallback(callback: ConsentCallback) {
    }

    override fun setConsent(consent: ConsentState) {
    }

    override fun getConsent(): ConsentState {
        return ConsentState.DEFAULT
    }

    override fun removeCallback(callback: ConsentCallback) {
    }
}
