/*
 * Adapts ActiveResultsPreview.onActionBridge to ActionHandler by casting the argument to
 * Handshake.RequestData; any other type throws ClassCastException.
 */
package unnamed;

public final class HandshakeMapper implements ActionHandler {

    public HandshakeMapper() {
    }

    @Override
    public final Object invoke(final Object handshakeData) {
        return ActiveResultsPreview.onActionBridge((Handshake.RequestData) handshakeData);
    }
}
