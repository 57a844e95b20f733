/*
 * Supplies a fixed default session configuration: resolveContexts assembles a SessionScope under
 * ScopeId.Default whose text settings come from StringDecoder.decode on encoded constants, and
 * whose other fields are zeros, nulls, empty maps or Default enum values.
 */
package unnamed

import crypto.text.StringDecoder

/**
 * Implements FeatureContextProvider, so it can be used wherever a provider is expected and return
 * this configuration.
 */
public class DefaultConfigProvider : FeatureContextProvider {
    /**
     * Starting values are zero intervals, a true enableX690 flag, a Default property collection
     * state with every id null, and a user with no consent, properties, products or channel.
     */
    override fun resolveContexts(withFeatureContexts: Set<String>): SessionScope {
        // Decoded once and shared, so the GDPR project id and CMP id always hold the same string.
        val gdprValue = StringDecoder.decode("PVCSNe")
        // Each call builds a new SessionScope and runs the decoder again; nothing is cached
        // between calls.
        return SessionScope(
            id = ScopeId.Default,
            terminalServerUrl = StringDecoder.decode("PVCSNu"),
            version = StringDecoder.decode("PVCSNI"),
            environment = StringDecoder.decode("PVCSN3"),
            appToken = StringDecoder.decode("PVCSN1"),
            appFamily = StringDecoder.decode("PVCSNU"),
            hashingAlgorithm = StringDecoder.decode("PVCSNM"),
            siteId = StringDecoder.decode("PVCSNw"),
            initialIntervals = Intervals(0,0,0, 0),
            enableX690 = FeatureFlag(true),
            propertyCollectionProperties = PropertyCollection(
                        enabled = PropertyCollection.State.Default,
                        billingId = null,
                        accountId = null,
                        profileId = null,
                        webPropertyId = null,
                        trackingIds = null,
                        appVersion = null
            ),
            cookiePolicy = CookiePolicy(
                policyUrl = StringDecoder.decode("PVCSNn"),
                domain = StringDecoder.decode("PVCSNS"),
                path = StringDecoder.decode("PVCSNE"),
                variant = PolicyVariant.Default,
                termsUrl = StringDecoder.decode("PVCSNd"),
                privacyPolicyUrl = StringDecoder.decode("PVCSN2"),
                productName = StringDecoder.decode("PVCSNf"),
                companyName = StringDecoder.decode("PVCSN9"),
                reportViolationUrl = StringDecoder.decode("PVCSNx"),
                cmp = null,
                gdpr = GdprConfig(
                    apiKey = Orientation.Default,
                    projectId = gdprValue,
                    cmpId = gdprValue
                )
            ),
            user = UserState(
                consent = null,
                userProperties = null,
                products = null,
                channel = null,
                data = emptyMap()
            ),
            apiService = null,
            consent = ConsentState.Default,
            authenticateData = null,
            data = emptyMap()
        )
    }
}
