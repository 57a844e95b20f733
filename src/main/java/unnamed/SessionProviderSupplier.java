/*
 * Zero-argument function that wraps the held SessionProvider in a new SessionProvider.Entry on
 * every call.
 */
package unnamed;

public class SessionProviderSupplier
implements Function0 {
    public final SessionProvider provider;

    public SessionProviderSupplier(SessionProvider provider) {
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        return new SessionProvider.Entry<>(this.provider);
    }
}
