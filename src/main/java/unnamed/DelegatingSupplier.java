/*
 * Adapts a Provider2 to a no-argument function that yields the value from Provider2.Helper.provide
 * on each invoke.
 */
package unnamed;

public class DelegatingSupplier implements Function0 {
    public final Provider2 source;

    public DelegatingSupplier(Provider2 source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return Provider2.Helper.provide(source);
    }
}
