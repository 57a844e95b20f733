/*
 * Relays TransitView calls to attached views and records each call as a command object. Each
 * overriding method wraps its arguments in the matching nested command and passes it to
 * viewCommands.beforeApply. It returns early when hasNotView() is true; otherwise it calls the
 * same method directly on every element of views, then passes the same command to afterApply. Each
 * nested command keeps its arguments in final fields and replays the call in apply on whatever
 * view it is given. Each command hands a decoded tag string and either SingleStateStrategy or
 * AddToEndStrategy to the superclass constructor.
 */
package unnamed;

import com.dravavo.app.connection.request.params.TransitRequestParams;

import mvp.viewstate.ViewCommandController;
import mvp.viewstate.ViewCommand;
import mvp.viewstate.strategy.AddToEndStrategy;
import mvp.viewstate.strategy.SingleStateStrategy;

import com.example.app.data.model.itinerary.transit.TransportEstimates;
import com.example.app.data.model.itinerary.transit.EstimateProvider;
import com.example.app.data.model.itinerary.transit.UberProvider;

import org.joda.time.DateTime;

import util.text.StringDecoder;

/**
 * The presenter is itself a TransitView, so callers drive it through the same interface the real
 * views implement.
 */
public class TransitViewPresenter extends ViewCommandController<TransitView> implements TransitView {
	/**
	 * Carries the error visibility flag; tagged SingleStateStrategy like the other flag and
	 * progress commands.
	 */
	public class SetErrorVisibleCommand extends ViewCommand<TransitView> {
		public final boolean value;

		/**
		 * The tag string and strategy class go to the superclass first, as Java requires, before
		 * the flag is stored.
		 */
		public SetErrorVisibleCommand(final boolean value) {
			super(StringDecoder.decode("PVCSgi"), SingleStateStrategy.class);
			this.value = value;
		}

		@Override
		public void apply(TransitView view) {
			view.setErrorVisible(value);
		}

	}

	/**
	 * Same shape as the error flag command, but replays setSearchVisible.
	 */
	public class SetSearchVisibleCommand extends ViewCommand<TransitView> {
		public final boolean value;

		public SetSearchVisibleCommand(final boolean value) {
			super(StringDecoder.decode("PVC2Cg"), SingleStateStrategy.class);
			this.value = value;
		}

		@Override
		public void apply(TransitView view) {
			view.setSearchVisible(value);
		}

	}

	/**
	 * Holds the request parameters by reference; apply passes that same object to
	 * showTransitRequest.
	 */
	public class ShowTransitRequestCommand extends ViewCommand<TransitView> {
		public final TransitRequestParams params;

		public ShowTransitRequestCommand(final TransitRequestParams params) {
			super(StringDecoder.decode("PVCHL"), SingleStateStrategy.class);
			this.params = params;
		}

		@Override
		public void apply(TransitView view) {
			view.showTransitRequest(params);
		}

	}

	/**
	 * Stores the UberProvider given to showUberProvider so apply can hand it to a view again.
	 */
	public class ShowUberProviderCommand extends ViewCommand<TransitView> {
		public final UberProvider provider;

		public ShowUberProviderCommand(final UberProvider provider) {
			super(StringDecoder.decode("PVCINA"), SingleStateStrategy.class);
			this.provider = provider;
		}

		@Override
		public void apply(TransitView view) {
			view.showUberProvider(provider);
		}

	}

	/**
	 * Stores an EstimateProvider for showPublicTransportProvider; the drive and walk commands
	 * below hold the same type.
	 */
	public class ShowPublicTransportProviderCommand extends ViewCommand<TransitView> {
		public final EstimateProvider provider;

		public ShowPublicTransportProviderCommand(final EstimateProvider provider) {
			super(StringDecoder.decode("PVCPza"), SingleStateStrategy.class);
			this.provider = provider;
		}

		@Override
		public void apply(TransitView view) {
			view.showPublicTransportProvider(provider);
		}

	}

	/**
	 * Replays showDriveEstimate with the stored estimate under SingleStateStrategy.
	 */
	public class ShowDriveEstimateCommand extends ViewCommand<TransitView> {
		public final EstimateProvider estimate;

		public ShowDriveEstimateCommand(final EstimateProvider estimate) {
			super(StringDecoder.decode("PVCEcT"), SingleStateStrategy.class);
			this.estimate = estimate;
		}

		@Override
		public void apply(TransitView view) {
			view.showDriveEstimate(estimate);
		}

	}

	/**
	 * Walk counterpart of the drive command; only the tag string and the replayed method differ.
	 */
	public class ShowWalkEstimateCommand extends ViewCommand<TransitView> {
		public final EstimateProvider estimate;

		public ShowWalkEstimateCommand(final EstimateProvider estimate) {
			super(StringDecoder.decode("PVCEUE"), SingleStateStrategy.class);
			this.estimate = estimate;
		}

		@Override
		public void apply(TransitView view) {
			view.showWalkEstimate(estimate);
		}

	}

	/**
	 * First of four progress commands with the same shape; each stores one boolean and differs
	 * only in tag string and replayed method.
	 */
	public class SetDirectionsProgressCommand extends ViewCommand<TransitView> {
		public final boolean value;

		public SetDirectionsProgressCommand(final boolean value) {
			super(StringDecoder.decode("PVC35N"), SingleStateStrategy.class);
			this.value = value;
		}

		@Override
		public void apply(TransitView view) {
			view.setDirectionsProgress(value);
		}

	}

	public class SetDetailsProgressCommand extends ViewCommand<TransitView> {
		public final boolean value;

		public SetDetailsProgressCommand(final boolean value) {
			super(StringDecoder.decode("PVC92t"), SingleStateStrategy.class);
			this.value = value;
		}

		@Override
		public void apply(TransitView view) {
			view.setDetailsProgress(value);
		}

	}

	public class SetRouteProgressCommand extends ViewCommand<TransitView> {
		public final boolean value;

		public SetRouteProgressCommand(final boolean value) {
			super(StringDecoder.decode("PVCIS1"), SingleStateStrategy.class);
			this.value = value;
		}

		@Override
		public void apply(TransitView view) {
			view.setRouteProgress(value);
		}

	}

	public class SetResultsProgressCommand extends ViewCommand<TransitView> {
		public final boolean value;

		public SetResultsProgressCommand(final boolean value) {
			super(StringDecoder.decode("PVCYeu"), SingleStateStrategy.class);
			this.value = value;
		}

		@Override
		public void apply(TransitView view) {
			view.setResultsProgress(value);
		}

	}

	/**
	 * Takes no arguments, so nothing is stored and apply just calls hideKeyboard.
	 */
	public class HideKeyboardCommand extends ViewCommand<TransitView> {
		public HideKeyboardCommand() {
			super(StringDecoder.decode("PVCep4"), SingleStateStrategy.class);
		}

		@Override
		public void apply(TransitView view) {
			view.hideKeyboard();
		}

	}

	/**
	 * Argument-free like the keyboard command; replays showLoading.
	 */
	public class ShowLoadingCommand extends ViewCommand<TransitView> {
		public ShowLoadingCommand() {
			super(StringDecoder.decode("PVCRuD"), SingleStateStrategy.class);
		}

		@Override
		public void apply(TransitView view) {
			view.showLoading();
		}

	}

	/**
	 * Argument-free; replays clearResults on the given view.
	 */
	public class ClearResultsCommand extends ViewCommand<TransitView> {
		public ClearResultsCommand() {
			super(StringDecoder.decode("PVC8R7"), SingleStateStrategy.class);
		}

		@Override
		public void apply(TransitView view) {
			view.clearResults();
		}

	}

	/**
	 * Argument-free; replays showEmptyState under SingleStateStrategy.
	 */
	public class ShowEmptyStateCommand extends ViewCommand<TransitView> {
		public ShowEmptyStateCommand() {
			super(StringDecoder.decode("PVCMAi"), SingleStateStrategy.class);
		}

		@Override
		public void apply(TransitView view) {
			view.showEmptyState();
		}

	}

	/**
	 * Stores the DateTime by reference; apply passes it unchanged to showArrivalTime.
	 */
	public class ShowArrivalTimeCommand extends ViewCommand<TransitView> {
		public final DateTime time;

		public ShowArrivalTimeCommand(final DateTime time) {
			super(StringDecoder.decode("PVCUBo"), SingleStateStrategy.class);
			this.time = time;
		}

		@Override
		public void apply(TransitView view) {
			view.showArrivalTime(time);
		}

	}

	/**
	 * Replays showArrivalDate with the stored DateTime; the last command in this class tagged
	 * SingleStateStrategy.
	 */
	public class ShowArrivalDateCommand extends ViewCommand<TransitView> {
		public final DateTime time;

		public ShowArrivalDateCommand(final DateTime time) {
			super(StringDecoder.decode("PVCMOQ"), SingleStateStrategy.class);
			this.time = time;
		}

		@Override
		public void apply(TransitView view) {
			view.showArrivalDate(time);
		}

	}

	/**
	 * First command tagged AddToEndStrategy instead of SingleStateStrategy; it replays
	 * showDepartureTimePicker with the stored time.
	 */
	public class ShowDepartureTimePickerCommand extends ViewCommand<TransitView> {
		public final DateTime time;

		public ShowDepartureTimePickerCommand(final DateTime time) {
			super(StringDecoder.decode("PVCB7r"), AddToEndStrategy.class);
			this.time = time;
		}

		@Override
		public void apply(TransitView view) {
			view.showDepartureTimePicker(time);
		}

	}

	/**
	 * Departure date counterpart, also tagged AddToEndStrategy, replaying showDepartureDate.
	 */
	public class ShowDepartureDateCommand extends ViewCommand<TransitView> {
		public final DateTime time;

		public ShowDepartureDateCommand(final DateTime time) {
			super(StringDecoder.decode("PVCISU"), AddToEndStrategy.class);
			this.time = time;
		}

		@Override
		public void apply(TransitView view) {
			view.showDepartureDate(time);
		}

	}

	/**
	 * Keeps the message exactly as passed; nothing here checks or formats it before
	 * showServiceError receives it.
	 */
	public class ShowServiceErrorCommand extends ViewCommand<TransitView> {
		public final String message;

		public ShowServiceErrorCommand(final String message) {
			super(StringDecoder.decode("PVCHtx"), AddToEndStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(TransitView view) {
			view.showServiceError(message);
		}

	}

	/**
	 * Holds a TripModel for showLocationType, tagged AddToEndStrategy.
	 */
	public class ShowLocationTypeCommand extends ViewCommand<TransitView> {
		public final TripModel trip;

		public ShowLocationTypeCommand(final TripModel trip) {
			super(StringDecoder.decode("PVCIuS"), AddToEndStrategy.class);
			this.trip = trip;
		}

		@Override
		public void apply(TransitView view) {
			view.showLocationType(trip);
		}

	}

	/**
	 * Stores both the estimates and the request params, so one replay restores them together
	 * through showTransitResponse.
	 */
	public class ShowTransitResponseCommand extends ViewCommand<TransitView> {
		public final TransportEstimates estimates;
		public final TransitRequestParams params;

		public ShowTransitResponseCommand(final TransportEstimates estimates, final TransitRequestParams params) {
			super(StringDecoder.decode("PVCxiD"), AddToEndStrategy.class);
			this.estimates = estimates;
			this.params = params;
		}

		@Override
		public void apply(TransitView view) {
			view.showTransitResponse(estimates, params);
		}

	}

	/**
	 * Pairs request params with a TransitOptions.Option; apply passes them in the same order to
	 * showTransitOptions.
	 */
	public class ShowTransitOptionsCommand extends ViewCommand<TransitView> {
		public final TransitRequestParams params;
		public final TransitOptions.Option option;

		public ShowTransitOptionsCommand(final TransitRequestParams params, final TransitOptions.Option option) {
			super(StringDecoder.decode("PVCYtl"), AddToEndStrategy.class);
			this.params = params;
			this.option = option;
		}

		@Override
		public void apply(TransitView view) {
			view.showTransitOptions(params, option);
		}

	}

	/**
	 * Adds no state of its own; views and viewCommands are not declared in this class.
	 */
	public TransitViewPresenter() {
	}

	/**
	 * Reference sequence for every method below: record, return if there is no view, deliver to
	 * each view, then report completion.
	 */
	@Override
	public void showDepartureTimePicker(final DateTime time) {
		final ViewCommand<TransitView> command = new ShowDepartureTimePickerCommand(time);
		// Called before the view check, so the command reaches viewCommands even when no view is
		// attached.
		this.viewCommands.beforeApply(command);

		// With no view, the method stops here and afterApply is not called for this command.
		if (hasNotView()) {
			return;
		}

		// Calls the view method directly rather than command.apply; both produce the same call
		// with the same arguments.
		for (final TransitView view : views) {
			view.showDepartureTimePicker(time);
		}

		// Reached only after every view has received the call.
		this.viewCommands.afterApply(command);
	}

	/**
	 * Records a SingleStateStrategy command, then forwards params to each view.
	 */
	@Override
	public void showTransitRequest(final TransitRequestParams params) {
		final ViewCommand<TransitView> command = new ShowTransitRequestCommand(params);
		this.viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (final TransitView view : views) {
			view.showTransitRequest(params);
		}

		this.viewCommands.afterApply(command);
	}

	/**
	 * Same record-then-deliver sequence for the directions progress flag.
	 */
	@Override
	public void setDirectionsProgress(final boolean value) {
		final ViewCommand<TransitView> command = new SetDirectionsProgressCommand(value);
		this.viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (final TransitView view : views) {
			view.setDirectionsProgress(value);
		}

		this.viewCommands.afterApply(command);
	}

	/**
	 * The search flag is recorded first, then pushed to each attached view.
	 */
	@Override
	public void setSearchVisible(final boolean value) {
		final ViewCommand<TransitView> command = new SetSearchVisibleCommand(value);
		this.viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (final TransitView view : views) {
			view.setSearchVisible(value);
		}

		this.viewCommands.afterApply(command);
	}

	/**
	 * Arrival time travels through ShowArrivalTimeCommand; the no-view early return still leaves
	 * it recorded by beforeApply.
	 */
	@Override
	public void showArrivalTime(final DateTime time) {
		final ViewCommand<TransitView> command = new ShowArrivalTimeCommand(time);
		this.viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (final TransitView view : views) {
			view.showArrivalTime(time);
		}

		this.viewCommands.afterApply(command);
	}

	/**
	 * Params and option go into one command, so they are recorded and replayed as a pair.
	 */
	@Override
	public void showTransitOptions(final TransitRequestParams params, final TransitOptions.Option option) {
		final ViewCommand<TransitView> command = new ShowTransitOptionsCommand(params, option);
		this.viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (final TransitView view : views) {
			view.showTransitOptions(params, option);
		}

		this.viewCommands.afterApply(command);
	}

	/**
	 * Even with no arguments to capture, a command is created and recorded before the view check.
	 */
	@Override
	public void hideKeyboard() {
		final ViewCommand<TransitView> command = new HideKeyboardCommand();
		this.viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (final TransitView view : views) {
			view.hideKeyboard();
		}

		this.viewCommands.afterApply(command);
	}

	/**
	 * Results progress follows the same sequence with SetResultsProgressCommand.
	 */
	@Override
	public void setResultsProgress(final boolean value) {
		final ViewCommand<TransitView> command = new SetResultsProgressCommand(value);
		this.viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (final TransitView view : views) {
			view.setResultsProgress(value);
		}

		this.viewCommands.afterApply(command);
	}

	/**
	 * The departure date uses an AddToEndStrategy command, unlike the arrival date method.
	 */
	@Override
	public void showDepartureDate(final DateTime time) {
		final ViewCommand<TransitView> command = new ShowDepartureDateCommand(time);
		this.viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (final TransitView view : views) {
			view.showDepartureDate(time);
		}

		this.viewCommands.afterApply(command);
	}

	/**
	 * Forwards the TripModel unchanged to every view after recording it.
	 */
	@Override
	public void showLocationType(final TripModel trip) {
		final ViewCommand<TransitView> command = new ShowLocationTypeCommand(trip);
		this.viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (final TransitView view : views) {
			view.showLocationType(trip);
		}

		this.viewCommands.afterApply(command);
	}

	/**
	 * The provider object is shared by reference between the command and every view.
	 */
	@Override
	public void showUberProvider(final UberProvider provider) {
		final ViewCommand<TransitView> command = new ShowUberProviderCommand(provider);
		this.viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (final TransitView view : views) {
			view.showUberProvider(provider);
		}

		this.viewCommands.afterApply(command);
	}

	/**
	 * The walk estimate is recorded and delivered the same way as the drive estimate below.
	 */
	@Override
	public void showWalkEstimate(final EstimateProvider estimate) {
		final ViewCommand<TransitView> command = new ShowWalkEstimateCommand(estimate);
		this.viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (final TransitView view : views) {
			view.showWalkEstimate(estimate);
		}

		this.viewCommands.afterApply(command);
	}

	/**
	 * Details progress uses its own command type, so it is recorded separately from the other
	 * progress flags.
	 */
	@Override
	public void setDetailsProgress(final boolean value) {
		final ViewCommand<TransitView> command = new SetDetailsProgressCommand(value);
		this.viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (final TransitView view : views) {
			view.setDetailsProgress(value);
		}

		this.viewCommands.afterApply(command);
	}

	/**
	 * The public transport provider goes through ShowPublicTransportProviderCommand before
	 * reaching the views.
	 */
	@Override
	public void showPublicTransportProvider(final EstimateProvider provider) {
		final ViewCommand<TransitView> command = new ShowPublicTransportProviderCommand(provider);
		this.viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (final TransitView view : views) {
			view.showPublicTransportProvider(provider);
		}

		this.viewCommands.afterApply(command);
	}

	/**
	 * The drive estimate is wrapped, recorded, then sent to each view.
	 */
	@Override
	public void showDriveEstimate(final EstimateProvider estimate) {
		final ViewCommand<TransitView> command = new ShowDriveEstimateCommand(estimate);
		this.viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (final TransitView view : views) {
			view.showDriveEstimate(estimate);
		}

		this.viewCommands.afterApply(command);
	}

	/**
	 * Recording happens before the loop, so if a view call below throws, the command is already
	 * held but afterApply is skipped.
	 */
	@Override
	public void showTransitResponse(final TransportEstimates estimates, final TransitRequestParams params) {
		final ViewCommand<TransitView> command = new ShowTransitResponseCommand(estimates, params);
		this.viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (final TransitView view : views) {
			view.showTransitResponse(estimates, params);
		}

		this.viewCommands.afterApply(command);
	}

	/**
	 * The error flag goes through SetErrorVisibleCommand in the usual order.
	 */
	@Override
	public void setErrorVisible(final boolean value) {
		final ViewCommand<TransitView> command = new SetErrorVisibleCommand(value);
		this.viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (final TransitView view : views) {
			view.setErrorVisible(value);
		}

		this.viewCommands.afterApply(command);
	}

	/**
	 * No arguments; records ShowEmptyStateCommand, then notifies each view.
	 */
	@Override
	public void showEmptyState() {
		final ViewCommand<TransitView> command = new ShowEmptyStateCommand();
		this.viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (final TransitView view : views) {
			view.showEmptyState();
		}

		this.viewCommands.afterApply(command);
	}

	/**
	 * Clearing is recorded as a command too, so it reaches viewCommands before any view is
	 * cleared.
	 */
	@Override
	public void clearResults() {
		final ViewCommand<TransitView> command = new ClearResultsCommand();
		this.viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (final TransitView view : views) {
			view.clearResults();
		}

		this.viewCommands.afterApply(command);
	}

	/**
	 * The loading state is recorded, then each view is told to show it.
	 */
	@Override
	public void showLoading() {
		final ViewCommand<TransitView> command = new ShowLoadingCommand();
		this.viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (final TransitView view : views) {
			view.showLoading();
		}

		this.viewCommands.afterApply(command);
	}

	/**
	 * Arrival date mirrors the arrival time method with ShowArrivalDateCommand.
	 */
	@Override
	public void showArrivalDate(final DateTime time) {
		final ViewCommand<TransitView> command = new ShowArrivalDateCommand(time);
		this.viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (final TransitView view : views) {
			view.showArrivalDate(time);
		}

		this.viewCommands.afterApply(command);
	}

	/**
	 * The message is recorded in an AddToEndStrategy command before any view shows it.
	 */
	@Override
	public void showServiceError(final String message) {
		final ViewCommand<TransitView> command = new ShowServiceErrorCommand(message);
		this.viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (final TransitView view : views) {
			view.showServiceError(message);
		}

		this.viewCommands.afterApply(command);
	}

	/**
	 * Route progress is the last of the flag methods; the sequence is unchanged.
	 */
	@Override
	public void setRouteProgress(final boolean value) {
		final ViewCommand<TransitView> command = new SetRouteProgressCommand(value);
		this.viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (final TransitView view : views) {
			view.setRouteProgress(value);
		}

		this.viewCommands.afterApply(command);
	}

	/**
	 * Ignores its argument and sets up nothing beyond what the no-argument constructor does.
	 */
	public TransitViewPresenter(int i) {
	}

}
