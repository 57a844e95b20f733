/*
 * Holds one ProviderFactory.Builder and, on each invoke, returns ProviderFactory.Builder.provide
 * applied to it.
 */
package unnamed;

public class ProviderInvoker implements NoArgFunction {
    public final ProviderFactory.Builder builder;

    public ProviderInvoker(ProviderFactory.Builder builder) {
        this.builder = builder;
    }

    @Override
    public Object invoke() {
        return ProviderFactory.Builder.provide(this.builder);
    }
}
