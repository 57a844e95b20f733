/*
 * Adapts OptionItemLambda.checkOptionItem to a one-argument handler; a non-OptionItem argument
 * throws ClassCastException.
 */
package unnamed;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem;

public final class OptionItemMapper implements ActionHandler {
    public OptionItemMapper() {
    }

    @Override
    public final Object invoke(Object item) {
        return OptionItemLambda.checkOptionItem((OptionItem) item);
    }

    public OptionItemMapper(int unused) {
    }
}
