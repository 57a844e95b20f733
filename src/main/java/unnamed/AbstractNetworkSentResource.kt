/*
 * Runs a send-then-save pipeline on an injected dispatcher and wraps the outcome in a Result.
 * execute switches to ioDispatcher and calls send, then save with the response, then finish with
 * the saved value, returning Success with finish's value. Any Exception along the way goes to
 * handleError, which subclasses may override and which by default logs a warning, and is then
 * returned as Result.Error instead of being rethrown.
 */
package unnamed

import com.salesforce.android.smi.common.api.Result
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import protection.crypto.StringDecoder

abstract class AbstractNetworkSentResource<ResultType: Any, ResponseType>
constructor (
        ioDispatcher: CoroutineDispatcher
) : NetworkSentResource<ResultType, ResponseType> {

    companion object {
        private val TAG = StringDecoder.decode("PVCOeB")
    }

    private val ioDispatcher: CoroutineDispatcher
    private val logger: Logger

    init {
        this.ioDispatcher = ioDispatcher
        logger = Logger.getLogger(TAG)
    }

    override suspend fun execute(): Result<ResultType> {
        return try {
            withContext(ioDispatcher) {
                Result.Success(sendAndSave())
            }
        } catch (e: Exception) {
            handleError(e)
            Result.Error(e)
        }
    }

    abstract override suspend fun send(): ResponseType

    abstract override suspend fun save(response: ResponseType): ResultType

    abstract override suspend fun finish(result: ResultType): ResultType

    protected open suspend fun handleError(exception: Exception) {
        logger.log(Level.WARNING,
                StringDecoder.decode("PVCOeH") + exception.message)
    }

    /**
     * The order is fixed because save needs send's response and finish takes save's result, so a
     * throw at any step skips the later ones.
     */
    private suspend fun sendAndSave(): ResultType {
        val response = send()
        val result = save(response)
        return finish(result)
    }
}
