/*
 * Passes a lookup entry to the chat feed destination's default implementation and returns whatever
 * it gives back.
 */
package unnamed;

import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination;

public final class ChatFeedDefaultAction implements ActionHandler {
    public ChatFeedDefaultAction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return ChatFeedDestination.DefaultImpls.a((LookupEntry) obj);
    }

    public ChatFeedDefaultAction(int i) {
    }
}
