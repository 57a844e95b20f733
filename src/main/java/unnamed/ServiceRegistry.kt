/*
 * Finds vP1 and vZ0 implementations through ServiceLoader with each interface's own class loader,
 * scanning once per list and returning that same immutable list afterwards.
 */
package unnamed

import java.util.ServiceLoader

internal object ServiceRegistry {
    /**
     * The lazy delegate defers the scan until getFetchers is first called; later calls reuse the
     * result.
     */
    private val fetchers: List<vP1<*>> by lazy {
        ServiceLoader.load(vP1::class.java, vP1::class.java.classLoader)
            .iterator().asSequence().toList().toImmutableList()
    }

    internal fun getFetchers(): List<vP1<*>> = fetchers

    private val decoders: List<vZ0> by lazy {
        ServiceLoader.load(vZ0::class.java, vZ0::class.java.classLoader)
            .iterator().asSequence().toList().toImmutableList()
    }

    internal fun getDecoders(): List<vZ0> = decoders

    // Components are only found through ServiceLoader; registering them at runtime is not supported.
    internal fun addDecoder(decoder: vZ0) {
        throw UnsupportedOperationException()
    }

    internal fun addFetcher(fetcher: vP1<*>) {
        throw UnsupportedOperationException()
    }
}
