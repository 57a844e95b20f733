/*
 * Builds a Provider from all factories, exposing a priority and an optional name, null by default.
 */
package unnamed

@ExtensionPoint
interface ProviderFactory {
    val priority: Int
    fun getName(): String? = null
    fun createProvider(allFactories: List<ProviderFactory>): Provider
}
