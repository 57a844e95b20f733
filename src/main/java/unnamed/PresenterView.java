/*
 * Forwards each ViewContract call to the attached views. Each overridden method builds a command
 * object and passes it to viewCommands.beforeApply. Unless hasNotView() reports no view, it then
 * calls the same method on every view in views and passes the command to afterApply. Each
 * command's apply repeats that call on a given view, carrying the argument when the method takes
 * one, so the call can be run against a view apart from the direct delivery. Commands differ only
 * in the tag string from StringDecoder.decode and the strategy class given to ViewCommand: four
 * use AddToEndStrategy, nine OneExecutionStrategy and one SkipStrategy.
 */
package unnamed;

import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse;

import mvp.viewstate.strategy.AddToEndStrategy;
import mvp.viewstate.strategy.OneExecutionStrategy;
import mvp.viewstate.strategy.SkipStrategy;
import mvp.viewstate.ViewCommandController;
import mvp.viewstate.ViewCommand;

import crypto.strings.StringDecoder;

public class PresenterView extends ViewCommandController<ViewContract> implements ViewContract {

    public PresenterView() {
    }

    public PresenterView(int unused) {
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // Handed over before the view check, so a call made while no view is attached still
        // reaches viewCommands even though no view sees it.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Direct delivery: each view attached right now gets the call at once.
        for (ViewContract view : views) {
            view.showLoading();
        }

        // Reached only after every view was called; the early return skips it.
        viewCommands.afterApply(command);
    }

    /**
     * Replays showLoading on a view; it uses AddToEndStrategy, like ShowDialogCommand,
     * ShowUserDetailsCommand and ShowLinkCommand.
     */
    public class ShowLoadingCommand extends ViewCommand<ViewContract> {

        public ShowLoadingCommand() {
            super(StringDecoder.decode("PVC924"), AddToEndStrategy.class);
        }

        @Override
        public void apply(ViewContract mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void showProgress() {
        // Same record-then-deliver sequence as showLoading, but with a OneExecutionStrategy
        // command.
        ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ViewContract view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<ViewContract> {

        public ShowProgressCommand() {
            super(StringDecoder.decode("PVCBpP"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(ViewContract mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void cancelProgress() {
        // cancelProgress is carried by ShowCancelCommand, not by a command named after the method.
        ShowCancelCommand command = new ShowCancelCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ViewContract view : views) {
            view.cancelProgress();
        }

        viewCommands.afterApply(command);
    }

    public class ShowCancelCommand extends ViewCommand<ViewContract> {

        public ShowCancelCommand() {
            super(StringDecoder.decode("PVCVV1"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(ViewContract mvpView) {
            mvpView.cancelProgress();
        }
    }

    @Override
    public void showEmpty() {
        // Records a ShowEmptyCommand and notifies the views only when at least one is attached.
        ShowEmptyCommand command = new ShowEmptyCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ViewContract view : views) {
            view.showEmpty();
        }

        viewCommands.afterApply(command);
    }

    public class ShowEmptyCommand extends ViewCommand<ViewContract> {

        public ShowEmptyCommand() {
            super(StringDecoder.decode("PVCMHx"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(ViewContract mvpView) {
            mvpView.showEmpty();
        }
    }

    /**
     * Unlike the progress calls, this one's command uses AddToEndStrategy.
     */
    @Override
    public void showDialog() {
        ShowDialogCommand command = new ShowDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ViewContract view : views) {
            view.showDialog();
        }

        viewCommands.afterApply(command);
    }

    public class ShowDialogCommand extends ViewCommand<ViewContract> {

        public ShowDialogCommand() {
            super(StringDecoder.decode("PVCOjt"), AddToEndStrategy.class);
        }

        @Override
        public void apply(ViewContract mvpView) {
            mvpView.showDialog();
        }
    }

    @Override
    public void showSecondary() {
        // Same flow again, with a OneExecutionStrategy command.
        ShowSecondaryCommand command = new ShowSecondaryCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ViewContract view : views) {
            view.showSecondary();
        }

        viewCommands.afterApply(command);
    }

    public class ShowSecondaryCommand extends ViewCommand<ViewContract> {

        public ShowSecondaryCommand() {
            super(StringDecoder.decode("PVCSeL"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(ViewContract mvpView) {
            mvpView.showSecondary();
        }
    }

    @Override
    public void showUserDetails(SSOUserDetailsResponse details) {
        // The details object is kept in the command as well as passed to each view, so a later
        // apply delivers the same instance.
        ShowUserDetailsCommand command = new ShowUserDetailsCommand(details);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ViewContract view : views) {
            view.showUserDetails(details);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the response given to showUserDetails so that apply can pass it on.
     */
    public class ShowUserDetailsCommand extends ViewCommand<ViewContract> {
        public final SSOUserDetailsResponse details;

        public ShowUserDetailsCommand(SSOUserDetailsResponse details) {
            super(StringDecoder.decode("PVCEAv"), AddToEndStrategy.class);
            this.details = details;
        }

        @Override
        public void apply(ViewContract mvpView) {
            mvpView.showUserDetails(details);
        }
    }

    @Override
    public void hideProgress() {
        // Like showProgress, its command uses OneExecutionStrategy.
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ViewContract view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<ViewContract> {

        public HideProgressCommand() {
            super(StringDecoder.decode("PVCeX2"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(ViewContract mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showPrompt() {
        // Same flow, with a OneExecutionStrategy command.
        ShowPromptCommand command = new ShowPromptCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ViewContract view : views) {
            view.showPrompt();
        }

        viewCommands.afterApply(command);
    }

    public class ShowPromptCommand extends ViewCommand<ViewContract> {

        public ShowPromptCommand() {
            super(StringDecoder.decode("PVCEty"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(ViewContract mvpView) {
            mvpView.showPrompt();
        }
    }

    @Override
    public void showRetry() {
        // showRetry is the only call whose command uses SkipStrategy; delivery to attached views
        // works as for the others.
        ShowRetryCommand command = new ShowRetryCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ViewContract view : views) {
            view.showRetry();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showRetry; only this command passes SkipStrategy to ViewCommand.
     */
    public class ShowRetryCommand extends ViewCommand<ViewContract> {

        public ShowRetryCommand() {
            super(StringDecoder.decode("PVCeq8"), SkipStrategy.class);
        }

        @Override
        public void apply(ViewContract mvpView) {
            mvpView.showRetry();
        }
    }

    @Override
    public void showNotice() {
        // Same flow, with a OneExecutionStrategy command.
        ShowNoticeCommand command = new ShowNoticeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ViewContract view : views) {
            view.showNotice();
        }

        viewCommands.afterApply(command);
    }

    public class ShowNoticeCommand extends ViewCommand<ViewContract> {

        public ShowNoticeCommand() {
            super(StringDecoder.decode("PVCdBn"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(ViewContract mvpView) {
            mvpView.showNotice();
        }
    }

    @Override
    public void showLink(String arg) {
        // The link string is captured in the command before any view sees it, so the command keeps
        // the value exactly as passed, null included.
        ShowLinkCommand command = new ShowLinkCommand(arg);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ViewContract view : views) {
            view.showLink(arg);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores showLink's argument for apply; it uses AddToEndStrategy, unlike ShowMessageCommand,
     * which also carries a string.
     */
    public class ShowLinkCommand extends ViewCommand<ViewContract> {
        public final String arg;

        public ShowLinkCommand(String arg) {
            super(StringDecoder.decode("PVC2EE"), AddToEndStrategy.class);
            this.arg = arg;
        }

        @Override
        public void apply(ViewContract mvpView) {
            mvpView.showLink(arg);
        }
    }

    @Override
    public void showError() {
        // Same flow, with a OneExecutionStrategy command.
        ShowErrorCommand command = new ShowErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ViewContract view : views) {
            view.showError();
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<ViewContract> {

        public ShowErrorCommand() {
            super(StringDecoder.decode("PVCnoq"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(ViewContract mvpView) {
            mvpView.showError();
        }
    }

    @Override
    public void showMessage(String arg) {
        // Like showLink, this passes a string to every view and stores it in the command, but the
        // command uses OneExecutionStrategy.
        ShowMessageCommand command = new ShowMessageCommand(arg);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ViewContract view : views) {
            view.showMessage(arg);
        }

        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<ViewContract> {
        public final String arg;

        public ShowMessageCommand(String arg) {
            super(StringDecoder.decode("PVCYne"), OneExecutionStrategy.class);
            this.arg = arg;
        }

        @Override
        public void apply(ViewContract mvpView) {
            mvpView.showMessage(arg);
        }
    }
}
