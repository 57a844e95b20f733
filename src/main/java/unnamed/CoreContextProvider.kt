/*
 * Builds a SessionScope snapshot from values read off the shared CoreFeature at call time, adding
 * per-feature context maps loaded from the FeatureContextStore. Nothing is cached between calls,
 * so each resolveContexts call reflects whatever the holders, providers and sources report at that
 * moment. The feature store is the only input that is not reached through CoreFeature.
 */
package unnamed

import java.util.concurrent.TimeUnit

internal class CoreContextProvider(
    private val coreFeature: CoreFeature,
    private val featureContextProvider: FeatureContextStore
) : FeatureContextProvider {
    /**
     * Only the features named in withFeatureContexts are looked up in the store. An empty set
     * yields an empty fpContext, while every other field is still filled.
     */
    override fun resolveContexts(withFeatureContexts: Set<String>): SessionScope {
        val appInfo = coreFeature.appInfo
        val service = coreFeature.service
        val environment = coreFeature.env
        val version = coreFeature.variant
        val os = coreFeature.deviceInfoProvider.osVersion
        val packageName = coreFeature.packageName
        val buildId = coreFeature.buildId
        val flavor = coreFeature.flavor

        val timeSource = coreFeature.timeSource

        // startTime() and endTime() are read as milliseconds in two separate calls, then each is
        // converted to nanoseconds. For example, a start of 1000 ms and an end of 1250 ms give a
        // duration of 250 ms, stored both as 250 and as 250,000,000 ns.
        val stateInfo = timeSource.run {
            val startTime = this.startTime()
            val endTime = this.endTime()
            val duration = endTime - startTime
            TimingInfo(
                startTimestampEpoch = TimeUnit.MILLISECONDS.toNanos(startTime),
                endTimestampEpoch = TimeUnit.MILLISECONDS.toNanos(endTime),
                stateDurationInNanos = TimeUnit.MILLISECONDS.toNanos(duration),
                stateDurationInMs = duration
            )
        }

        val connectivityInfo = NetworkSnapshot(coreFeature.networkInfo)

        val availability = coreFeature.connectivityProvider.getConnectivity()

        // The user fields are copied into a new UserInfo here. The three boolean flags are packed
        // in the order premium, verified, blocked, which must match the order of UserFlags'
        // constructor parameters.
        val userInfo = coreFeature.userSource.let {
            UserInfo(
                id = it.id,
                email = it.email,
                name = it.name,
                anonymousId = it.anonymousId,
                phone = it.phone,
                avatarUrl = it.avatarUrl,
                tier = it.tier,
                role = it.role,
                alias = it.alias,
                loginCount = it.loginCount,
                flags = coreFeature.userSource.let { source ->
                    UserFlags(
                        source.isPremium,
                        source.isVerified,
                        source.isBlocked
                    )
                }
            )
        }

        val userState = coreFeature.userStateHolder.getState()

        val sdkInfo = coreFeature.sdkInfoHolder.getInfo()
        val consent = coreFeature.consentHolder.getConsent()

        val clientToken = coreFeature.tag

        // A feature whose loaded map is empty gets no key at all, rather than an empty entry.
        // Because the input is a Set, each feature is loaded at most once, so no key is ever
        // overwritten.
        val featurePayloadContext = mutableMapOf<String, Map<String, Any>>()
        withFeatureContexts.forEach { feature ->
            featureContextProvider.load(feature).also {
                if (it.isNotEmpty()) {
                    featurePayloadContext[feature] = it
                }
            }
        }

        return SessionScope(
            appInfo = appInfo,
            service = service,
            env = environment,
            version = version,
            os = os,
            deviceInfo = packageName,
            buildId = buildId,
            variant = flavor,
            stateInfo = stateInfo,
            connectivityInfo = connectivityInfo,
            connectivityAvailability = availability,
            userInfo = userInfo,
            userState = userState,
            sdkInfo = sdkInfo,
            consent = consent,
            clientToken = clientToken,
            fpContext = featurePayloadContext
        )
    }
}
