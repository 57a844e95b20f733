/*
 * Binds an ActionHandler to one title option item; each invoke passes that stored item to the
 * handler and then returns Unit.INSTANCE.
 */
package unnamed;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem;

public final class TitleOptionInvoker implements Function0 {

	public final ActionHandler action;

	public final OptionItem.TypedOptionItem.TitleOptionItem item;

	public TitleOptionInvoker(ActionHandler ah, OptionItem.TypedOptionItem.TitleOptionItem toi) {
		this.action = ah;
		this.item = toi;
	}

	@Override
	public final Object invoke() {
		action.invoke(item);
		return Unit.INSTANCE;
	}

}
