/*
 * Implements MainView as a relay: each call is wrapped in a command object, handed to the
 * inherited viewCommands through beforeApply, forwarded directly to every view in the inherited
 * views collection, then reported through afterApply. When hasNotView reports no view, the method
 * returns right after beforeApply, so the command is registered but afterApply is not called. The
 * nested command classes hold the call's arguments and repeat the same call on one view in apply;
 * each passes a decoded tag and a strategy class to the ViewCommand constructor.
 */
package unnamed;

import mvp.viewstate.ViewPresenterBase;
import mvp.viewstate.ViewCommand;
import mvp.viewstate.strategy.AddToEndStrategy;
import mvp.viewstate.strategy.OneExecutionStrategy;
import mvp.viewstate.strategy.SkipStrategy;

import renteLio.n1spo6.me9bK9.eYcv93.aLglM6.TravelerOptions;
import renteLio.n1spo6.me9bK9.eYcv93.aLglM6.FlightSearchFormModel;

import org.joda.time.LocalDate;

import util.crypto.StringDecoder;

public class MainViewCommands extends ViewPresenterBase<MainView> implements MainView {

    public MainViewCommands() {
    }

    /**
     * Every MainView method in this class follows these same five steps: build the command,
     * beforeApply, return early when no view is attached, call each view, afterApply.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        // beforeApply runs before the no-view check, so the command reaches viewCommands even when
        // nothing is attached to receive it now.
        viewCommands.beforeApply(command);

        // The early return skips both the direct forwarding and afterApply; only beforeApply has
        // seen the command.
        if (hasNotView()) {
            return;
        }

        // Views are called directly with the method's own arguments rather than through
        // command.apply, which would make the same call.
        for (MainView view : views) {
            view.showProgress();
        }

        // afterApply runs only after every attached view has been called.
        viewCommands.afterApply(command);
    }

    /**
     * refreshing travels both in the command and in the direct call; its command uses
     * SkipStrategy, unlike the progress commands.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        SetRefreshingCommand command = new SetRefreshingCommand(refreshing);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.setRefreshing(refreshing);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Takes no arguments, so HideKeyboardCommand carries no state and every instance repeats the
     * same call.
     */
    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }

    /**
     * showEmpty and showEmptyState are separate view calls with separate command classes; neither
     * one triggers the other.
     */
    @Override
    public void showEmpty() {
        ShowEmptyCommand command = new ShowEmptyCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.showEmpty();
        }

        viewCommands.afterApply(command);
    }

    /**
     * This class keeps no list of its own; clearing is forwarded to the views like any other call.
     */
    @Override
    public void clearList() {
        ClearListCommand command = new ClearListCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.clearList();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The title reference is stored in ShowTitleCommand as given; a null title is passed through
     * unchecked.
     */
    @Override
    public void showTitle(String title) {
        ShowTitleCommand command = new ShowTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.showTitle(title);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Same shape as showMessage and showSnackbar: one String stored in its command and forwarded
     * unchanged.
     */
    @Override
    public void showError(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Shares the TimeSlot type with addItems; their two commands are the only ones here built with
     * AddToEndStrategy.
     */
    @Override
    public void showItems(TimeSlot items) {
        ShowItemsCommand command = new ShowItemsCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.showItems(items);
        }

        viewCommands.afterApply(command);
    }

    /**
     * dialogData is a FlightSearchFormModel, the same type showCalendar takes, and both of their
     * commands use SkipStrategy.
     */
    @Override
    public void showDialog(FlightSearchFormModel dialogData) {
        ShowDialogCommand command = new ShowDialogCommand(dialogData);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.showDialog(dialogData);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * finishScreen and closeScreen are distinct view calls, each with its own command class, and
     * neither calls the other.
     */
    @Override
    public void finishScreen() {
        FinishScreenCommand command = new FinishScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.finishScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries no position; scrollTo below is the separate call that takes an index.
     */
    @Override
    public void scrollToTop() {
        ScrollToTopCommand command = new ScrollToTopCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.scrollToTop();
        }

        viewCommands.afterApply(command);
    }

    /**
     * enabled is stored in SetEnabledCommand, so its apply repeats the same flag value.
     */
    @Override
    public void setEnabled(boolean enabled) {
        SetEnabledCommand command = new SetEnabledCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.setEnabled(enabled);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The argument is a FlightSearchFormModel and is stored as calendarDate without any
     * conversion.
     */
    @Override
    public void showCalendar(FlightSearchFormModel calendarDate) {
        ShowCalendarCommand command = new ShowCalendarCommand(calendarDate);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.showCalendar(calendarDate);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Both strings are stored as fields of ShowCredentialsCommand and stay there for as long as
     * that command object is held.
     */
    @Override
    public void showCredentials(String username, String password) {
        ShowCredentialsCommand command = new ShowCredentialsCommand(username, password);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.showCredentials(username, password);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The url string is passed on as given; this class does not parse or check it.
     */
    @Override
    public void openUrl(String url) {
        OpenUrlCommand command = new OpenUrlCommand(url);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.openUrl(url);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSnackbar(String snackbarText) {
        ShowSnackbarCommand command = new ShowSnackbarCommand(snackbarText);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.showSnackbar(snackbarText);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A zero-argument call whose command uses SkipStrategy.
     */
    @Override
    public void retry() {
        RetryCommand command = new RetryCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.retry();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showHint(String hint) {
        ShowHintCommand command = new ShowHintCommand(hint);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.showHint(hint);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Forwards hideDialog only; it does not touch any ShowDialogCommand passed earlier to
     * viewCommands.
     */
    @Override
    public void hideDialog() {
        HideDialogCommand command = new HideDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.hideDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * picker is a TravelerOptions value stored unchanged in ShowPickerCommand.
     */
    @Override
    public void showPicker(TravelerOptions picker) {
        ShowPickerCommand command = new ShowPickerCommand(picker);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.showPicker(picker);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void dismiss() {
        DismissCommand command = new DismissCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.dismiss();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void closeScreen() {
        CloseScreenCommand command = new CloseScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.closeScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyState() {
        ShowEmptyStateCommand command = new ShowEmptyStateCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.showEmptyState();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void resetState() {
        ResetStateCommand command = new ResetStateCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.resetState();
        }

        viewCommands.afterApply(command);
    }

    /**
     * All three arguments, including the inclusive flag, are stored together so apply passes them
     * back in the same order.
     */
    @Override
    public void showDateRange(LocalDate startDate, LocalDate endDate, boolean inclusive) {
        ShowDateRangeCommand command = new ShowDateRangeCommand(startDate, endDate, inclusive);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.showDateRange(startDate, endDate, inclusive);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void addItems(TimeSlot items) {
        AddItemsCommand command = new AddItemsCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.addItems(items);
        }

        viewCommands.afterApply(command);
    }

    /**
     * position is stored in ScrollToCommand and forwarded unchecked, so any int, including a
     * negative one, reaches the views.
     */
    @Override
    public void scrollTo(int position) {
        ScrollToCommand command = new ScrollToCommand(position);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.scrollTo(position);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The int argument is ignored; the instance is set up exactly as by the no-argument
     * constructor.
     */
    public MainViewCommands(int ignored) {
    }

    /**
     * A non-static inner class, like every command here, so each instance keeps a reference to the
     * enclosing MainViewCommands; position is final and fixed at construction.
     */
    public class ScrollToCommand extends ViewCommand<MainView> {
        public final int position;

        public ScrollToCommand(int position) {
            // The first super argument is a decoded tag string, the second the strategy class for
            // this command.
            super(StringDecoder.decode("PVCfoV"), OneExecutionStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(MainView view) {
            // apply targets the single view it is given, unlike scrollTo above, which loops over
            // all views.
            view.scrollTo(position);
        }

    }

    /**
     * Holds no data, so any two instances make the same call when applied.
     */
    public class ShowEmptyCommand extends ViewCommand<MainView> {
        public ShowEmptyCommand() {
            super(StringDecoder.decode("PVCRX2"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(MainView view) {
            view.showEmpty();
        }

    }

    public class ShowEmptyStateCommand extends ViewCommand<MainView> {
        public ShowEmptyStateCommand() {
            super(StringDecoder.decode("PVCxPV"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(MainView view) {
            view.showEmptyState();
        }

    }

    /**
     * message is final, so the command always repeats the text it was built with.
     */
    public class ShowMessageCommand extends ViewCommand<MainView> {
        public final String message;

        public ShowMessageCommand(String message) {
            super(StringDecoder.decode("PVCkdf"), OneExecutionStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MainView view) {
            view.showMessage(message);
        }

    }

    public class ScrollToTopCommand extends ViewCommand<MainView> {
        public ScrollToTopCommand() {
            super(StringDecoder.decode("PVCVMs"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(MainView view) {
            view.scrollToTop();
        }

    }

    public class ResetStateCommand extends ViewCommand<MainView> {
        public ResetStateCommand() {
            super(StringDecoder.decode("PVCPCg"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(MainView view) {
            view.resetState();
        }

    }

    /**
     * error is kept as given, including null, and passed straight to showError.
     */
    public class ShowErrorCommand extends ViewCommand<MainView> {
        public final String error;

        public ShowErrorCommand(String error) {
            super(StringDecoder.decode("PVCdoI"), OneExecutionStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MainView view) {
            view.showError(error);
        }

    }

    public class ShowTitleCommand extends ViewCommand<MainView> {
        public final String title;

        public ShowTitleCommand(String title) {
            super(StringDecoder.decode("PVCuTH"), OneExecutionStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(MainView view) {
            view.showTitle(title);
        }

    }

    /**
     * Uses SkipStrategy, as do ShowDateRangeCommand, ShowDialogCommand, RetryCommand and
     * ShowCalendarCommand; the two item commands use AddToEndStrategy and all others
     * OneExecutionStrategy.
     */
    public class SetRefreshingCommand extends ViewCommand<MainView> {
        public final boolean refreshing;

        public SetRefreshingCommand(boolean refreshing) {
            super(StringDecoder.decode("PVC129"), SkipStrategy.class);
            this.refreshing = refreshing;
        }

        @Override
        public void apply(MainView view) {
            view.setRefreshing(refreshing);
        }

    }

    /**
     * startDate and endDate are Joda LocalDate values; no check here that startDate precedes
     * endDate.
     */
    public class ShowDateRangeCommand extends ViewCommand<MainView> {
        public final LocalDate startDate;

        public final LocalDate endDate;

        public final boolean inclusive;

        public ShowDateRangeCommand(LocalDate startDate, LocalDate endDate, boolean inclusive) {
            super(StringDecoder.decode("PVCHt3"), SkipStrategy.class);
            this.startDate = startDate;
            this.endDate = endDate;
            this.inclusive = inclusive;
        }

        @Override
        public void apply(MainView view) {
            view.showDateRange(startDate, endDate, inclusive);
        }

    }

    /**
     * Uses OneExecutionStrategy, unlike SetRefreshingCommand, although both carry a single
     * boolean.
     */
    public class SetEnabledCommand extends ViewCommand<MainView> {
        public final boolean enabled;

        public SetEnabledCommand(boolean enabled) {
            super(StringDecoder.decode("PVCAbA"), OneExecutionStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(MainView view) {
            view.setEnabled(enabled);
        }

    }

    public class ShowHintCommand extends ViewCommand<MainView> {
        public final String hint;

        public ShowHintCommand(String hint) {
            super(StringDecoder.decode("PVCPIC"), OneExecutionStrategy.class);
            this.hint = hint;
        }

        @Override
        public void apply(MainView view) {
            view.showHint(hint);
        }

    }

    /**
     * username and password are public final fields, readable by any code holding this command.
     */
    public class ShowCredentialsCommand extends ViewCommand<MainView> {
        public final String username;

        public final String password;

        public ShowCredentialsCommand(String username, String password) {
            super(StringDecoder.decode("PVCUkE"), OneExecutionStrategy.class);
            this.username = username;
            this.password = password;
        }

        @Override
        public void apply(MainView view) {
            view.showCredentials(username, password);
        }

    }

    public class CloseScreenCommand extends ViewCommand<MainView> {
        public CloseScreenCommand() {
            super(StringDecoder.decode("PVCxvY"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(MainView view) {
            view.closeScreen();
        }

    }

    public class ClearListCommand extends ViewCommand<MainView> {
        public ClearListCommand() {
            super(StringDecoder.decode("PVCHav"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(MainView view) {
            view.clearList();
        }

    }

    public class ShowProgressCommand extends ViewCommand<MainView> {
        public ShowProgressCommand() {
            super(StringDecoder.decode("PVCU1f"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(MainView view) {
            view.showProgress();
        }

    }

    public class HideKeyboardCommand extends ViewCommand<MainView> {
        public HideKeyboardCommand() {
            super(StringDecoder.decode("PVC2yY"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(MainView view) {
            view.hideKeyboard();
        }

    }

    public class HideProgressCommand extends ViewCommand<MainView> {
        public HideProgressCommand() {
            super(StringDecoder.decode("PVCOYD"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(MainView view) {
            view.hideProgress();
        }

    }

    public class FinishScreenCommand extends ViewCommand<MainView> {
        public FinishScreenCommand() {
            super(StringDecoder.decode("PVC9SE"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(MainView view) {
            view.finishScreen();
        }

    }

    public class ShowSnackbarCommand extends ViewCommand<MainView> {
        public final String snackbarText;

        public ShowSnackbarCommand(String snackbarText) {
            super(StringDecoder.decode("PVCkcA"), OneExecutionStrategy.class);
            this.snackbarText = snackbarText;
        }

        @Override
        public void apply(MainView view) {
            view.showSnackbar(snackbarText);
        }

    }

    public class OpenUrlCommand extends ViewCommand<MainView> {
        public final String url;

        public OpenUrlCommand(String url) {
            super(StringDecoder.decode("PVCBh0"), OneExecutionStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(MainView view) {
            view.openUrl(url);
        }

    }

    /**
     * AddToEndStrategy, shared only with ShowItemsCommand; items holds the same TimeSlot reference
     * passed to addItems.
     */
    public class AddItemsCommand extends ViewCommand<MainView> {
        public final TimeSlot items;

        public AddItemsCommand(TimeSlot items) {
            super(StringDecoder.decode("PVCn4i"), AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(MainView view) {
            view.addItems(items);
        }

    }

    /**
     * Built the same way as AddItemsCommand but applies showItems instead of addItems.
     */
    public class ShowItemsCommand extends ViewCommand<MainView> {
        public final TimeSlot items;

        public ShowItemsCommand(TimeSlot items) {
            super(StringDecoder.decode("PVCfWg"), AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(MainView view) {
            view.showItems(items);
        }

    }

    /**
     * Holds the FlightSearchFormModel reference given to showDialog and hands it back to the view
     * in apply.
     */
    public class ShowDialogCommand extends ViewCommand<MainView> {
        public final FlightSearchFormModel dialogData;

        public ShowDialogCommand(FlightSearchFormModel dialogData) {
            super(StringDecoder.decode("PVCfWL"), SkipStrategy.class);
            this.dialogData = dialogData;
        }

        @Override
        public void apply(MainView view) {
            view.showDialog(dialogData);
        }

    }

    public class ShowPickerCommand extends ViewCommand<MainView> {
        public final TravelerOptions picker;

        public ShowPickerCommand(TravelerOptions picker) {
            super(StringDecoder.decode("PVCk06"), OneExecutionStrategy.class);
            this.picker = picker;
        }

        @Override
        public void apply(MainView view) {
            view.showPicker(picker);
        }

    }

    /**
     * Carries no data; apply only calls retry on the given view.
     */
    public class RetryCommand extends ViewCommand<MainView> {
        public RetryCommand() {
            super(StringDecoder.decode("PVCEsz"), SkipStrategy.class);
        }

        @Override
        public void apply(MainView view) {
            view.retry();
        }

    }

    public class DismissCommand extends ViewCommand<MainView> {
        public DismissCommand() {
            super(StringDecoder.decode("PVCTqs"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(MainView view) {
            view.dismiss();
        }

    }

    public class HideDialogCommand extends ViewCommand<MainView> {
        public HideDialogCommand() {
            super(StringDecoder.decode("PVCASS"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(MainView view) {
            view.hideDialog();
        }

    }

    /**
     * calendarDate keeps the same FlightSearchFormModel type as ShowDialogCommand, and this
     * command also uses SkipStrategy.
     */
    public class ShowCalendarCommand extends ViewCommand<MainView> {
        public final FlightSearchFormModel calendarDate;

        public ShowCalendarCommand(FlightSearchFormModel calendarDate) {
            super(StringDecoder.decode("PVC1PT"), SkipStrategy.class);
            this.calendarDate = calendarDate;
        }

        @Override
        public void apply(MainView view) {
            view.showCalendar(calendarDate);
        }

    }

}
