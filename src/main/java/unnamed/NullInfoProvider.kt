/*
 * A ProviderSource whose getProvider always returns null.
 */
package unnamed

internal class NullInfoProvider : ProviderSource {

    override fun getProvider(): InfoProvider? {
        return null
    }
}
