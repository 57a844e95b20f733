/*
 * Declares the batch operations a consumer offers: reading context, building an uploader, removing
 * batches and flushing.
 */
package unnamed

internal interface BatchConsumer {

    fun getBatchContext(): BatchContext?
    fun createUploader(datadogContext: SessionScope): ((BatchWriter) -> Unit) -> Unit
    fun removeBatch(batchId: BatchId, removalReason: RemovalReason, deleteBatch: Boolean)
    fun flush()
}
