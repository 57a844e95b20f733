/*
 * Casts its argument to Releasable, calls release on it and returns Unit.INSTANCE; any other
 * argument type raises ClassCastException.
 */
package unnamed;

public final class ReleaseInvoker implements ActionHandler {
    public ReleaseInvoker() {
    }

    @Override
    public final Object invoke(Object obj) {
        ((Releasable) obj).release();
        return Unit.INSTANCE;
    }

    public ReleaseInvoker(int i) {
    }
}
