/*
 * Forwards ContentListView calls to every attached view and records each call as a command object
 * for the view-state controller. Each interface method builds the matching command and hands it to
 * viewCommands.beforeApply. It returns early when no view is attached; otherwise it calls the same
 * method on each view and then reports viewCommands.afterApply. A command's apply repeats that
 * view call, so the controller can run it against a view later. Every command carries a decoded
 * tag string and OneExecutionStrategy.
 */
package unnamed;

import mvp.viewstate.ViewCommand;
import mvp.viewstate.ViewCommandController;
import mvp.viewstate.strategy.OneExecutionStrategy;

import crypto.strings.StringDecoder;

public class ViewCommandPresenter extends ViewCommandController<ContentListView> implements ContentListView {

    /**
     * The command classes are inner, not static, so each instance holds a reference to the
     * presenter that created it.
     */
    public class ShowContentCommand extends ViewCommand<ContentListView> {
        public ShowContentCommand() {
            super(StringDecoder.decodeStringC("PVCUmc"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(ContentListView view) {
            view.showContent();
        }
    }

    public class ShowErrorCommand extends ViewCommand<ContentListView> {
        /**
         * The message is kept at construction so apply passes the same text when it runs.
         */
        public final String message;

        public ShowErrorCommand(String str) {
            super(StringDecoder.decodeStringC("PVCHV7"), OneExecutionStrategy.class);
            this.message = str;
        }

        @Override
        public void apply(ContentListView view) {
            view.showError(this.message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ContentListView> {
        public ShowLoadingCommand() {
            super(StringDecoder.decodeStringC("PVCPPU"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(ContentListView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ContentListView> {
        public HideLoadingCommand() {
            super(StringDecoder.decodeStringC("PVC3Kc"), OneExecutionStrategy.class);
        }

        @Override
        public void apply( ContentListView view) {
            view.hideLoading();
        }
    }

    public class ClearListCommand extends ViewCommand<ContentListView> {
        public ClearListCommand() {
            super(StringDecoder.decodeStringC("PVCfWu"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(ContentListView view) {
            view.clearList();
        }
    }

    public class ShowEmptyCommand extends ViewCommand<ContentListView> {
        public ShowEmptyCommand() {
            super(StringDecoder.decodeStringC("PVCTL3"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(ContentListView view) {
            view.showEmpty();
        }
    }

    public ViewCommandPresenter() {}

    public ViewCommandPresenter(int marker) {}

    @Override
    public void showContent() {
        ViewCommandPresenter.ShowContentCommand showContentCommand = new ViewCommandPresenter.ShowContentCommand();
        // beforeApply runs before the no-view check, so the command reaches the controller even
        // when no view is attached. afterApply is skipped in that case.
        viewCommands.beforeApply(showContentCommand);
        if (hasNotView()) {
            return;
        }

        // Attached views get the direct call rather than command.apply, and both end in the same
        // view method.
        for (ContentListView view : views) {
            view.showContent();
        }

        viewCommands.afterApply(showContentCommand);
    }

    @Override
    public void clearList() {
        ViewCommandPresenter.ClearListCommand command = new ViewCommandPresenter.ClearListCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (ContentListView view : views) {
            view.clearList();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ViewCommandPresenter.ShowLoadingCommand command = new ViewCommandPresenter.ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (ContentListView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(String message) {
        // The same message string goes to the command and to every attached view.
        ViewCommandPresenter.ShowErrorCommand command = new ViewCommandPresenter.ShowErrorCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (ContentListView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEmpty() {
        ViewCommandPresenter.ShowEmptyCommand command = new ViewCommandPresenter.ShowEmptyCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (ContentListView view : views) {
            view.showEmpty();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        ViewCommandPresenter.HideLoadingCommand command = new ViewCommandPresenter.HideLoadingCommand();
        // Follows the same record, check, dispatch and afterApply order as the other methods,
        // which the controller relies on to see each command before and after it is applied.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (ContentListView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }
}
