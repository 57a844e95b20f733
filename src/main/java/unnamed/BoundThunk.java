/*
 * Defers a lookup: each invoke asks the context's composer to resolve the stored key, so the
 * result follows the composer's state at call time.
 */
package unnamed;

public final class BoundThunk implements Function0 {
    public final ComposerCoroutineContext context;
    public final Object key;

    public BoundThunk(ComposerCoroutineContext context, Object key) {
        this.context = context;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        return context.composer.resolve(key);
    }
}
