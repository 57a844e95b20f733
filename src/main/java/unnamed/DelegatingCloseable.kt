/*
 * Adapts a ResourceHandle to AutoCloseableResource by forwarding close to it.
 */
package unnamed

internal class DelegatingCloseable(
    val delegate: ResourceHandle
) : AutoCloseableResource {
    override fun close() {
        delegate.close()
    }
}
