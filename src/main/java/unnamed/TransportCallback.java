/*
 * Forwards each value it receives, cast to Transport.Event, to the static Transport.onEvent
 * together with the Transport given at construction, and returns that call's result.
 */
package unnamed;

public class TransportCallback implements ActionHandler {
    public final Transport transport;

    public TransportCallback(Transport transport) {
        super();
        this.transport = transport;
    }

    @Override
    public Object invoke(Object value) {
        return Transport.onEvent(transport, (Transport.Event) value);
    }
}
