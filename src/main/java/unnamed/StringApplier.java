/*
 * Action that stores its fixed text on the CheckedState passed to invoke, through
 * CheckedStateSetter, and returns Unit.
 */
package unnamed;

public final class StringApplier implements ActionHandler {
    public final String text;

    public StringApplier(String str) {
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        CheckedStateSetter.setValue((CheckedState) obj, this.text);
        return Unit.INSTANCE;
    }
}
