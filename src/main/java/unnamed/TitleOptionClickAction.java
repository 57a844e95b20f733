/*
 * Binds a title option item to an action handler so the pair can be passed around as a no-argument
 * Function0. Invoking it forwards the item and returns Unit.INSTANCE, discarding the handler's
 * result.
 */
package unnamed;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem;

/** Hands the title option item to the action handler when invoked. */
public final class TitleOptionClickAction implements Function0 {
    public final ActionHandler handler;
    public final OptionItem.TypedOptionItem.TitleOptionItem item;

    public TitleOptionClickAction(ActionHandler actionHandler, OptionItem.TypedOptionItem.TitleOptionItem titleOptionItem) {
        this.handler = actionHandler;
        this.item = titleOptionItem;
    }

    @Override
    public final Object invoke() {
        this.handler.invoke(this.item);
        return Unit.INSTANCE;
    }
}
