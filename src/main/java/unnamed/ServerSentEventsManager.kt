/*
 * Turns a stream of server-sent events into stored conversation state and published events. start
 * launches one coroutine that connects the events service and passes it readLastEvent so it can
 * get the last stored event id. Each event then goes to collector, which dispatches by event kind.
 * Entry events update the repositories and usually record the event id inside the same save or
 * status-update call. Status events are republished on this class's flow and on coreEventFlow, and
 * errors, including exceptions thrown while handling an event, become CoreEvent.Error. The scope
 * given to start is kept for later delivery acknowledgements.
 */
package unnamed

import android.annotation.SuppressLint
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.filterInvalid
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pO6qW1.n2Q3F1.xDj3n4
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger

/**
 * ioDispatcher runs the last-event-id read and every block launched by handleAsynchronously.
 */
internal class ServerSentEventsManager(
    private val authorizationService: AuthorizationService,
    private val conversationRestService: ConversationRestService,
    private val conversationRepository: ConversationRepository,
    private val conversationEntryRepository: ConversationEntryRepository,
    private val serverSentEventsService: ServerSentEventsService,
    private val coreEventFlow: com.salesforce.android.smi.core.internal.a,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : EventFlowBase<ServerSentEvent.StatusEvent>() {

    companion object {
        val LOG_TAG: String = xDj3n4.tt2kM4("PVCHIv")
        /**
         * With these defaults, streaming tokens with sequence numbers 10, 20, 30 and so on each
         * wait 500 ms before being handled, while tokens 0 and 5 do not wait.
         */
        const val DEFAULT_DELAY_MS: Long = 500
        const val DEFAULT_CADENCE: Int = 10

        /**
         * Unless a service is passed in, builds one from the configuration's serviceAPI and
         * organizationId. coreConfiguration is used for nothing else.
         */
        fun create(
            coreConfiguration: CoreConfiguration,
            authorizationService: AuthorizationService,
            restService: ConversationRestService,
            conversationRepository: ConversationRepository,
            conversationEntryRepository: ConversationEntryRepository,
            coreEventFlow: com.salesforce.android.smi.core.internal.a,
            serverSentEventsService: ServerSentEventsService = ServerSentEventsService(
                coreConfiguration.serviceAPI,
                coreConfiguration.organizationId,
                authorizationService
            ),
            ioDispatcher: CoroutineDispatcher = Dispatchers.IO
        ): ServerSentEventsManager {
            return ServerSentEventsManager(
                authorizationService,
                restService,
                conversationRepository,
                conversationEntryRepository,
                serverSentEventsService,
                coreEventFlow,
                ioDispatcher
            )
        }
    }

    private val logger = Logger.getLogger(LOG_TAG)
    /**
     * Set by start and never cleared. While it is null, handleMessage sends no delivery
     * acknowledgement.
     */
    private var scope: CoroutineScope? = null
    private var job: Job? = null

    @SuppressLint("VisibleForTests")
    fun stop(): Job? {
        job?.cancel(xDj3n4.tt2kM4("PVCHIC"))
        return job
    }

    private fun logEventType(serverSentEvent: ServerSentEvent) {
        val eventType = "${serverSentEvent::class.java.simpleName}"
        logger.log(Level.INFO, xDj3n4.tt2kM4("PVCHIh") + eventType)
    }

    @SuppressLint("VisibleForTests")
    fun start(scope: CoroutineScope): Job? {
        // A start call made while the job is still active changes nothing and returns the running
        // job. The new scope is ignored in that case.
        if (job == null || job?.isActive == false) {
            this.scope = scope
            job = scope.launch {
                // readLastEvent is handed over as a suspend provider, and the service decides when
                // to call it. Each emitted event is handled in order inside this one coroutine.
                serverSentEventsService.connect { readLastEvent() }.collect {
                    collector(it)
                }
            }
        }
        return job
    }

    private suspend fun runEntryTransaction(
        conversationId: UUID,
        isLocal: Boolean,
        id: String,
        transactionBlock: suspend () -> Unit
    ) {
        // Picks the local or remote read-status update according to whether the sender is local.
        // The event-id update in transactionBlock is passed through to the DAO call.
        when (isLocal) {
            true -> conversationRepository.conversationDao.updateLocalReadStatus(conversationId, id, transactionBlock)
            else -> conversationRepository.conversationDao.updateRemoteReadStatus(conversationId, id, transactionBlock)
        }
    }

    // Waits for [delay] ms whenever [index] is a positive multiple of [cadence].
    private suspend fun pauseAtCadence(index: Int, cadence: Int = DEFAULT_CADENCE, delay: Long = DEFAULT_DELAY_MS) {
        // Example: index 20 gives 20 % 10 == 0, so it pauses. Index 0 is excluded by the first
        // check, and index 15 does not pause.
        if (index > 0 && index % cadence == 0) {
            logger.log(Level.INFO, xDj3n4.tt2kM4("PVCH3F") + index + xDj3n4.tt2kM4("PVCH3V"))
            kotlinx.coroutines.delay(delay)
        }
    }

    private suspend fun collector(serverSentEvent: ServerSentEvent) {
        // Any Exception thrown while handling an event is reported as an ErrorEvent instead of
        // leaving the collect loop.
        try {
            when (serverSentEvent) {
                is ServerSentEvent.EntryEvent -> {
                    conversationEntryEventHandler(serverSentEvent)
                }
                is ServerSentEvent.ErrorEvent -> {
                    handleErrorEvent(serverSentEvent)
                }
                is ServerSentEvent.StatusEvent -> when (serverSentEvent) {
                    ServerSentEvent.StatusEvent.Connecting,
                    ServerSentEvent.StatusEvent.Connected,
                    ServerSentEvent.StatusEvent.Disconnected,
                    ServerSentEvent.StatusEvent.Stopped -> {
                        handleStatusEvent(serverSentEvent)
                    }
                }
                is ServerSentEvent.UnknownEvent -> {
                    logEventType(serverSentEvent)
                }
            }
        } catch (exception: Exception) {
            handleErrorEvent(ServerSentEvent.ErrorEvent(xDj3n4.tt2kM4("PVCH3Y"), exception))
        }
    }

    /**
     * Stopped is not published on this class's own flow, but like every status it still reaches
     * coreEventFlow.
     */
    private fun handleStatusEvent(serverSentEvent: ServerSentEvent.StatusEvent) {
        when (serverSentEvent) {
            ServerSentEvent.StatusEvent.Connecting,
            ServerSentEvent.StatusEvent.Connected,
            ServerSentEvent.StatusEvent.Disconnected -> {
                publish(serverSentEvent)
            }
            ServerSentEvent.StatusEvent.Stopped -> {}
        }

        coreEventFlow.publish(CoreEvent.Connection(serverSentEvent))
    }

    private suspend fun conversationEntryEventHandler(entryEvent: ServerSentEvent.EntryEvent) {
        val conversationEntry = entryEvent.conversationEntry
        val payload = conversationEntry.payload

        logger.log(Level.INFO, "${xDj3n4.tt2kM4("PVCH3O")}${conversationEntry.entryType}${xDj3n4.tt2kM4("PVCH3B")}$payload")
        // Every branch except the local-sender indicator return records entryEvent.id as the last
        // event id. Where the DAO or repository call takes a block, the id is recorded through
        // that call.
        when (payload) {
            is EntryPayload.AcknowledgeDeliveryPayload -> {
                coreEventFlow.publish(CoreEvent.ConversationEvent.Entry(conversationEntry))
                // Marks the entry named by the acknowledgement as Delivered. The acknowledgement
                // entry itself is published but not saved.
                conversationEntryRepository.entryDao.updateStatus(payload.acknowledgedConversationEntryIdentifier, ConversationEntryStatus.Delivered) {
                    authorizationService.updateLastEventId(entryEvent.id)
                }
            }
            is EntryPayload.AcknowledgeReadPayload -> {
                coreEventFlow.publish(CoreEvent.ConversationEvent.Entry(conversationEntry))
                runEntryTransaction(
                    conversationEntry.conversationId,
                    conversationEntry.sender.isLocal(),
                    payload.acknowledgedConversationEntryIdentifier
                ) {
                    authorizationService.updateLastEventId(entryEvent.id)
                }
            }
            is EntryPayload.MessagePayload -> {
                // Attachment saving runs concurrently on the IO dispatcher and is not awaited, so
                // the entry is published, saved and acknowledged without waiting for it.
                handleAsynchronously {
                    conversationEntryRepository.saveAttachments(conversationEntry as CoreConversationEntry)
                }
                emitAndSave(conversationEntry, entryEvent.id)
                handleMessage(conversationEntry)
            }
            is EntryPayload.ProgressIndicatorPayload,
            is EntryPayload.TypingIndicatorPayload,
            is EntryPayload.TypingStartedIndicatorPayload,
            is EntryPayload.TypingStoppedIndicatorPayload -> {
                // The id is recorded before the local-sender check, so indicators from the local
                // sender still advance the last event id. Indicators are never saved.
                authorizationService.updateLastEventId(entryEvent.id)
                if (conversationEntry.sender.isLocal()) {
                    return
                }
                coreEventFlow.publish(CoreEvent.ConversationEvent.Indicator(conversationEntry))
                // Remote indicators are announced twice: once through publish and once through
                // eventSink.post as an IndicatorUpdate.
                coreEventFlow.eventSink.post(CoreEvent.ConversationEvent.IndicatorUpdate(conversationEntry))
            }
            is EntryPayload.RoutingResultPayload,
            is EntryPayload.RoutingWorkResultPayload,
            is EntryPayload.UnknownEntryPayload -> {
                emitAndSave(conversationEntry, entryEvent.id)
            }
            is EntryPayload.StreamingTokenPayload -> {
                // The pause happens inline, so it holds up collection of later events. The save
                // itself is launched without waiting, so saves of consecutive tokens may overlap.
                pauseAtCadence(payload.streamingToken.sequenceNumber)
                handleAsynchronously {
                    emitAndSave(conversationEntry, entryEvent.id)
                }
            }
            is EntryPayload.ParticipantChangedPayload -> {
                // When filterInvalid returns null, nothing is published or saved, and only the
                // event id is recorded.
                if (payload.filterInvalid() != null) {
                    emitAndSave(conversationEntry, entryEvent.id)
                } else {
                    authorizationService.updateLastEventId(entryEvent.id)
                }
            }
        }
    }

    /**
     * Publishes before saving, so subscribers can see an entry before it is stored. The event id
     * is updated through saveEntry's block.
     */
    private suspend fun emitAndSave(conversationEntry: ConversationEntry, entryId: String) {
        coreEventFlow.publish(CoreEvent.ConversationEvent.Entry(conversationEntry))
        conversationEntryRepository.saveEntry(conversationEntry) {
            authorizationService.updateLastEventId(entryId)
        }
    }

    private fun handleErrorEvent(errorEvent: ServerSentEvent.ErrorEvent) {
        val message = errorEvent.message
        val cause = errorEvent.cause
        // The full stack trace of the cause goes into the log, or "null" when there is no cause.
        val causeMessage = cause?.stackTraceToString()

        logger.log(Level.WARNING, "${xDj3n4.tt2kM4("PVCH3k")}$message${xDj3n4.tt2kM4("PVCH3H")}$causeMessage")
        // With no cause, only the message is published. Otherwise the cause is wrapped in a new
        // Exception.
        when (cause) {
            null -> coreEventFlow.publish(CoreEvent.Error(message))
            else -> coreEventFlow.publish(CoreEvent.Error(message, Exception(cause)))
        }
    }

    // Launches [block] on the IO dispatcher in a new scope built from the caller's context.
    private suspend fun handleAsynchronously(block: suspend () -> Unit): Job {
        // The caller's context carries the collecting job, so the launched block becomes its
        // child. Calling stop therefore cancels work that is still pending, and the caller does
        // not wait for it.
        return CoroutineScope(currentCoroutineContext()).launch(ioDispatcher) {
            block()
        }
    }

    private fun handleMessage(conversationEntry: ConversationEntry) {
        // Only messages from a non-local sender are acknowledged. The request is launched on the
        // scope stored by start, and its result is not awaited.
        if (!conversationEntry.sender.isLocal()) {
            scope?.let {
                it.launch {
                    conversationRestService.acknowledgeDelivery(conversationEntry.conversationId, conversationEntry.identifier)
                }
            }
        }
    }

    private suspend fun readLastEvent(): String {
        return withContext(ioDispatcher) {
            // Uses the fallback constant when there is no authorization data or no lastEventId.
            val lastEventId = authorizationService.getAuthorization().data?.lastEventId ?: xDj3n4.tt2kM4("PVCHzp")
            logger.log(Level.INFO, xDj3n4.tt2kM4("PVCHz0") + lastEventId)
            lastEventId
        }
    }
}
