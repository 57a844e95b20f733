/*
 * Relays car-detail screen updates to every attached CarDetailsView and also turns each call into
 * a ViewCommand object handed to the inherited viewCommands. Each view method runs the same steps
 * in order: build the matching command, pass it to viewCommands.beforeApply, return if hasNotView
 * reports no view, call the same method on each entry of the inherited views collection, then pass
 * the command to afterApply. The nested command classes keep the call's arguments and repeat the
 * call through apply on whatever view they are given. Each command also passes a decoded tag and a
 * strategy class to the ViewCommand constructor.
 */
package unnamed;

import com.dravavo.app.car.model.response.CarSpecialEquipment;

import presentation.state.ViewPresenterBase;
import presentation.state.ViewCommand;
import presentation.state.strategy.AddToEndStrategy;
import presentation.state.strategy.OneExecutionStrategy;

import java.util.Iterator;
import java.util.List;

import renteLio.n1spo6.me9bK9.lArk35.oQ3b78.CarDetailsData;

import org.joda.time.LocalDate;

import util.strings.StringDecoder;

public class CarDetailsPresenter2 extends ViewPresenterBase<CarDetailsView> implements CarDetailsView  {

	public CarDetailsPresenter2() {}

	/**
	 * The command is built and given to beforeApply before the view check, so viewCommands
	 * receives it even when no view is attached. In that case the method returns early and
	 * afterApply is never called for that command.
	 */
	@Override
	public void showMessage(String message) {
		ViewCommand<CarDetailsView> viewCommand = new ShowMessageCommand(message);
		this.viewCommands.beforeApply(viewCommand);
		if(this.hasNotView())
			return;

		// Raw Iterator over the inherited views. Each element is cast to CarDetailsView, so an
		// element of any other type would fail here with a ClassCastException.
		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			CarDetailsView view = (CarDetailsView)iterator.next();
			view.showMessage(message);
		}

		// Reached only after every attached view has handled the message. If a view throws,
		// afterApply is skipped for this command.
		this.viewCommands.afterApply(viewCommand);
	}

	/**
	 * Follows the same build, beforeApply, view check, broadcast and afterApply sequence as
	 * showMessage, carrying the description text.
	 */
	@Override
	public void showDescription(String description) {
		ViewCommand<CarDetailsView> viewCommand = new ShowDescriptionCommand(description);
		this.viewCommands.beforeApply(viewCommand);
		if(this.hasNotView())
			return;

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			CarDetailsView view = (CarDetailsView)iterator.next();
			view.showDescription(description);
		}

		this.viewCommands.afterApply(viewCommand);
	}

	/**
	 * The list reference itself is stored in the command and given to every view. No copy is made
	 * here, so a later apply sees any changes the caller makes to the list afterwards.
	 */
	@Override
	public void showEquipment(List<CarSpecialEquipment> equipment) {
		ViewCommand<CarDetailsView> viewCommand = new ShowEquipmentCommand(equipment);
		this.viewCommands.beforeApply(viewCommand);
		if(this.hasNotView())
			return;

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			CarDetailsView view = (CarDetailsView)iterator.next();
			view.showEquipment(equipment);
		}

		this.viewCommands.afterApply(viewCommand);
	}

	/**
	 * Takes no arguments. Its command is tagged with AddToEndStrategy, the same strategy class
	 * that showEquipment uses.
	 */
	@Override
	public void clearEquipment() {
		ViewCommand<CarDetailsView> viewCommand = new ClearEquipmentCommand();
		this.viewCommands.beforeApply(viewCommand);
		if(this.hasNotView())
			return;

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			CarDetailsView view = (CarDetailsView)iterator.next();
			view.clearEquipment();
		}

		this.viewCommands.afterApply(viewCommand);
	}

	/**
	 * Its command is tagged with OneExecutionStrategy rather than AddToEndStrategy.
	 */
	@Override
	public void hideProgress() {
		ViewCommand<CarDetailsView> viewCommand = new HideProgressCommand();
		this.viewCommands.beforeApply(viewCommand);
		if(this.hasNotView())
			return;

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			CarDetailsView view = (CarDetailsView)iterator.next();
			view.hideProgress();
		}

		this.viewCommands.afterApply(viewCommand);
	}

	/**
	 * Gives each view the same CarDetailsData reference, and ShowCarDetailsCommand keeps that
	 * reference as well.
	 */
	@Override
	public void showCarDetails(CarDetailsData carDetails) {
		ViewCommand<CarDetailsView> viewCommand = new ShowCarDetailsCommand(carDetails);
		this.viewCommands.beforeApply(viewCommand);
		if(this.hasNotView())
			return;

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			CarDetailsView view = (CarDetailsView)iterator.next();
			view.showCarDetails(carDetails);
		}

		this.viewCommands.afterApply(viewCommand);
	}

	/**
	 * The title string goes unchanged to each view and into ShowTitleCommand, which uses
	 * AddToEndStrategy.
	 */
	@Override
	public void showTitle(String title) {
		ViewCommand<CarDetailsView> viewCommand = new ShowTitleCommand(title);
		this.viewCommands.beforeApply(viewCommand);
		if(this.hasNotView())
			return;

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			CarDetailsView view = (CarDetailsView)iterator.next();
			view.showTitle(title);
		}

		this.viewCommands.afterApply(viewCommand);
	}

	/**
	 * Has no arguments, so its command carries only its tag and OneExecutionStrategy.
	 */
	@Override
	public void showEmptyState() {
		ViewCommand<CarDetailsView> viewCommand = new ShowEmptyStateCommand();
		this.viewCommands.beforeApply(viewCommand);
		if(this.hasNotView())
			return;

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			CarDetailsView view = (CarDetailsView)iterator.next();
			view.showEmptyState();
		}

		this.viewCommands.afterApply(viewCommand);
	}

	/**
	 * The message parameter is stored in the command's warning field, and apply later passes it
	 * back to showWarning.
	 */
	@Override
	public void showWarning(String message) {
		ViewCommand<CarDetailsView> viewCommand = new ShowWarningCommand(message);
		this.viewCommands.beforeApply(viewCommand);
		if(this.hasNotView())
			return;

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			CarDetailsView view = (CarDetailsView)iterator.next();
			view.showWarning(message);
		}

		this.viewCommands.afterApply(viewCommand);
	}

	/**
	 * Both dates travel in one command and reach each view as given, in start then end order.
	 */
	@Override
	public void showDateRange(LocalDate startDate, LocalDate endDate) {
		ViewCommand<CarDetailsView> viewCommand = new ShowDateRangeCommand(startDate, endDate);
		this.viewCommands.beforeApply(viewCommand);
		if(this.hasNotView())
			return;

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			CarDetailsView view = (CarDetailsView)iterator.next();
			view.showDateRange(startDate, endDate);
		}

		this.viewCommands.afterApply(viewCommand);
	}

	/**
	 * The parameter named showSubtitle holds the subtitle text. It is stored in the command's
	 * subtitle field.
	 */
	@Override
	public void showSubtitle(String showSubtitle) {
		ViewCommand<CarDetailsView> viewCommand = new ShowSubtitleCommand(showSubtitle);
		this.viewCommands.beforeApply(viewCommand);
		if(this.hasNotView())
			return;

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			CarDetailsView view = (CarDetailsView)iterator.next();
			view.showSubtitle(showSubtitle);
		}

		this.viewCommands.afterApply(viewCommand);
	}

	/**
	 * Like showEquipment, this keeps the caller's list reference in the command and does not copy
	 * it.
	 */
	@Override
	public void showOptions(List<String> options) {
		ViewCommand<CarDetailsView> viewCommand = new ShowOptionsCommand(options);
		this.viewCommands.beforeApply(viewCommand);
		if(this.hasNotView())
			return;

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			CarDetailsView view = (CarDetailsView)iterator.next();
			view.showOptions(options);
		}

		this.viewCommands.afterApply(viewCommand);
	}

	/**
	 * Its command is tagged with OneExecutionStrategy, like hideProgress.
	 */
	@Override
	public void hideDialog() {
		ViewCommand<CarDetailsView> viewCommand = new HideDialogCommand();
		this.viewCommands.beforeApply(viewCommand);
		if(this.hasNotView())
			return;

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			CarDetailsView view = (CarDetailsView)iterator.next();
			view.hideDialog();
		}

		this.viewCommands.afterApply(viewCommand);
	}

	public CarDetailsPresenter2(int i) {}

	/**
	 * Declared as a non-static inner class, so each instance also holds a reference to the
	 * presenter that created it. apply calls the single view passed in, not the presenter's views
	 * collection.
	 */
	public class ShowSubtitleCommand extends ViewCommand<CarDetailsView> {
		public final String subtitle;

		public ShowSubtitleCommand(String subtitle) {
			// The first super argument is a decoded tag string. The second is the strategy class
			// given to the ViewCommand base for this command.
			super(StringDecoder.decode("PVC9zI"), OneExecutionStrategy.class);
			this.subtitle = subtitle;
		}

		@Override
		public void apply(CarDetailsView mvpView) {
			mvpView.showSubtitle(this.subtitle);
		}
	}

	/**
	 * Holds both dates so that apply can repeat showDateRange with the same pair on another view.
	 */
	public class ShowDateRangeCommand extends ViewCommand<CarDetailsView> {
		public final LocalDate startDate;
		public final LocalDate endDate;

		public ShowDateRangeCommand(LocalDate startDate, LocalDate endDate) {
			super(StringDecoder.decode("PVCfQr"), OneExecutionStrategy.class);
			this.startDate = startDate;
			this.endDate = endDate;
		}

		@Override
		public void apply(CarDetailsView mvpView) {
			mvpView.showDateRange(this.startDate, this.endDate);
		}
	}

	/**
	 * Carries no state. apply only calls clearEquipment on the given view.
	 */
	public class ClearEquipmentCommand extends ViewCommand<CarDetailsView> {
		public ClearEquipmentCommand() {
			super(StringDecoder.decode("PVCS9p"), AddToEndStrategy.class);
		}

		@Override
		public void apply(CarDetailsView mvpView) {
			mvpView.clearEquipment();
		}
	}

	/**
	 * The equipment field is final, but it points to the caller's list, so its contents can still
	 * change after the command is built.
	 */
	public class ShowEquipmentCommand extends ViewCommand<CarDetailsView> {
		public final List<CarSpecialEquipment> equipment;

		public ShowEquipmentCommand(List<CarSpecialEquipment> equipment) {
			super(StringDecoder.decode("PVCHkb"), AddToEndStrategy.class);
			this.equipment = equipment;
		}

		@Override
		public void apply(CarDetailsView mvpView) {
			mvpView.showEquipment(this.equipment);
		}
	}

	/**
	 * Tagged with AddToEndStrategy, unlike the OneExecutionStrategy used by the empty-state and
	 * dialog commands.
	 */
	public class ShowWarningCommand extends ViewCommand<CarDetailsView> {
		public final String warning;

		public ShowWarningCommand(String warning) {
			super(StringDecoder.decode("PVC1zb"), AddToEndStrategy.class);
			this.warning = warning;
		}

		@Override
		public void apply(CarDetailsView mvpView) {
			mvpView.showWarning(this.warning);
		}
	}

	/**
	 * Keeps the options list reference for apply. Its tag and strategy are fixed at construction.
	 */
	public class ShowOptionsCommand extends ViewCommand<CarDetailsView> {
		public final List<String> options;

		public ShowOptionsCommand(List<String> options) {
			super(StringDecoder.decode("PVCRNB"), AddToEndStrategy.class);
			this.options = options;
		}

		@Override
		public void apply(CarDetailsView mvpView) {
			mvpView.showOptions(this.options);
		}
	}

	/**
	 * Carries no state and uses OneExecutionStrategy.
	 */
	public class ShowEmptyStateCommand extends ViewCommand<CarDetailsView> {
		public ShowEmptyStateCommand() {
			super(StringDecoder.decode("PVCnJc"), OneExecutionStrategy.class);
		}

		@Override
		public void apply(CarDetailsView mvpView) {
			mvpView.showEmptyState();
		}
	}

	/**
	 * Stores the description text and repeats showDescription with it on the view given to apply.
	 */
	public class ShowDescriptionCommand extends ViewCommand<CarDetailsView> {
		public final String description;

		public ShowDescriptionCommand(String description) {
			super(StringDecoder.decode("PVC9rT"), AddToEndStrategy.class);
			this.description = description;
		}

		@Override
		public void apply(CarDetailsView mvpView) {
			mvpView.showDescription(this.description);
		}
	}

	/**
	 * Stores the title text. It is tagged with AddToEndStrategy, unlike ShowSubtitleCommand, which
	 * uses OneExecutionStrategy.
	 */
	public class ShowTitleCommand extends ViewCommand<CarDetailsView> {
		public final String title;

		public ShowTitleCommand(String title) {
			super(StringDecoder.decode("PVC2KQ"), AddToEndStrategy.class);
			this.title = title;
		}

		@Override
		public void apply(CarDetailsView mvpView) {
			mvpView.showTitle(this.title);
		}
	}

	/**
	 * Holds the CarDetailsData reference in details and uses OneExecutionStrategy.
	 */
	public class ShowCarDetailsCommand extends ViewCommand<CarDetailsView> {
		public final CarDetailsData details;

		public ShowCarDetailsCommand(CarDetailsData details) {
			super(StringDecoder.decode("PVC2b1"), OneExecutionStrategy.class);
			this.details = details;
		}

		@Override
		public void apply(CarDetailsView mvpView) {
			mvpView.showCarDetails(this.details);
		}
	}

	/**
	 * Carries no state. apply only calls hideDialog on the given view.
	 */
	public class HideDialogCommand extends ViewCommand<CarDetailsView> {
		public HideDialogCommand() {
			super(StringDecoder.decode("PVCnJ5"), OneExecutionStrategy.class);
		}

		@Override
		public void apply(CarDetailsView mvpView) {
			mvpView.hideDialog();
		}
	}

	/**
	 * Used by showMessage. It stores the message text and is tagged with AddToEndStrategy.
	 */
	public class ShowMessageCommand extends ViewCommand<CarDetailsView> {
		public final String message;

		public ShowMessageCommand(String message) {
			super(StringDecoder.decode("PVCG8"), AddToEndStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(CarDetailsView mvpView) {
			mvpView.showMessage(this.message);
		}
	}

	/**
	 * Carries no state and uses OneExecutionStrategy, matching the other hide command.
	 */
	public class HideProgressCommand extends ViewCommand<CarDetailsView> {
		public HideProgressCommand() {
			super(StringDecoder.decode("PVCHtd"), OneExecutionStrategy.class);
		}

		@Override
		public void apply(CarDetailsView mvpView) {
			mvpView.hideProgress();
		}
	}
}
