/*
 * Deferred supplier holding a ProviderHolder.Provider; every invoke passes it to Provider.resolve
 * and returns the result.
 */
package unnamed;

public class LazyProvider implements hd2 {
    public final ProviderHolder.Provider provider;

    public LazyProvider(ProviderHolder.Provider provider) {
        this.provider = provider;
    }

    @Override // unnamed.hd2
    public Object invoke() {
        return ProviderHolder.Provider.resolve(this.provider);
    }
}
