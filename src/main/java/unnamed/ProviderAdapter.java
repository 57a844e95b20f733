/*
 * Invokable that, on each invoke, asks the held provider's source to produce a value and returns
 * it.
 */
package unnamed;

public final class ProviderAdapter implements Invokable
{
    public final ProviderHolder provider;
    
    public ProviderAdapter(final ProviderHolder provider) {
        this.provider = provider;
    }
    
    @Override
    public final Object invoke() {
        return this.provider.source.produce();
    }
}
