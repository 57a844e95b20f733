package unnamed

/**
 * Registers [TraceSettings] with an SDK core.
 */
object TraceRegistrar {

    /**
     * Registers a [TraceSettings] with the default SDK core.
     * @param traceConfiguration the trace configuration.
     */
    @JvmStatic
    @AnyThreadCallable
    fun register(
        traceConfiguration: TraceSettings
    ) {
        // Uses the default core from SdkCoreProvider. A core passed to registerWithSdk must also
        // implement RegistrableSdkCore, or the cast throws ClassCastException.
        registerWithSdk(traceConfiguration)
    }

    /**
     * Registers a [TraceSettings] with the given SDK core.
     * @param traceConfiguration the trace configuration.
     * @param sdkCore the SDK core.
     */
    @JvmStatic
    @AnyThreadCallable
    fun registerWithSdk(
        traceConfiguration: TraceSettings,
        sdkCore: AnalyticsTracker2 = SdkCoreProvider.getSdkCore(),
    ) {
        (sdkCore as RegistrableSdkCore).registerTask(
            TraceRegistrationTask(
                sdkCore,
                traceConfiguration.operationName,
                traceConfiguration.samplingRate,
                traceConfiguration.useParentContext
            )
        )
    }
}
