/*
 * Sits between a presenter and its NavigationView instances, recording each view call as a command
 * before forwarding it. Every interface method builds the matching command object and hands it to
 * viewCommands.beforeApply. When at least one view is attached, it then calls the same method on
 * each attached view and reports the command through afterApply. With no view attached only
 * beforeApply runs, and the command's strategy class decides what is kept for views attached
 * later: showProgress uses OneExecutionStrategy and the other four methods use AddToEndStrategy.
 */
package unnamed;

import mvp.viewstate.ViewCommand;
import mvp.viewstate.ViewCommandController;
import mvp.viewstate.strategy.AddToEndStrategy;
import mvp.viewstate.strategy.OneExecutionStrategy;

import crypto.strings.StringDecoder;

public class NavigationViewState extends ViewCommandController<NavigationView> implements NavigationView {

    public NavigationViewState() {
    }

    public NavigationViewState(int i) {
    }

    /**
     * apply replays the call on a single view; the strategy class passed to super controls how the
     * command is queued.
     */
    public class HideProgressCommand extends ViewCommand<NavigationView> {
        public HideProgressCommand() {
            super(StringDecoder.decode("PVCpu"), AddToEndStrategy.class);
        }

        @Override
        public void apply(NavigationView view) {
            view.hideProgress();
        }
    }

    public class ShowContentCommand extends ViewCommand<NavigationView> {
        public ShowContentCommand() {
            super(StringDecoder.decode("PVCTiu"), AddToEndStrategy.class);
        }

        @Override
        public void apply(NavigationView view) {
            view.showContent();
        }
    }

    public class ShowEmptyCommand extends ViewCommand<NavigationView> {
        public ShowEmptyCommand() {
            super(StringDecoder.decode("PVC0G"), AddToEndStrategy.class);
        }

        @Override
        public void apply(NavigationView view) {
            view.showEmpty();
        }
    }

    public class ShowMessageCommand extends ViewCommand<NavigationView> {
        /**
         * Title and message are captured so that a later replay shows the same text the presenter
         * passed.
         */
        public final String title;
        public final String message;

        public ShowMessageCommand(String title, String message) {
            super(StringDecoder.decode("PVC9Yq"), AddToEndStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(NavigationView view) {
            view.showMessage(this.title, this.message);
        }
    }

    public class ShowProgressCommand extends ViewCommand<NavigationView> {
        public ShowProgressCommand() {
            // The only command here that uses OneExecutionStrategy instead of AddToEndStrategy.
            super(StringDecoder.decode("PVCUSE"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(NavigationView view) {
            view.showProgress();
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // beforeApply runs even when no view is attached, so the command is registered either way.
        this.viewCommands.beforeApply(showProgressCommand);
        if (!hasNotView()) {
            // Attached views get the call directly, not through the command's apply.
            for (NavigationView view : this.views) {
                view.showProgress();
            }
            // afterApply is reached only when views were present and received the call.
            this.viewCommands.afterApply(showProgressCommand);
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        // The same record-then-forward order as showProgress, but the command is queued with
        // AddToEndStrategy.
        this.viewCommands.beforeApply(hideProgressCommand);
        if (!hasNotView()) {
            for (NavigationView view : this.views) {
                view.hideProgress();
            }
            this.viewCommands.afterApply(hideProgressCommand);
        }
    }

    @Override
    public void showEmpty() {
        ShowEmptyCommand showEmptyCommand = new ShowEmptyCommand();
        this.viewCommands.beforeApply(showEmptyCommand);
        if (!hasNotView()) {
            for (NavigationView view : this.views) {
                view.showEmpty();
            }
            this.viewCommands.afterApply(showEmptyCommand);
        }
    }

    @Override
    public void showContent() {
        ShowContentCommand showContentCommand = new ShowContentCommand();
        this.viewCommands.beforeApply(showContentCommand);
        if (!hasNotView()) {
            for (NavigationView view : this.views) {
                view.showContent();
            }
            this.viewCommands.afterApply(showContentCommand);
        }
    }

    @Override
    public void showMessage(String title, String message) {
        // The command keeps the same title and message the views receive, so live calls and
        // replays show identical text.
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(title, message);
        this.viewCommands.beforeApply(showMessageCommand);
        if (!hasNotView()) {
            for (NavigationView view : this.views) {
                view.showMessage(title, message);
            }
            this.viewCommands.afterApply(showMessageCommand);
        }
    }
}
