/*
 * Implements PageView by turning each call into a command object that captures its arguments. The
 * command is handed to viewCommands, and the call is then forwarded to every attached view.
 * beforeApply runs before the attached-view check, so viewCommands sees each command even when no
 * view is present, while afterApply runs only after the views were called. Each command can later
 * repeat the same call through apply. showPage and showUrl use OneExecutionStrategy and all other
 * commands use AddToEndStrategy; how a strategy keeps a command is decided by viewCommands.
 */
package unnamed;

import mvp.viewstate.ViewCommandController;
import mvp.viewstate.ViewCommand;

import app.client.core.domain.trip.message.model.MessageTarget;

import mvp.viewstate.strategy.AddToEndStrategy;
import mvp.viewstate.strategy.OneExecutionStrategy;

import crypto.strings.StringDecoder;

public class PageViewProxy extends ViewCommandController<PageView> implements PageView {

    public PageViewProxy() {
    }

    /**
     * Repeats showLoading on a view. It takes no arguments and is tagged with a fixed name and
     * AddToEndStrategy.
     */
    public class ShowLoadingCommand extends ViewCommand<PageView> {
        public ShowLoadingCommand() {
            super(StringDecoder.decode("PVCSJw"), AddToEndStrategy.class);
        }

        @Override
        public void apply(PageView view) {
            view.showLoading();
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command;
        // Registers the command first, so viewCommands has it even if the method returns early
        // below.
        this.viewCommands.beforeApply(command = new ShowLoadingCommand());
        // With no view attached the call stops here and afterApply is skipped.
        if (this.hasNotView()) {
            return;
        }

        // Calls the views directly instead of through command.apply, which has the same effect.
        for (PageView view : this.views) {
            view.showLoading();
        }

        // Reached only after every attached view has run the call.
        this.viewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<PageView> {
        public HideLoadingCommand() {
            super(StringDecoder.decode("PVCYH1"), AddToEndStrategy.class);
        }

        @Override
        public void apply(PageView view) {
            view.hideLoading();
        }
    }

    /**
     * Follows the same sequence as showLoading: beforeApply, an early return without views, direct
     * calls, then afterApply.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command;
        this.viewCommands.beforeApply(command = new HideLoadingCommand());
        if (this.hasNotView()) {
            return;
        }

        for (PageView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Repeats showEmpty on a view; like the loading commands, it carries no state.
     */
    public class ShowEmptyCommand extends ViewCommand<PageView> {
        public ShowEmptyCommand() {
            super(StringDecoder.decode("PVCB3T"), AddToEndStrategy.class);
        }

        @Override
        public void apply(PageView view) {
            view.showEmpty();
        }
    }

    @Override
    public void showEmpty() {
        ShowEmptyCommand command;
        this.viewCommands.beforeApply(command = new ShowEmptyCommand());
        if (this.hasNotView()) {
            return;
        }

        for (PageView view : this.views) {
            view.showEmpty();
        }

        this.viewCommands.afterApply(command);
    }

    public class CloseCommand extends ViewCommand<PageView> {
        public CloseCommand() {
            super(StringDecoder.decode("PVCPQ7"), AddToEndStrategy.class);
        }

        @Override
        public void apply(PageView view) {
            view.close();
        }
    }

    /**
     * Keeps the before, check, forward, after order; moving afterApply above the check would let
     * it run for calls that no view received.
     */
    @Override
    public void close() {
        CloseCommand command;
        this.viewCommands.beforeApply(command = new CloseCommand());
        if (this.hasNotView()) {
            return;
        }

        for (PageView view : this.views) {
            view.close();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Repeats finish on a view.
     */
    public class FinishCommand extends ViewCommand<PageView> {
        public FinishCommand() {
            super(StringDecoder.decode("PVCE1v"), AddToEndStrategy.class);
        }

        @Override
        public void apply(PageView view) {
            view.finish();
        }
    }

    @Override
    public void finish() {
        FinishCommand command;
        this.viewCommands.beforeApply(command = new FinishCommand());
        if (this.hasNotView()) {
            return;
        }

        for (PageView view : this.views) {
            view.finish();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Repeats showContent on a view under AddToEndStrategy.
     */
    public class ContentCommand extends ViewCommand<PageView> {
        public ContentCommand() {
            super(StringDecoder.decode("PVCuNa"), AddToEndStrategy.class);
        }

        @Override
        public void apply(PageView view) {
            view.showContent();
        }
    }

    @Override
    public void showContent() {
        ContentCommand command;
        this.viewCommands.beforeApply(command = new ContentCommand());
        if (this.hasNotView()) {
            return;
        }

        for (PageView view : this.views) {
            view.showContent();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Keeps all four showMessage arguments, so apply can repeat the exact call with the same
     * target, code, title and body.
     */
    public class ShowMessageCommand extends ViewCommand<PageView> {
        public final MessageTarget target;
        public final int code;
        public final String title;
        public final String body;

        public ShowMessageCommand(MessageTarget target, int code, String title, String body) {
            super(StringDecoder.decode("PVCVZj"), AddToEndStrategy.class);
            this.target = target;
            this.code = code;
            this.title = title;
            this.body = body;
        }

        @Override
        public void apply(PageView view) {
            view.showMessage(this.target, this.code, this.title, this.body);
        }
    }

    /**
     * The same arguments go into the command and straight to each view, so a view receives
     * identical values either way.
     */
    @Override
    public void showMessage(MessageTarget target, int code, String title, String body) {
        ShowMessageCommand command;
        this.viewCommands.beforeApply(
                command = new ShowMessageCommand(target, code, title, body)
        );
        if (this.hasNotView()) {
            return;
        }

        for (PageView view : this.views) {
            view.showMessage(target, code, title, body);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Repeats hideKeyboard on a view.
     */
    public class HideKeyboardCommand extends ViewCommand<PageView> {
        public HideKeyboardCommand() {
            super(StringDecoder.decode("PVCcr"), AddToEndStrategy.class);
        }

        @Override
        public void apply(PageView view) {
            view.hideKeyboard();
        }
    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command;
        this.viewCommands.beforeApply(command = new HideKeyboardCommand());
        if (this.hasNotView()) {
            return;
        }

        for (PageView view : this.views) {
            view.hideKeyboard();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Repeats openDetails on a view.
     */
    public class OpenDetailsCommand extends ViewCommand<PageView> {
        public OpenDetailsCommand() {
            super(StringDecoder.decode("PVCfcU"), AddToEndStrategy.class);
        }

        @Override
        public void apply(PageView view) {
            view.openDetails();
        }
    }

    @Override
    public void openDetails() {
        OpenDetailsCommand command;
        this.viewCommands.beforeApply(command = new OpenDetailsCommand());
        if (this.hasNotView()) {
            return;
        }

        for (PageView view : this.views) {
            view.openDetails();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Unlike most commands here, it uses OneExecutionStrategy and carries the ErrorBannerState to
     * show.
     */
    public class ShowPageCommand extends ViewCommand<PageView> {
        public final ErrorBannerState page;

        public ShowPageCommand(ErrorBannerState page) {
            super(StringDecoder.decode("PVCx26"), OneExecutionStrategy.class);
            this.page = page;
        }

        @Override
        public void apply(PageView view) {
            view.showPage(this.page);
        }
    }

    /**
     * Passes the same ErrorBannerState instance to the stored command and to every attached view.
     */
    @Override
    public void showPage(ErrorBannerState page) {
        ShowPageCommand command;
        this.viewCommands.beforeApply(command = new ShowPageCommand(page));
        if (this.hasNotView()) {
            return;
        }

        for (PageView view : this.views) {
            view.showPage(page);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Captures the title string, so apply shows the same title.
     */
    public class ShowTitleCommand extends ViewCommand<PageView> {
        public final String title;

        public ShowTitleCommand(String title) {
            super(StringDecoder.decode("PVCSuK"), AddToEndStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(PageView view) {
            view.showTitle(this.title);
        }
    }

    @Override
    public void showTitle(String title) {
        ShowTitleCommand command;
        this.viewCommands.beforeApply(
                command = new ShowTitleCommand(title)
        );
        if (this.hasNotView()) {
            return;
        }

        for (PageView view : this.views) {
            view.showTitle(title);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Captures the URL and, like ShowPageCommand, uses OneExecutionStrategy rather than
     * AddToEndStrategy.
     */
    public class ShowUrlCommand extends ViewCommand<PageView> {
        public final String url;

        public ShowUrlCommand(String url) {
            super(StringDecoder.decode("PVCd6l"), OneExecutionStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(PageView view) {
            view.showUrl(this.url);
        }
    }

    /**
     * Follows the same sequence as the other methods; only the stored command's strategy differs
     * from showTitle's.
     */
    @Override
    public void showUrl(String url) {
        ShowUrlCommand command;
        this.viewCommands.beforeApply(command = new ShowUrlCommand(url));
        if (this.hasNotView()) {
            return;
        }

        for (PageView view : this.views) {
            view.showUrl(url);
        }

        this.viewCommands.afterApply(command);
    }

    public PageViewProxy(int i) {
    }

}
