/*
 * Handler bound to a given Looper that passes each message it receives, on that looper's thread,
 * to MessengerIpcClient.handleIncomingMessage together with its owning client.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

public final class MessageHandler extends LooperHandler {

    public MessageHandler(MessengerIpcClient client, Looper looper) {
        super(looper);
        this.owner = client;
    }
    public final MessengerIpcClient owner;

    @Override
    public final void handleMessage(Message message) {
        MessengerIpcClient.handleIncomingMessage(owner, message);
    }
}
