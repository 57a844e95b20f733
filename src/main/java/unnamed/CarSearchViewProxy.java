/*
 * Stands between a presenter and its car search views, passing each call to every attached view
 * and recording it as a command. Each interface method wraps its arguments in the matching inner
 * ViewCommand and passes it to viewCommands.beforeApply. It then returns early when hasNotView
 * reports no view; otherwise it calls the same method on each entry of views and finishes with
 * viewCommands.afterApply. Every command is built with a tag from StringDecoder and one of three
 * strategy classes, which viewCommands uses to decide how the command is kept. Each command's
 * apply method repeats the original call on whichever view it is given.
 */
package unnamed;

import com.dravavo.app.car.model.request.CarSearchRequest;

import java.util.Iterator;

import mvp.viewstate.strategy.SingleStateStrategy;
import mvp.viewstate.strategy.AddToEndStrategy;
import mvp.viewstate.strategy.OneExecutionStrategy;
import mvp.viewstate.ViewCommand;
import mvp.viewstate.BaseViewProxy;

import app.car.presenters.CarSearchOptions;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import util.text.StringDecoder;

/**
 * Implements CarSearchView itself, so a presenter can call it exactly as it would a real view; the
 * views collection and viewCommands it uses come from BaseViewProxy.
 */
public class CarSearchViewProxy extends BaseViewProxy<CarSearchView> implements CarSearchView {
	/**
	 * Sets up nothing of its own; all state lives in BaseViewProxy.
	 */
	public CarSearchViewProxy() {}

	@Override
	public void showError(String error) {
		// The command is built before the view check, so the error text is captured even when no
		// view is attached; a null error is stored as given.
		unnamed.CarSearchViewProxy.ShowErrorCommand command = new unnamed.CarSearchViewProxy.ShowErrorCommand(error);
		// beforeApply runs ahead of hasNotView, so viewCommands sees every call, including those
		// made while no view is attached; moving it below the early return would lose them.
		viewCommands.beforeApply(command);

		// Returning here skips afterApply, so afterApply is reached only for calls that were
		// delivered to views.
		if (hasNotView()) {
			return;
		}

		// views is walked with a raw Iterator, so each element is cast to CarSearchView; any other
		// element type would throw ClassCastException inside the loop.
		Iterator it = views.iterator();

		while (it.hasNext()) {
			((CarSearchView) it.next()).showError(error);
		}

		// Runs after every view has handled the call; if one view throws, the loop stops and this
		// step is skipped.
		viewCommands.afterApply(command);
	}

	@Override
	public void showProgress() {
		// The progress command carries no arguments, only its tag and AddToEndStrategy, the same
		// strategy hideProgress uses.
		unnamed.CarSearchViewProxy.ShowProgressCommand command = new unnamed.CarSearchViewProxy.ShowProgressCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		Iterator it = views.iterator();

		while (it.hasNext()) {
			((CarSearchView) it.next()).showProgress();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showContent() {
		// showContent records an argument-free command with AddToEndStrategy, like showEmptyState
		// and showProgress.
		unnamed.CarSearchViewProxy.ShowContentCommand command = new unnamed.CarSearchViewProxy.ShowContentCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		Iterator it = views.iterator();

		while (it.hasNext()) {
			((CarSearchView) it.next()).showContent();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showMessage(String message) {
		// The command holds the same message reference that is passed to each view below.
		unnamed.CarSearchViewProxy.ShowMessageCommand command = new unnamed.CarSearchViewProxy.ShowMessageCommand(message);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		Iterator it = views.iterator();

		while (it.hasNext()) {
			((CarSearchView) it.next()).showMessage(message);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void hideSearchForm() {
		// Hiding the search form is recorded with AddToEndStrategy, while enableSearch and
		// disableSearch use SingleStateStrategy.
		unnamed.CarSearchViewProxy.HideSearchFormCommand command = new unnamed.CarSearchViewProxy.HideSearchFormCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		Iterator it = views.iterator();

		while (it.hasNext()) {
			((CarSearchView) it.next()).hideSearchForm();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void setLoading(boolean isLoading) {
		// The flag is captured by SetLoadingCommand under SingleStateStrategy, unlike showProgress
		// and hideProgress, which use AddToEndStrategy.
		unnamed.CarSearchViewProxy.SetLoadingCommand command = new unnamed.CarSearchViewProxy.SetLoadingCommand(isLoading);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		Iterator it = views.iterator();

		while (it.hasNext()) {
			((CarSearchView) it.next()).setLoading(isLoading);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void clearResults() {
		// Clearing results is recorded with OneExecutionStrategy, whereas showSearchResults uses
		// SingleStateStrategy, so viewCommands is handed different strategies for the two.
		unnamed.CarSearchViewProxy.ClearResultsCommand command = new unnamed.CarSearchViewProxy.ClearResultsCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		Iterator it = views.iterator();

		while (it.hasNext()) {
			((CarSearchView) it.next()).clearResults();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void setPickupTime(LocalTime time) {
		// A null time is neither checked nor replaced; it is recorded and passed to each view
		// unchanged.
		unnamed.CarSearchViewProxy.SetPickupTimeCommand command = new unnamed.CarSearchViewProxy.SetPickupTimeCommand(time);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		Iterator it = views.iterator();

		while (it.hasNext()) {
			((CarSearchView) it.next()).setPickupTime(time);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void disableSearch() {
		// disableSearch and enableSearch use distinct command classes that both carry
		// SingleStateStrategy; this proxy keeps no shared on/off flag.
		unnamed.CarSearchViewProxy.DisableSearchCommand command = new unnamed.CarSearchViewProxy.DisableSearchCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		Iterator it = views.iterator();

		while (it.hasNext()) {
			((CarSearchView) it.next()).disableSearch();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showDestination(String destination) {
		// The destination string is stored in ShowDestinationCommand exactly as passed, the same
		// way showOrigin stores its string.
		unnamed.CarSearchViewProxy.ShowDestinationCommand command = new unnamed.CarSearchViewProxy.ShowDestinationCommand(destination);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		Iterator it = views.iterator();

		while (it.hasNext()) {
			((CarSearchView) it.next()).showDestination(destination);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void enableSearch() {
		// Records EnableSearchCommand, a class separate from DisableSearchCommand, before reaching
		// any view.
		unnamed.CarSearchViewProxy.EnableSearchCommand command = new unnamed.CarSearchViewProxy.EnableSearchCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		Iterator it = views.iterator();

		while (it.hasNext()) {
			((CarSearchView) it.next()).enableSearch();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void setDateRange(LocalDate pickupDate, LocalDate returnDate) {
		// Both dates travel in one command, so they are recorded as a pair; nothing here checks
		// that returnDate is after pickupDate or that either is non-null.
		unnamed.CarSearchViewProxy.SetDateRangeCommand command = new unnamed.CarSearchViewProxy.SetDateRangeCommand(pickupDate, returnDate);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		Iterator it = views.iterator();

		while (it.hasNext()) {
			((CarSearchView) it.next()).setDateRange(pickupDate, returnDate);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showFilters() {
		// ShowFiltersCommand, like HideFiltersCommand and ShowSortOptionsCommand, is built with
		// OneExecutionStrategy rather than the strategies used for state setters.
		unnamed.CarSearchViewProxy.ShowFiltersCommand command = new unnamed.CarSearchViewProxy.ShowFiltersCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		Iterator it = views.iterator();

		while (it.hasNext()) {
			((CarSearchView) it.next()).showFilters();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showOrigin(String origin) {
		// origin is held by the command and passed to each view without change.
		unnamed.CarSearchViewProxy.ShowOriginCommand command = new unnamed.CarSearchViewProxy.ShowOriginCommand(origin);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		Iterator it = views.iterator();

		while (it.hasNext()) {
			((CarSearchView) it.next()).showOrigin(origin);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void setSearchOptions(CarSearchOptions options) {
		// The options object is kept by reference in the command, so later changes to that object
		// would also be seen when the command is applied again.
		unnamed.CarSearchViewProxy.SetSearchOptionsCommand command = new unnamed.CarSearchViewProxy.SetSearchOptionsCommand(options);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		Iterator it = views.iterator();

		while (it.hasNext()) {
			((CarSearchView) it.next()).setSearchOptions(options);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void hideFilters() {
		unnamed.CarSearchViewProxy.HideFiltersCommand command = new unnamed.CarSearchViewProxy.HideFiltersCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		Iterator it = views.iterator();

		while (it.hasNext()) {
			((CarSearchView) it.next()).hideFilters();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showNotice(String notice) {
		// Notices use OneExecutionStrategy, while showMessage and showError use AddToEndStrategy,
		// although all three carry one string.
		unnamed.CarSearchViewProxy.ShowNoticeCommand command = new unnamed.CarSearchViewProxy.ShowNoticeCommand(notice);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		Iterator it = views.iterator();

		while (it.hasNext()) {
			((CarSearchView) it.next()).showNotice(notice);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showHeaderAndSubtitle(String header, String subtitle) {
		// The interface method is showHeaderAndSubtitle, but its command class is
		// ShowHeaderCommand; both strings go into it together.
		unnamed.CarSearchViewProxy.ShowHeaderCommand command = new unnamed.CarSearchViewProxy.ShowHeaderCommand(header, subtitle);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		Iterator it = views.iterator();

		while (it.hasNext()) {
			((CarSearchView) it.next()).showHeaderAndSubtitle(header, subtitle);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void setReturnTime(LocalTime time) {
		// Like setPickupTime, this records a separate SingleStateStrategy command with its own
		// tag, so pickup and return times are recorded independently.
		unnamed.CarSearchViewProxy.SetReturnTimeCommand command = new unnamed.CarSearchViewProxy.SetReturnTimeCommand(time);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		Iterator it = views.iterator();

		while (it.hasNext()) {
			((CarSearchView) it.next()).setReturnTime(time);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void hideProgress() {
		unnamed.CarSearchViewProxy.HideProgressCommand command = new unnamed.CarSearchViewProxy.HideProgressCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		Iterator it = views.iterator();

		while (it.hasNext()) {
			((CarSearchView) it.next()).hideProgress();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showTitle(String title) {
		// Title changes use AddToEndStrategy, as set in ShowTitleCommand, and the string is passed
		// unchanged.
		unnamed.CarSearchViewProxy.ShowTitleCommand command = new unnamed.CarSearchViewProxy.ShowTitleCommand(title);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		Iterator it = views.iterator();

		while (it.hasNext()) {
			((CarSearchView) it.next()).showTitle(title);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void hideError() {
		// hideError records its own argument-free command; this method does not touch any
		// ShowErrorCommand recorded earlier.
		unnamed.CarSearchViewProxy.HideErrorCommand command = new unnamed.CarSearchViewProxy.HideErrorCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		Iterator it = views.iterator();

		while (it.hasNext()) {
			((CarSearchView) it.next()).hideError();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showSortOptions() {
		unnamed.CarSearchViewProxy.ShowSortOptionsCommand command = new unnamed.CarSearchViewProxy.ShowSortOptionsCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		Iterator it = views.iterator();

		while (it.hasNext()) {
			((CarSearchView) it.next()).showSortOptions();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showSearchResults(CarSearchRequest request, String pickupLocation, String returnLocation, LocalDate pickupDate, LocalDate returnDate) {
		// All five arguments are held by reference in one command, so a later apply hands views
		// the same request, locations and dates as this call.
		unnamed.CarSearchViewProxy.ShowSearchResultsCommand command = new unnamed.CarSearchViewProxy.ShowSearchResultsCommand(request, pickupLocation, returnLocation, pickupDate, returnDate);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		Iterator it = views.iterator();

		while (it.hasNext()) {
			((CarSearchView) it.next()).showSearchResults(request, pickupLocation, returnLocation, pickupDate, returnDate);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showEmptyState() {
		// Builds a fresh ShowEmptyStateCommand on each call; nothing in the proxy reuses command
		// instances.
		unnamed.CarSearchViewProxy.ShowEmptyStateCommand command = new unnamed.CarSearchViewProxy.ShowEmptyStateCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		Iterator it = views.iterator();

		while (it.hasNext()) {
			((CarSearchView) it.next()).showEmptyState();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * The int is never read; this constructor behaves like the no-argument one.
	 */
	public CarSearchViewProxy(int ignored) {}

	/**
	 * Inner, non-static class, so each command holds a reference to the proxy that made it;
	 * message is fixed at construction.
	 */
	public class ShowMessageCommand extends ViewCommand<CarSearchView> {
		public final String message;

		public ShowMessageCommand(String message) {
			// The tag is decoded from a string on each construction; AddToEndStrategy is the class
			// viewCommands receives for deciding how to keep this command.
			super(StringDecoder.decode("PVCYsA"), AddToEndStrategy.class);
			this.message = message;
		}

		/**
		 * Calls showMessage directly on the given view with the stored text; it does no recording
		 * of its own.
		 */
		@Override
		public void apply(CarSearchView mvpView) {
			mvpView.showMessage(this.message);
		}
	}

	public class ShowTitleCommand extends ViewCommand<CarSearchView> {
		public final String title;

		public ShowTitleCommand(String title) {
			super(StringDecoder.decode("PVC9xU"), AddToEndStrategy.class);
			this.title = title;
		}

		@Override
		public void apply(CarSearchView mvpView) {
			mvpView.showTitle(this.title);
		}
	}

	/**
	 * Holds both header and subtitle so that apply can reproduce showHeaderAndSubtitle with the
	 * original pair.
	 */
	public class ShowHeaderCommand extends ViewCommand<CarSearchView> {
		public final String header;
		public final String subtitle;

		public ShowHeaderCommand(String header, String subtitle) {
			super(StringDecoder.decode("PVCR2O"), AddToEndStrategy.class);
			this.header = header;
			this.subtitle = subtitle;
		}

		@Override
		public void apply(CarSearchView mvpView) {
			mvpView.showHeaderAndSubtitle(this.header, this.subtitle);
		}
	}

	public class ShowOriginCommand extends ViewCommand<CarSearchView> {
		public final String origin;

		public ShowOriginCommand(String origin) {
			super(StringDecoder.decode("PVCO4X"), AddToEndStrategy.class);
			this.origin = origin;
		}

		@Override
		public void apply(CarSearchView mvpView) {
			mvpView.showOrigin(this.origin);
		}
	}

	public class ShowDestinationCommand extends ViewCommand<CarSearchView> {
		public final String destination;

		public ShowDestinationCommand(String destination) {
			super(StringDecoder.decode("PVCuvT"), AddToEndStrategy.class);
			this.destination = destination;
		}

		@Override
		public void apply(CarSearchView mvpView) {
			mvpView.showDestination(this.destination);
		}
	}

	/**
	 * Argument-free command whose apply only calls hideProgress; it carries nothing beyond its tag
	 * and strategy.
	 */
	public class HideProgressCommand extends ViewCommand<CarSearchView> {
		public HideProgressCommand() {
			super(StringDecoder.decode("PVCOii"), AddToEndStrategy.class);
		}

		@Override
		public void apply(CarSearchView mvpView) {
			mvpView.hideProgress();
		}
	}

	public class HideErrorCommand extends ViewCommand<CarSearchView> {
		public HideErrorCommand() {
			super(StringDecoder.decode("PVCHS8"), AddToEndStrategy.class);
		}

		@Override
		public void apply(CarSearchView mvpView) {
			mvpView.hideError();
		}
	}

	public class HideSearchFormCommand extends ViewCommand<CarSearchView> {
		public HideSearchFormCommand() {
			super(StringDecoder.decode("PVC2Ro"), AddToEndStrategy.class);
		}

		@Override
		public void apply(CarSearchView mvpView) {
			mvpView.hideSearchForm();
		}
	}

	public class ShowProgressCommand extends ViewCommand<CarSearchView> {
		public ShowProgressCommand() {
			super(StringDecoder.decode("PVCOgN"), AddToEndStrategy.class);
		}

		@Override
		public void apply(CarSearchView mvpView) {
			mvpView.showProgress();
		}
	}

	/**
	 * Stores the error text, which may be null since the constructor does not check it.
	 */
	public class ShowErrorCommand extends ViewCommand<CarSearchView> {
		public final String error;

		public ShowErrorCommand(String error) {
			super(StringDecoder.decode("PVCVkX"), AddToEndStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(CarSearchView mvpView) {
			mvpView.showError(this.error);
		}
	}

	public class ShowEmptyStateCommand extends ViewCommand<CarSearchView> {
		public ShowEmptyStateCommand() {
			super(StringDecoder.decode("PVCY4q"), AddToEndStrategy.class);
		}

		@Override
		public void apply(CarSearchView mvpView) {
			mvpView.showEmptyState();
		}
	}

	public class ShowContentCommand extends ViewCommand<CarSearchView> {
		public ShowContentCommand() {
			super(StringDecoder.decode("PVCUBH"), AddToEndStrategy.class);
		}

		@Override
		public void apply(CarSearchView mvpView) {
			mvpView.showContent();
		}
	}

	/**
	 * SingleStateStrategy is used here, as for every command from this class down to
	 * SetDateRangeCommand.
	 */
	public class SetReturnTimeCommand extends ViewCommand<CarSearchView> {
		public final LocalTime time;

		public SetReturnTimeCommand(LocalTime time) {
			super(StringDecoder.decode("PVC9vu"), SingleStateStrategy.class);
			this.time = time;
		}

		@Override
		public void apply(CarSearchView mvpView) {
			mvpView.setReturnTime(this.time);
		}
	}

	/**
	 * Same shape as SetReturnTimeCommand, but apply calls setPickupTime.
	 */
	public class SetPickupTimeCommand extends ViewCommand<CarSearchView> {
		public final LocalTime time;

		public SetPickupTimeCommand(LocalTime time) {
			super(StringDecoder.decode("PVCYvt"), SingleStateStrategy.class);
			this.time = time;
		}

		@Override
		public void apply(CarSearchView mvpView) {
			mvpView.setPickupTime(this.time);
		}
	}

	/**
	 * Carries the full search context, five values, so apply can call showSearchResults with the
	 * same arguments in the same order.
	 */
	public class ShowSearchResultsCommand extends ViewCommand<CarSearchView> {
		public final CarSearchRequest request;
		public final String pickupLocation;
		public final String returnLocation;
		public final LocalDate pickupDate;
		public final LocalDate returnDate;

		public ShowSearchResultsCommand(CarSearchRequest request, String pickupLocation, String returnLocation, LocalDate pickupDate, LocalDate returnDate) {
			// The tag comes from StringDecoder like the others; the strategy is
			// SingleStateStrategy.
			super(StringDecoder.decode("PVC59"), SingleStateStrategy.class);
			this.request = request;
			this.pickupLocation = pickupLocation;
			this.returnLocation = returnLocation;
			this.pickupDate = pickupDate;
			this.returnDate = returnDate;
		}

		@Override
		public void apply(CarSearchView mvpView) {
			mvpView.showSearchResults(this.request, this.pickupLocation, this.returnLocation, this.pickupDate, this.returnDate);
		}
	}

	public class EnableSearchCommand extends ViewCommand<CarSearchView> {
		public EnableSearchCommand() {
			super(StringDecoder.decode("PVCVm8"), SingleStateStrategy.class);
		}

		@Override
		public void apply(CarSearchView mvpView) {
			mvpView.enableSearch();
		}
	}

	public class DisableSearchCommand extends ViewCommand<CarSearchView> {
		public DisableSearchCommand() {
			super(StringDecoder.decode("PVC3mq"), SingleStateStrategy.class);
		}

		@Override
		public void apply(CarSearchView mvpView) {
			mvpView.disableSearch();
		}
	}

	/**
	 * The field is a primitive boolean, so the recorded state cannot be null, unlike the
	 * object-valued commands.
	 */
	public class SetLoadingCommand extends ViewCommand<CarSearchView> {
		public final boolean isLoading;

		public SetLoadingCommand(boolean isLoading) {
			super(StringDecoder.decode("PVCH56"), SingleStateStrategy.class);
			this.isLoading = isLoading;
		}

		@Override
		public void apply(CarSearchView mvpView) {
			mvpView.setLoading(this.isLoading);
		}
	}

	public class SetSearchOptionsCommand extends ViewCommand<CarSearchView> {
		public final CarSearchOptions options;

		public SetSearchOptionsCommand(CarSearchOptions options) {
			super(StringDecoder.decode("PVCHcH"), SingleStateStrategy.class);
			this.options = options;
		}

		@Override
		public void apply(CarSearchView mvpView) {
			mvpView.setSearchOptions(this.options);
		}
	}

	/**
	 * Keeps pickupDate and returnDate in the order given; apply passes them back in that same
	 * order.
	 */
	public class SetDateRangeCommand extends ViewCommand<CarSearchView> {
		public final LocalDate pickupDate;
		public final LocalDate returnDate;

		public SetDateRangeCommand(LocalDate pickupDate, LocalDate returnDate) {
			super(StringDecoder.decode("PVCBG3"), SingleStateStrategy.class);
			this.pickupDate = pickupDate;
			this.returnDate = returnDate;
		}

		@Override
		public void apply(CarSearchView mvpView) {
			mvpView.setDateRange(this.pickupDate, this.returnDate);
		}
	}

	/**
	 * From here to the end, every command is built with OneExecutionStrategy.
	 */
	public class ShowFiltersCommand extends ViewCommand<CarSearchView> {
		public ShowFiltersCommand() {
			super(StringDecoder.decode("PVCGS"), OneExecutionStrategy.class);
		}

		@Override
		public void apply(CarSearchView mvpView) {
			mvpView.showFilters();
		}
	}

	public class HideFiltersCommand extends ViewCommand<CarSearchView> {
		public HideFiltersCommand() {
			super(StringDecoder.decode("PVC9fJ"), OneExecutionStrategy.class);
		}

		@Override
		public void apply(CarSearchView mvpView) {
			mvpView.hideFilters();
		}
	}

	public class ShowSortOptionsCommand extends ViewCommand<CarSearchView> {
		public ShowSortOptionsCommand() {
			super(StringDecoder.decode("PVCkiD"), OneExecutionStrategy.class);
		}

		@Override
		public void apply(CarSearchView mvpView) {
			mvpView.showSortOptions();
		}
	}

	/**
	 * Holds one notice string, passed unchanged to showNotice when applied.
	 */
	public class ShowNoticeCommand extends ViewCommand<CarSearchView> {
		public final String notice;

		public ShowNoticeCommand(String notice) {
			super(StringDecoder.decode("PVC1bJ"), OneExecutionStrategy.class);
			this.notice = notice;
		}

		@Override
		public void apply(CarSearchView mvpView) {
			mvpView.showNotice(this.notice);
		}
	}

	/**
	 * Argument-free; apply only calls clearResults on the given view.
	 */
	public class ClearResultsCommand extends ViewCommand<CarSearchView> {
		public ClearResultsCommand() {
			super(StringDecoder.decode("PVCTzo"), OneExecutionStrategy.class);
		}

		@Override
		public void apply(CarSearchView mvpView) {
			mvpView.clearResults();
		}
	}

}
