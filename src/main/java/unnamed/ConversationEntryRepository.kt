/*
 * Reads and writes conversation entries by coordinating a REST service, a local entry store and a
 * file repository. Reads either fetch once through a network-bound resource, with the local cache
 * tried first, or stream rows from the store. Each stream is combined with the file repository's
 * file map, and each emitted entry gets its file assets filled from that map while background
 * caching is launched for each asset. Writes save an entry locally as dirty with its attachments
 * before sending it. A successful send yields a Sent copy, and a failed one records the error and
 * the Error status in the store.
 */
package unnamed

import androidx.paging.PagingData
import androidx.paging.map
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.common.api.map
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.webview.TemplatedWebView
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pO6qW1.n2Q3F1.xDj3n4

/**
 * The constructor is private, so instances come only from the companion's create.
 */
class ConversationEntryRepository private constructor(
    private val restService: ConversationRestService,
    private val fileRepository: FileRepository,
    private val conversationEntryStore: ConversationEntryStore,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * The same timestamp is passed to the REST call as offset and to the store as timestamp, so
     * both sides page from the same point.
     */
    suspend fun fetchConversationEntries(
        conversationId: UUID,
        limit: Int,
        timestamp: Long?,
        direction: SortDirection,
        forceRefresh: Boolean = false
    ): Result<List<ConversationEntry>> {
        return object : NetworkBoundResource<List<ConversationEntry>>(ioDispatcher) {
            override fun forceRefresh(): Boolean = forceRefresh

            override suspend fun sendRequest(): List<ConversationEntry> {
                // Error results are rethrown so the base resource handles them, Empty becomes an
                // empty list, and any other variant, such as Loading, is turned into an exception.
                return when (
                    val response =
                        restService.fetchConversationEntries(
                            conversationId = conversationId,
                            limit = limit,
                            offset = timestamp,
                            sortDirection = direction
                        )
                ) {
                    is Result.Success -> response.data
                    is Result.Error -> throw response.exception
                    is Result.Empty -> emptyList()
                    else -> throw Exception(xDj3n4.tt2kM4("PVCPol"))
                }
            }

            override suspend fun processResponse(response: List<ConversationEntry>): List<ConversationEntry> =
                response

            /**
             * The file map is read once as a snapshot, so files cached after this point are not
             * attached to these entries.
             */
            override suspend fun loadFromCache(): List<ConversationEntry> {
                val fileResults = fileRepository.fileResults.value
                val cachedEntries =
                    conversationEntryStore.getConversationEntries(
                        limit = limit,
                        conversationId = conversationId,
                        timestamp = timestamp,
                        direction = direction
                    )
                // The scope is built from the caller's coroutine context, so the caching jobs
                // launched per asset become children of the caller's job and are cancelled with
                // it.
                cachedEntries.forEach { entry ->
                    loadAttachments(CoroutineScope(currentCoroutineContext()), entry, fileResults)
                }
                return cachedEntries
            }

            /**
             * Fetching is chosen only when the cache has nothing: a null or empty list gives true,
             * and a cache of 3 entries gives false.
             */
            override fun shouldFetch(cachedResult: List<ConversationEntry>?): Boolean =
                cachedResult?.isEmpty() ?: true

            /**
             * Network entries are saved with isDirty false and without caching attachments; files
             * are attached later when the entries are read back.
             */
            override suspend fun saveProcessedResult(result: List<ConversationEntry>): List<ConversationEntry> {
                saveEntries(result, false)
                return result
            }
        }.execute()
    }

    fun getConversationEntriesFlow(
        conversationId: UUID,
        limit: Int,
        offset: Long?,
        sortDirection: SortDirection,
        forceRefresh: Boolean = false
    ): Flow<Result<List<ConversationEntry>>> {
        // Emits Loading, then the one-shot fetch result (success or error), then keeps emitting
        // from the store for as long as it is collected.
        return flow {
            // Taken from the collector's context, so caching launched from later emissions is
            // cancelled when collection stops.
            val scope = CoroutineScope(currentCoroutineContext())
            emit(Result.Loading)
            val fetchResponse =
                this@ConversationEntryRepository.fetchConversationEntries(
                    conversationId = conversationId,
                    limit = limit,
                    timestamp = offset,
                    direction = sortDirection,
                    forceRefresh = forceRefresh
                )
            emit(fetchResponse)

            val cachedEntries =
                conversationEntryStore.getConversationEntriesFlow(
                    limit = limit,
                    conversationId = conversationId,
                    timestamp = offset,
                    direction = sortDirection
                )
            val fileResultsFlow = fileRepository.fileResults

            // combine re-runs on every store or file-map change, and each run attaches files and
            // launches caching again for every entry in the list.
            emitAll(
                cachedEntries.combine(fileResultsFlow) { entries, validFiles ->
                    entries.map { conversationEntries ->
                        Result.Success(
                            conversationEntries.onEach { conversationEntry ->
                                loadAttachments(scope, conversationEntry, validFiles)
                            }
                        )
                    }
                }
            )
        }
    }

    /**
     * Unlike the flow above, there is no upfront fetch; the store receives the REST fetch function
     * as its fetch strategy.
     */
    fun getPagedConversationEntriesFlow(
        conversationId: UUID,
        limit: Int
    ): Flow<Result<PagingData<ConversationEntry>>> {
        // Emits Loading first, then keeps emitting paged results from the store combined with the
        // file map for as long as it is collected.
        return flow {
            val scope = CoroutineScope(currentCoroutineContext())
            emit(Result.Loading)

            val cachedEntries =
                conversationEntryStore.getPagedConversationEntriesFlow(
                    limit = limit,
                    conversationId = conversationId,
                    fetchStrategy = restService::fetchConversationEntries
                )
            val fileResultsFlow = fileRepository.fileResults

            emitAll(
                cachedEntries.combine(fileResultsFlow) { entries, validFiles ->
                    entries.map { entryPagingData ->
                        Result.Success(
                            entryPagingData.map { entry ->
                                loadAttachments(scope, entry, validFiles)
                                // The entry is returned unchanged because loadAttachments mutates
                                // its file assets in place; PagingData.map applies this per item
                                // as pages load.
                                entry
                            }
                        )
                    }
                }
            )
        }
    }

    fun loadAttachments(
        scope: CoroutineScope,
        conversationEntry: ConversationEntry,
        files: HashMap<String, Result<File>>
    ) {
        // The file is assigned synchronously from the map, which leaves null when the id is
        // absent. Caching is then launched for every asset, whether or not it was found, on the
        // I/O dispatcher in the given scope.
        conversationEntry.getFileAssets().forEach { fileAsset ->
            // Temporarily get the file if it exists
            fileAsset.file = files[fileAsset.id]?.data

            // Try to get the file async
            scope.launch(ioDispatcher) {
                fileRepository.cacheFile(fileAsset)
            }
        }
    }

    /*
     * Manipulate the messages called internally
     */

    suspend fun addConversationEntry(conversationEntry: ConversationEntry): Result<ConversationEntry> {
        // The entry is stored as dirty with its attachments cached before sending, so it exists
        // locally even if the send fails; an exception from saving is returned as Result.Error.
        return try {
            saveEntry(conversationEntry, isDirty = true, saveFiles = true)
            sendConversationEntry(conversationEntry)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    suspend fun resendConversationEntry(conversationEntry: ConversationEntry): Result<ConversationEntry> {
        return try {
            // The status goes back to Sending before the retry; if the send fails again, the
            // send's exception handling sets it to Error.
            conversationEntryStore.updateEntryStatus(conversationEntry.entryId, ConversationEntryStatus.Sending)
            sendConversationEntry(conversationEntry)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    suspend fun saveEntry(
        entry: ConversationEntry,
        isDirty: Boolean = true,
        saveFiles: Boolean = false,
        action: suspend () -> Unit = {}
    ): String {
        // Runs on the I/O dispatcher, and apply returns the string from the store's save.
        // Attachments are cached only after that save completes.
        return withContext(ioDispatcher) {
            conversationEntryStore.save(entry, isDirty, action).apply {
                if (saveFiles) saveAttachments(entry)
            }
        }
    }

    suspend fun saveEntries(
        conversationEntries: List<ConversationEntry>,
        isDirty: Boolean = true
    ) {
        // Entries are saved one by one, each in its own save call, so a failure partway leaves the
        // earlier ones saved.
        conversationEntries.forEach {
            saveEntry(it, isDirty, saveFiles = false)
        }
    }

    suspend fun updateEntryStatus(
        entryId: String,
        status: ConversationEntryStatus
    ): Int {
        return conversationEntryStore.updateEntryStatus(entryId, status)
    }

    suspend fun updateEntryStatusInTransaction(
        entryId: String,
        status: ConversationEntryStatus,
        transactionBlock: suspend () -> Unit
    ): Int {
        // The status change and the block are forwarded to the store together, which runs them as
        // one transaction.
        return conversationEntryStore.updateEntryStatusInTransaction(entryId, status, transactionBlock)
    }

    suspend fun saveAttachments(conversationEntry: ConversationEntry): List<Result<File>> {
        return withContext(ioDispatcher) {
            // Returns one file result per asset, in the order the assets are listed.
            fileRepository.cacheFiles(conversationEntry.getFileAssets())
        }
    }

    /*
     * Sending the message to the server
     */

    suspend fun sendConversationEntry(conversationEntry: ConversationEntry): Result<ConversationEntry> {
        return object : NetworkResource<ConversationEntry>(ioDispatcher) {
            override suspend fun sendRequest(): ConversationEntry {
                val payload = conversationEntry.payload
                // Only message payloads are sent; any other payload falls through to the exception
                // below, whose text includes the expected class.
                if (payload is EntryPayload.MessagePayload) {
                    // Just in case files aren't here yet download them again
                    // We only want to download if there are attachments
                    val staticContent = payload.abstractMessage.content
                    // Only attachment messages are checked here: a missing file is cached and
                    // awaited before sending, while a file already set is kept. Rich link and
                    // carousel images are not loaded at this point.
                    if (staticContent is StaticContentFormat.AttachmentsFormat) {
                        conversationEntry.getFileAssets().forEach { fileAsset ->
                            fileAsset.file = fileAsset.file ?: fileRepository.cacheFile(fileAsset).data
                        }
                    }

                    // Success returns the server's entry, Error is rethrown, and any other variant
                    // becomes an exception, so execute sees the same outcomes as in the fetch.
                    return when (
                        val result =
                            restService.sendConversationEntry(conversationEntry)
                    ) {
                        is Result.Success -> result.data
                        is Result.Error -> throw result.exception
                        else -> throw Exception(xDj3n4.tt2kM4("PVCBIq"))
                    }
                }
                throw Exception(xDj3n4.tt2kM4("PVCBIa") + EntryPayload.MessagePayload::class.java)
            }

            /**
             * The server response is wrapped as a core entry copy marked Sent; saveProcessedResult
             * returns it unchanged, so nothing is written to the store on success here.
             */
            override suspend fun processResponse(response: ConversationEntry): ConversationEntry =
                CoreConversationEntry(response).copy(status = ConversationEntryStatus.Sent)

            override suspend fun saveProcessedResult(result: ConversationEntry): ConversationEntry = result

            override suspend fun handleException(e: Exception) {
                // Base handling runs first. A NetworkError also stores its message and code, and
                // every exception that reaches here sets the entry's status to Error.
                super.handleException(e)
                if (e is NetworkError) {
                    conversationEntryStore.updateEntryError(conversationEntry.entryId, e.message, e.code)
                }
                conversationEntryStore.updateEntryStatus(
                    conversationEntry.entryId,
                    ConversationEntryStatus.Error
                )
            }
        }.execute()
    }

    /*
     * Helpers
     */

    // Reads and replaces the store's templated web view transform
    var templatedWebViewTransformer: TemplatedWebViewTransformer
        get() = object : TemplatedWebViewTransformer {
            // Each read builds a new wrapper that delegates to the store's current transform
            // function, so it never returns the object that was last assigned.
            override suspend fun transform(view: TemplatedWebView): TemplatedWebView =
                conversationEntryStore.templatedWebViewTransform(view)
        }
        set(value) {
            // Stores a bound reference to the given transformer's transform, so later store
            // transforms call that transformer.
            conversationEntryStore.templatedWebViewTransform = value::transform
        }

    // Collects the file assets carried by a message's attachments, rich link image or carousel
    private fun ConversationEntry.getFileAssets(): List<FileAsset> {
        // A payload that is not a Message gives a null format and so an empty list. For example, a
        // rich link with an image yields one asset and a rich link without one yields none.
        val message = payload as? Message
        return when (val format = message?.content) {
            is StaticContentFormat.AttachmentsFormat -> format.attachments
            is StaticContentFormat.RichLinkFormat -> {
                val image = format.image
                if (image != null) listOf(image) else emptyList()
            }
            is ChoicesFormat.CarouselFormat -> format.images
            else -> emptyList()
        }
    }

    fun isAscending(sort: SortDirection): Boolean {
        // The when is exhaustive over both directions, so adding a new direction makes this fail
        // to compile until it is handled.
        return when (sort) {
            SortDirection.Ascending -> true
            SortDirection.Descending -> false
        }
    }

    companion object {
        /**
         * Computed once when the companion is initialised and returned by getTag.
         */
        private val tag = xDj3n4.tt2kM4("PVCAhk")

        fun create(
            restService: ConversationRestService,
            fileRepository: FileRepository,
            conversationEntryStore: ConversationEntryStore,
            ioDispatcher: CoroutineDispatcher = Dispatchers.IO
        ): ConversationEntryRepository {
            // The I/O dispatcher defaults to Dispatchers.IO; passing another one changes where
            // saves, attachment caching and network resources run.
            return ConversationEntryRepository(
                restService = restService,
                fileRepository = fileRepository,
                conversationEntryStore = conversationEntryStore,
                ioDispatcher = ioDispatcher
            )
        }

        fun getTag() = this.tag
    }
}
