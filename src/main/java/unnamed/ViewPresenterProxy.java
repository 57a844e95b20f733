/*
 * Forwards each CutoverView call to every attached view and records it as a command through
 * viewCommands; viewCommands, views and hasNotView come from oGSZp8. Each method builds a command
 * and passes it to beforeApply. It returns at once if hasNotView() is true; otherwise it calls the
 * same method on each view in views and then passes the command to afterApply. Each command class
 * replays one call onto a single view in apply, so read apply rather than the class name to see
 * which call it replays.
 */
package unnamed;

import iqdFo0.aPMYh8.nkv3J4.aH5wF6;
import iqdFo0.aPMYh8.nkv3J4.l4AjG8;
import iqdFo0.aPMYh8.oGSZp8;
import iqdFo0.aPMYh8.s5R605;

import protection.crypto.StringDecoder;

public class ViewPresenterProxy extends oGSZp8<CutoverView> implements CutoverView {
    public ViewPresenterProxy() {}

    @Override
    public void setAuthToken(String authToken) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(authToken);
        // beforeApply runs even when no view is attached, while afterApply is reached only after
        // the views have been called.
        this.viewCommands.beforeApply(showMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (CutoverView view : this.views) {
            view.setAuthToken(authToken);
        }
        this.viewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void finish() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (CutoverView view : this.views) {
            view.finish();
        }
        this.viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showCutoverUrl(String cutoverUrl) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(cutoverUrl);
        this.viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (CutoverView view : this.views) {
            view.showCutoverUrl(cutoverUrl);
        }
        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showProgress() {
        // showProgress is recorded as DismissCommand, whose apply calls showProgress, so a replay
        // matches the live call.
        DismissCommand dismissCommand = new DismissCommand();
        this.viewCommands.beforeApply(dismissCommand);
        if (hasNotView()) {
            return;
        }
        for (CutoverView view : this.views) {
            view.showProgress();
        }
        this.viewCommands.afterApply(dismissCommand);
    }

    @Override
    public void hideProgress() {
        // hideProgress is recorded as RefreshCommand, whose apply calls hideProgress.
        RefreshCommand refreshCommand = new RefreshCommand();
        this.viewCommands.beforeApply(refreshCommand);
        if (hasNotView()) {
            return;
        }
        for (CutoverView view : this.views) {
            view.hideProgress();
        }
        this.viewCommands.afterApply(refreshCommand);
    }

    @Override
    public void showContent() {
        NavigateBackCommand navigateBackCommand = new NavigateBackCommand();
        this.viewCommands.beforeApply(navigateBackCommand);
        if (hasNotView()) {
            return;
        }
        for (CutoverView view : this.views) {
            view.showContent();
        }
        this.viewCommands.afterApply(navigateBackCommand);
    }

    /**
     * The int argument is ignored, so this builds the same proxy as the no-argument constructor.
     */
    public ViewPresenterProxy(int i) {}

    /**
     * Replays setAuthToken with the stored string. It is the only command that passes aH5wF6.class
     * to the s5R605 constructor; all the others pass l4AjG8.class.
     */
    public class ShowMessageCommand extends s5R605<CutoverView> {
        public final String message;

        public ShowMessageCommand(String message) {
            super(StringDecoder.decode("PVCBpj"), aH5wF6.class);
            this.message = message;
        }

        @Override
        public void apply(CutoverView cutoverView) {
            cutoverView.setAuthToken(this.message);
        }
    }

    /**
     * Replays finish on one view and carries no data.
     */
    public class HideProgressCommand extends s5R605<CutoverView> {
        public HideProgressCommand() {
            super(StringDecoder.decode("PVCT1S"), l4AjG8.class);
        }

        @Override
        public void apply(CutoverView cutoverView) {
            cutoverView.finish();
        }
    }

    /**
     * Replays showCutoverUrl with the stored string.
     */
    public class ShowErrorCommand extends s5R605<CutoverView> {
        public final String error;

        public ShowErrorCommand(String error) {
            super(StringDecoder.decode("PVCYDb"), l4AjG8.class);
            this.error = error;
        }

        @Override
        public void apply(CutoverView cutoverView) {
            cutoverView.showCutoverUrl(this.error);
        }
    }

    /**
     * Replays showProgress on one view.
     */
    public class DismissCommand extends s5R605<CutoverView> {
        public DismissCommand() {
            super(StringDecoder.decode("PVCAcs"), l4AjG8.class);
        }

        @Override
        public void apply(CutoverView cutoverView) {
            cutoverView.showProgress();
        }
    }

    /**
     * Replays hideProgress on one view.
     */
    public class RefreshCommand extends s5R605<CutoverView> {
        public RefreshCommand() {
            super(StringDecoder.decode("PVCxTd"), l4AjG8.class);
        }

        @Override
        public void apply(CutoverView cutoverView) {
            cutoverView.hideProgress();
        }
    }

    /**
     * Replays showContent on one view.
     */
    public class NavigateBackCommand extends s5R605<CutoverView> {
        public NavigateBackCommand() {
            super(StringDecoder.decode("PVC94S"), l4AjG8.class);
        }

        @Override
        public void apply(CutoverView cutoverView) {
            cutoverView.showContent();
        }
    }
}
