/*
 * Calls Initializer.initialize on every invocation and then returns Boolean.TRUE.
 */
package unnamed;

public final class InitializeThenTrue implements Function0 {
    public InitializeThenTrue() {
    }

    @Override
    public final Object invoke() {
        Initializer.initialize();
        return Boolean.TRUE;
    }

    public InitializeThenTrue(int i) {
    }
}
