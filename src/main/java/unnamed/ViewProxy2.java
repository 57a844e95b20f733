/*
 * Fans ChatEventListener calls out to attached views while recording them as view commands. Each
 * method builds a command, hands it to viewCommands.beforeApply, returns early if no view is
 * attached, calls the same method on every view in views, and ends with afterApply. Each command
 * class stores the call's arguments, and its apply repeats that call on a single view, so a
 * recorded call can be applied to a view later.
 */
package unnamed;

import mvp.state.ViewCommand;
import mvp.state.ViewCommandController;
import mvp.state.strategy.AddToEndStrategy;

import util.crypto.StringDecoder;

public class ViewProxy2 extends ViewCommandController<ChatEventListener> implements ChatEventListener {
    public ViewProxy2() {
    }

    @Override
    public void dismiss() {
        // ShowCloseCommand's apply calls dismiss, so it is the command recorded for this method.
        ShowCloseCommand command = new ShowCloseCommand();
        viewCommands.beforeApply(command);

        // With no view attached the call is only recorded: beforeApply has run but afterApply does
        // not.
        if (hasNotView()) {
            return;
        }

        for (ChatEventListener view : views) {
            view.dismiss();
        }

        // afterApply runs only after every attached view has handled the call.
        viewCommands.afterApply(command);
    }

    @Override
    public void close() {
        // HideLoadingCommand's apply calls close.
        HideLoadingCommand command = new ViewProxy2.HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChatEventListener view : views) {
            view.close();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void clear() {
        // ShowLoadingCommand's apply calls clear.
        ShowLoadingCommand command = new ViewProxy2.ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChatEventListener view : views) {
            view.clear();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(String title, String subtitle) {
        // ShowTitleCommand keeps title and subtitle so a later apply repeats showError with the
        // same pair.
        ShowTitleCommand command = new ViewProxy2.ShowTitleCommand(title, subtitle);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChatEventListener view : views) {
            view.showError(title, subtitle);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onAdvisory(int page) {
        // ShowPageCommand keeps the page number for onAdvisory.
        ShowPageCommand command = new ViewProxy2.ShowPageCommand(page);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChatEventListener view : views) {
            view.onAdvisory(page);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void retry() {
        // ShowEmptyCommand's apply calls retry.
        ShowEmptyCommand command = new ViewProxy2.ShowEmptyCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChatEventListener view : views) {
            view.retry();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onErrorCode(String message) {
        // ShowMessageCommand keeps the message for onErrorCode.
        ShowMessageCommand command = new ViewProxy2.ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChatEventListener view : views) {
            view.onErrorCode(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The int argument is ignored; this builds the same proxy as the no-argument constructor.
     */
    public ViewProxy2(int i) {
    }

    public class ShowCloseCommand extends ViewCommand<ChatEventListener> {

        public ShowCloseCommand() {
            // Every command passes a decoded tag and AddToEndStrategy as its strategy class.
            super(StringDecoder.decode("PVCxOq"), AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatEventListener view) {
            view.dismiss();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ChatEventListener> {

        public ShowLoadingCommand() {
            super(StringDecoder.decode("PVCPE7"), AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatEventListener view) {
            view.clear();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ChatEventListener> {

        public HideLoadingCommand() {
            super(StringDecoder.decode("PVCAXj"), AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatEventListener view) {
            view.close();
        }
    }

    public class ShowTitleCommand extends ViewCommand<ChatEventListener> {

        /**
         * Captured at construction so a later apply uses the values from the original call.
         */
        public final String title;
        public final String subtitle;

        public ShowTitleCommand(String title, String subtitle) {
            super(StringDecoder.decode("PVCuN2"), AddToEndStrategy.class);
            this.title = title;
            this.subtitle = subtitle;
        }

        @Override
        public void apply(ChatEventListener view) {
            view.showError(title, subtitle);
        }
    }

    public class ShowPageCommand extends ViewCommand<ChatEventListener> {

        public final int page;

        public ShowPageCommand(int page) {
            super(StringDecoder.decode("PVC3gm"), AddToEndStrategy.class);
            this.page = page;
        }

        @Override
        public void apply(ChatEventListener view) {
            view.onAdvisory(page);
        }
    }

    public class ShowEmptyCommand extends ViewCommand<ChatEventListener> {

        public ShowEmptyCommand() {
            super(StringDecoder.decode("PVCkOM"), AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatEventListener view) {
            view.retry();
        }
    }

    public class ShowMessageCommand extends ViewCommand<ChatEventListener> {

        public final String message;

        public ShowMessageCommand(String message) {
            super(StringDecoder.decode("PVCYHi"), AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ChatEventListener view) {
            view.onErrorCode(message);
        }
    }
}
