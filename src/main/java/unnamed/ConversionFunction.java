/*
 * Adapts the static CheckedStateMapper.map call to the ActionHandler interface by casting each
 * argument to CheckedState.
 */
package unnamed;

public final class ConversionFunction implements ActionHandler {
    public ConversionFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return CheckedStateMapper.map((CheckedState) obj);
    }

    public ConversionFunction(int i) {}
}
