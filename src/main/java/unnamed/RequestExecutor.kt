package unnamed

import java.io.IOException

/**
 * Provides the capability to fetch results of a [RequestOperation.Data] request.
 */
interface RequestExecutor {

    /**
     * Executes a [OperationRequest] object
     */
    fun <D : RequestOperation.Data> execute(request: OperationRequest<D>): ResponseFlow<OperationResponse<D>>

    /**
     * Disposes the executor and cleans up all resources.
     */
    @Throws(IOException::class)
    fun dispose()
}
