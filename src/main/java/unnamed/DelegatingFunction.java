/*
 * A Function that ignores its input and returns whatever delegate.convert() gives back, calling it
 * again on every apply.
 */
package unnamed;

import java.util.function.Function;

public final class DelegatingFunction implements Function {
    public final ResultConverter delegate;

    public DelegatingFunction(ResultConverter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object apply(Object event) {
        return delegate.convert();
    }
}
