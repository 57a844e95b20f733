package unnamed;

/**
 * Hands out one shared transition, created on first use; for {@link Response2#MEMORY_CACHE}
 * or when not enabled it returns no transition.
 *
 * @param <R> resource type
 */

public class CachedCallAdapter<R> implements TransitionProvider<R> {
    public final TransitionFactory.Settings factory;
    public TransitionFactory<R> cached;

    public CachedCallAdapter(TransitionFactory.Settings factory) {
        this.factory = factory;
    }

    @Override
    public Transition<R> build(Response2 from, boolean enabled) {
        if (from == Response2.MEMORY_CACHE || !enabled) {
            // The unchecked cast works because NoTransition is one shared instance for every
            // resource type.
            return (Transition<R>) NoTransition.INSTANCE;
        } else {
            // Created by the first call that gets past the check above, then reused for every
            // later call.
            if (cached == null) {
                cached = new TransitionFactory<>(factory);
            }
            return cached;
        }
    }
}
