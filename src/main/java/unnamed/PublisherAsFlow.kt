package unnamed

import crypto.strings.StringDecoder
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Flow that subscribes to [publisher] on every collection and emits the elements it receives.
 */
private class PublisherAsFlow<T : Any>(
    private val publisher: org.reactivestreams.Publisher<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * Fused operators get a new flow for the same publisher with their own context, capacity and
     * overflow settings.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> =
        PublisherAsFlow(publisher, context, capacity, onBufferOverflow)

    override suspend fun collect(collector: FlowCollector<T>) {
        // Injecting context into subscriber
        val collectContext = coroutineContext
        val injectContext = collectContext + context

        // Only a context with a different dispatcher forces the produce() path. Otherwise the
        // publisher is subscribed inside the collecting coroutine.
        if (context[ContinuationInterceptor] != null &&
            context[ContinuationInterceptor] != collectContext[ContinuationInterceptor]
        ) {
            // We need to switch contexts -> use slow path via produce()
            collectSlowPath(collector)
            return
        }

        // We can use the singular coroutine fast-path with the original subscriber -> using current context
        collectImpl(injectContext, collector)
    }

    /**
     * Collects into the channel of the given producer [scope].
     */
    override suspend fun collectTo(scope: ChannelSender<T>) {
        collectImpl(scope.coroutineContext, SendingCollector(scope.sendChannel))
    }

    private suspend fun collectImpl(injectContext: CoroutineContext, collector: FlowCollector<T>) {
        val subscriber = SubscriptionReceiver<T>(capacity, onBufferOverflow, requestSize)
        SubscriptionFactory.create(publisher, injectContext).subscribe(subscriber)
        try {
            var consumed = 0L
            while (true) {
                val value = subscriber.receive() ?: break
                // Checks cancellation before each emit, because values may be buffered after the
                // collector was cancelled.
                coroutineContext.ensureActive()
                collector.emit(value)
                // Demand is renewed in batches. With requestSize 64, request() runs after every
                // 64th value. With Long.MAX_VALUE the counter never reaches it.
                if (++consumed == requestSize) {
                    consumed = 0L
                    subscriber.request()
                }
            }
        } finally {
            // Runs on completion, error and cancellation, so the upstream subscription is always
            // cancelled when collection ends.
            subscriber.cancel()
        }
    }

    private suspend fun collectSlowPath(collector: FlowCollector<T>) {
        coroutineScope {
            collector.emitAll(produceImpl(this + context))
        }
    }

    private val requestSize: Long
        get() {
            // DROP_OLDEST and DROP_LATEST never suspend, so everything is requested at once.
            return when (onBufferOverflow) {
                BufferOverflow.SUSPEND -> when (capacity) {
                    Channel.RENDEZVOUS -> 1L // need to request at least one anyway
                    Channel.UNLIMITED -> Long.MAX_VALUE // reactive streams way to say "give all"
                    Channel.BUFFERED -> Channel.CHANNEL_DEFAULT_CAPACITY.toLong()
                    else -> capacity.toLong().also { check(it >= 1) { StringDecoder.decode("PVCH97") } }
                }

                else -> Long.MAX_VALUE
            }
        }
}
