/*
 * Relays TravelerMessagesView calls to attached views and records each call as a command. Each
 * overriding method wraps its arguments in the matching nested command and passes it to
 * viewCommands.beforeApply. It returns when hasNotView() is true; otherwise it calls the same
 * method on every view, then passes the command to afterApply. Banner commands are tagged
 * OneExecutionStrategy, while the dismissal and message-list commands use AddToEndStrategy.
 */
package unnamed;

import mvp.viewstate.ViewCommandController;
import mvp.viewstate.ViewCommand;
import mvp.viewstate.strategy.OneExecutionStrategy;
import mvp.viewstate.strategy.AddToEndStrategy;

import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.traveler.TravelerMessagesResponse;

import util.text.StringDecoder;

public class TravelerMessagesPresenter extends ViewCommandController<TravelerMessagesView> implements TravelerMessagesView {
	/**
	 * Stores the int position as given; nothing here checks its range.
	 */
	public class DismissAdvisoryCommand extends ViewCommand<TravelerMessagesView> {
		public final int position;

		public DismissAdvisoryCommand(final int position) {
			super(StringDecoder.decode("PVCSMh"), AddToEndStrategy.class);
			this.position = position;
		}

		@Override
		public void apply(TravelerMessagesView view) {
			view.dismissAdvisory(position);
		}

	}

	/**
	 * Holds the MessageItem so showAdvisoryBanner can be replayed later.
	 */
	public class ShowAdvisoryBannerCommand extends ViewCommand<TravelerMessagesView> {
		public final MessageItem item;

		public ShowAdvisoryBannerCommand(final MessageItem item) {
			super(StringDecoder.decode("PVCVuh"), OneExecutionStrategy.class);
			this.item = item;
		}

		@Override
		public void apply(TravelerMessagesView view) {
			view.showAdvisoryBanner(item);
		}

	}

	/**
	 * Argument-free, so a replay just calls showBanner.
	 */
	public class ShowBannerCommand extends ViewCommand<TravelerMessagesView> {
		public ShowBannerCommand() {
			super(StringDecoder.decode("PVCEtz"), OneExecutionStrategy.class);
		}

		@Override
		public void apply(TravelerMessagesView view) {
			view.showBanner();
		}

	}

	/**
	 * Keeps the response object by reference for replay.
	 */
	public class ShowTravelerMessagesCommand extends ViewCommand<TravelerMessagesView> {
		public final TravelerMessagesResponse response;

		public ShowTravelerMessagesCommand(final TravelerMessagesResponse response) {
			super(StringDecoder.decode("PVCTrP"), AddToEndStrategy.class);
			this.response = response;
		}

		@Override
		public void apply(TravelerMessagesView view) {
			view.showTravelerMessages(response);
		}

	}

	public TravelerMessagesPresenter() {
	}

	@Override
	public void showAdvisoryBanner(final MessageItem item) {
		final ViewCommand<TravelerMessagesView> command = new ShowAdvisoryBannerCommand(item);
		// Recorded before the view check, so the command is kept even with no view attached.
		this.viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (final TravelerMessagesView view : views) {
			view.showAdvisoryBanner(item);
		}

		this.viewCommands.afterApply(command);
	}

	@Override
	public void dismissAdvisory(final int position) {
		final ViewCommand<TravelerMessagesView> command = new DismissAdvisoryCommand(position);
		this.viewCommands.beforeApply(command);

		// Without a view, afterApply is skipped for this dismissal.
		if (hasNotView()) {
			return;
		}

		for (final TravelerMessagesView view : views) {
			view.dismissAdvisory(position);
		}

		this.viewCommands.afterApply(command);
	}

	@Override
	public void showTravelerMessages(final TravelerMessagesResponse response) {
		final ViewCommand<TravelerMessagesView> command = new ShowTravelerMessagesCommand(response);
		this.viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (final TravelerMessagesView view : views) {
			view.showTravelerMessages(response);
		}

		this.viewCommands.afterApply(command);
	}

	@Override
	public void showBanner() {
		// The banner command is recorded, then each view shows the banner.
		final ViewCommand<TravelerMessagesView> command = new ShowBannerCommand();
		this.viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (final TravelerMessagesView view : views) {
			view.showBanner();
		}

		this.viewCommands.afterApply(command);
	}

	/**
	 * Ignores its argument; same result as the no-argument constructor.
	 */
	public TravelerMessagesPresenter(int i) {
	}

}
