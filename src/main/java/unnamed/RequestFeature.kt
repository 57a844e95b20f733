/*
 * Swaps its event writer between a no-op writer and a serializing writer as it is initialized and
 * disposed, with an atomic flag recording which state it is in. initialize must run before events
 * can reach the real writer. dispose restores the no-op writer and clears the flag.
 */
package unnamed

import android.content.Context
import obfuscation.crypto.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

internal class RequestFeature(
    private val sdkCore: SdkCore,
    override val requestFactory: RequestFactory) : Feature {

    val initialized = AtomicBoolean(false)

    override val contextProvider: StorageConfiguration = StorageConfiguration.DEFAULT

    var cache: EventWriter<Event> = NoOpEventWriter()

    override val name: String = StringDecoder.decode("PVCP4l")

    companion object {

        val IDENTIFIER = StringDecoder.decode("PVCP4X")

    }

    override fun dispose() {
        val emptyWriter: EventWriter<Event> = NoOpEventWriter()
        cache = emptyWriter
        initialized.set(false)
    }

    internal fun createWriter(logger: InternalLogger): EventWriter<Event> {
        return DefaultEventWriter(EventSerializer(), logger)
    }

    override fun initialize(context: Context) {
        val iLogger: InternalLogger = sdkCore.internalLogger

        // The writer is built from the core's logger on every call, so a repeated initialize
        // replaces the previous writer.
        cache = createWriter(iLogger)
        initialized.set(true)
    }
}
