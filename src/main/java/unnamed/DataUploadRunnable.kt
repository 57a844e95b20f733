/*
 * Runs as a repeating executor task that drains stored batches for one feature. Each run checks
 * connectivity and power, uploads batches one at a time through dataUploader, reports every result
 * back to storage, and then reschedules itself. The delay before the next run comes from
 * uploadSchedulerStrategy, which is given the number of upload attempts and the last status.
 * benchmarkUploads counts attempts and successfully uploaded bytes per feature name.
 */
package unnamed

import crypto.strings.StringDecoder
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * This class takes care of reading, uploading, and cleaning Batch data from a BatchConsumer, and schedules
 * itself in loop.
 */
internal class DataUploadRunnable(
    private val featureName: String,
    private val threadPoolExecutor: ScheduledThreadPoolExecutor,
    private val storage: BatchConsumer,
    private val dataUploader: UploadTask,
    private val contextProvider: FeatureContextProvider,
    private val networkInfoProvider: NetworkInfoProvider,
    private val systemInfoProvider: SystemInfoProvider,
    internal val uploadSchedulerStrategy: UploadSchedulerStrategy,
    /** The maximum number of batches to be processed in a single Runnable Task. */
    internal val maxBatchesPerJob: Int,
    private val internalLogger: Logger7,
    private val benchmarkUploads: UploadBenchmark = UploadBenchmark()
) : RunnableTask {

    /**
     * Uploads the next batch, if there is one.
     */
    @WorkerThread
    internal fun uploadNextBatch(context: FeatureContext): UploadStatus? {
        // Returns null when storage has no batch, and the run loop stops on that null.
        storage.getBatchContext()?.let {
            return uploadBatch(context, it.id, it.data, it.metadata)
        }
        return null
    }

    @WorkerThread
    private fun uploadBatch(
        context: FeatureContext,
        batchId: BatchId,
        batch: List<RawBatchEvent>,
        batchMeta: ByteArray
    ): UploadStatus {
        val uploadStatus = dataUploader.upload(context, batch, batchMeta, batchId)
        if (uploadStatus is UploadStatus.Success) {
            // Sums the raw payload sizes, so events of 100 and 250 bytes add 350 bytes to the
            // benchmark. Failed uploads add nothing.
            val eventRawSize = batch.fold(0) { acc, event -> acc + event.data.size }
            benchmarkUploads.incrementBytesUploaded(featureName = featureName, eventRawSize = eventRawSize)
        }
        // An Invalid status is reported as RemovalReason.Invalid, and any other status is reported
        // by its code. The flag passed to removeBatch is the negation of shouldRetry.
        val removalReason = if (uploadStatus is UploadStatus.Invalid) {
            RemovalReason.Invalid
        } else {
            RemovalReason.StatusCode(uploadStatus.code)
        }
        storage.removeBatch(batchId, removalReason, !uploadStatus.shouldRetry)
        return uploadStatus
    }

    private fun hasNetworkConnection() = networkInfoProvider.getLatestNetworkInfo().connectivity !=
            NetworkInfo.Connectivity.NOT_CONNECTED

    private fun isSystemReadyForUpload(): Boolean {
        val systemInfo = systemInfoProvider.getLatestSystemInfo()
        // The battery level must be strictly above 10 unless the battery is full or charging, or
        // the device is on external power. Power-save mode blocks the upload in every case, so a
        // device at 50% in power-save mode returns false.
        return (systemInfo.batteryFullOrCharging || systemInfo.onExternalPowerSource || systemInfo.batteryLevel > 10) &&
                !systemInfo.powerSaveMode
    }

    private fun scheduleRun(delayMs: Long) {
        // Asks the executor to drop this runnable before it schedules the next run.
        threadPoolExecutor.remove(this)

        // The task name is featureName joined with a decoded suffix.
        ExecutorUtils.scheduleSafe(
            threadPoolExecutor,
            Strings2.concat(
                featureName,
                StringDecoder.decode("PVCxpe")
            ),
            delayMs,
            TimeUnit.MILLISECONDS,
            internalLogger,
            this
        )
    }

    // region Runnable

    @WorkerThread
    override fun run() {
        var lastStatus: UploadStatus? = null
        var totalUploads = 0
        // When offline or not ready, nothing is uploaded, and the strategy receives zero uploads
        // and a null code and throwable.
        if (hasNetworkConnection() && isSystemReadyForUpload()) {
            val context = contextProvider.getContext(ContextRequest.UPLOAD)
            var batchLimit = maxBatchesPerJob
            // The do-while makes at least one attempt even if maxBatchesPerJob is zero or less.
            // With a limit of 10 and only successes, exactly 10 batches go out. A non-success
            // status or a missing batch ends the loop early. Every non-null status counts toward
            // totalUploads, so success, success, failure gives a total of 3, with the failure as
            // lastStatus.
            do {
                benchmarkUploads.incrementUploadAttempts(featureName = featureName)
                lastStatus = uploadNextBatch(context)
                --batchLimit
                lastStatus?.let {
                    totalUploads++
                }
                // if the uploader can't take more batches just exit the loop
            } while (batchLimit > 0 && lastStatus is UploadStatus.Success)
        }
        val nextDelayMs = uploadSchedulerStrategy.getDelayMs(
            featureName,
            totalUploads,
            lastStatus?.code,
            lastStatus?.throwable
        )

        // Rescheduling happens on every path, so the task keeps looping until the executor stops
        // it.
        scheduleRun(nextDelayMs)
    }

    // endregion

    internal companion object {
        @JvmField
        val DEFAULT_BATCH_LIMIT: Int = 10
    }
}
