/*
 * Adapts ReactiveUtils.convert to ActionHandler: invoke casts its argument to MessagePayload and
 * returns the converted value.
 */
package unnamed;

public final class MessageConverter implements ActionHandler {
    public MessageConverter() {
    }

    @Override
    public final Object invoke(Object p1) {
        return ReactiveUtils.convert((MessagePayload) p1);
    }

    public MessageConverter(int i) {
    }
}
