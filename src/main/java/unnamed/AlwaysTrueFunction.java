/*
 * An ActionHandler whose invoke ignores its argument and always returns Boolean.TRUE.
 */
package unnamed;

public final class AlwaysTrueFunction implements ActionHandler {
    public AlwaysTrueFunction() {}

    @Override
    public final Object invoke(Object o) {
        return Boolean.TRUE;
    }

    /**
     * The int argument is never read, so this builds the same object as the no-arg constructor.
     */
    public AlwaysTrueFunction(int ignored) {}
}
