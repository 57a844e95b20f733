/*
 * Consent-aware storage built on BaseConsentStorage, which is given one orchestrator for data
 * still pending consent, one for granted data, a migrator notified of consent state changes, an
 * executor and a logger. The secondary constructor builds both orchestrators as FilePersistence
 * instances on directories under storageDir, each named by formatting featureName into its own
 * pattern. It uses a ConsentMigrationOrchestrator as the migrator. The companion holds a version
 * number, name constants and the two storage keys.
 */
package unnamed

import java.io.File
import java.util.Locale
import java.util.concurrent.ExecutorService
import pO6qW1.n2Q3F1.xDj3n4

class ConsentAwareStorage(consentProvider: ConsentManager, pendingOrchestrator: Orchestrator, grantedOrchestrator: Orchestrator, dataMigrator: StateChangeListener<ConsentState>, executorService: ExecutorService, internalLogger: Logger7) : BaseConsentStorage(consentProvider, pendingOrchestrator, grantedOrchestrator, dataMigrator, executorService, internalLogger) {
    /**
     * Formatting with Locale.US keeps the directory names the same whatever the device locale is.
     * Both FilePersistence instances share one config, logger and metrics dispatcher.
     */
    constructor(consentProvider: ConsentManager, storageDir: File, featureName: String, executorService: ExecutorService, filePersistenceConfig: FilePersistenceConfig, internalLogger: Logger7, metricsDispatcher: MetricsDispatcher) : this(consentProvider, FilePersistence(File(storageDir, String.format(Locale.US, xDj3n4.tt2kM4("PVCY5B"), featureName)), filePersistenceConfig, internalLogger, metricsDispatcher), FilePersistence(File(storageDir, String.format(Locale.US, xDj3n4.tt2kM4("PVCY5k"), featureName)), filePersistenceConfig, internalLogger, metricsDispatcher), ConsentMigrationOrchestrator(ConsentLogger(internalLogger), internalLogger), executorService, internalLogger)

    companion object {
        const val VERSION = 2

        @JvmField
        val PENDING_NAME = xDj3n4.tt2kM4("PVCYoK")

        @JvmField
        val GRANTED_NAME = xDj3n4.tt2kM4("PVCYo4")

        @JvmField
        val NOT_GRANTED_NAME = xDj3n4.tt2kM4("PVCYos")

        private val PENDING_STORAGE = StorageKey(xDj3n4.tt2kM4("PVCYoo"))

        private val GRANTED_STORAGE = StorageKey(xDj3n4.tt2kM4("PVCYo5"))

        // Public getters expose the private keys without exposing the backing fields.
        val pendingStorage: StorageKey
            get() = PENDING_STORAGE

        val grantedStorage: StorageKey
            get() = GRANTED_STORAGE
    }
}
