package unnamed;

/**
 * Adapts a LazyValue2 to ValueFunction: each invoke passes the stored source to
 * LazyValue2.computeValue and returns the result.
 */
public class LazyValueProvider implements ValueFunction {
    public final LazyValue2 source;

    public LazyValueProvider(LazyValue2 source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return LazyValue2.computeValue(source);
    }
}
