/*
 * Wraps another Function0: each invoke runs the delegate, discards its result and returns
 * Unit.INSTANCE instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitReturningInvoker implements Function0 {
    public final Function0 delegate;

    public UnitReturningInvoker(Function0 function) {
        this.delegate = function;
    }

    @Override
    public final Object invoke() {
        this.delegate.invoke();
        return Unit.INSTANCE;
    }
}
