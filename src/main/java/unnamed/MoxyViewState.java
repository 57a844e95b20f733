/*
 * View-state proxy for TripView. Each view method wraps its arguments in a command object, hands
 * it to viewCommands.beforeApply, then forwards the call to every attached view and finishes with
 * viewCommands.afterApply. When no view is attached, the method returns right after beforeApply,
 * so afterApply is not called for that command. Each command's apply repeats the same call on a
 * given view with the stored arguments. The commands are inner classes, so each keeps a reference
 * to this view state, and each passes a decoded tag plus one of two classes, bg0WG9 or l4AjG8, to
 * its superclass.
 */
package unnamed;

import iqdFo0.aPMYh8.nkv3J4.bg0WG9;
import iqdFo0.aPMYh8.nkv3J4.l4AjG8;
import iqdFo0.aPMYh8.oGSZp8;
import iqdFo0.aPMYh8.s5R605;

import app.trip.model.Traveler2;
import app.trip.model.TripItem;

import crypto.strings.StringDecoder;

public class MoxyViewState extends oGSZp8<TripView> implements TripView {
    public MoxyViewState() {
    }

    public MoxyViewState(int i) {
    }

    @Override
    public void showInfo(String info, TripItem status2, int page) {
        // The command is built before the view check, so beforeApply receives it even when no view
        // exists to take the call.
        ShowInfoCommand showInfoCommand = new ShowInfoCommand(info, status2, page);
        viewCommands.beforeApply(showInfoCommand);
        // This early return skips both the forwarding loop and afterApply.
        if (hasNotView()) return;
        for (TripView view : views) {
            view.showInfo(info, status2, page);
        }
        viewCommands.afterApply(showInfoCommand);
    }


    /**
     * Holds info, status2 and page so that apply can repeat showInfo on a view later; like
     * ShowLoadingCommand and ShowMessageCommand it passes bg0WG9, while the other commands pass
     * l4AjG8.
     */
    public class ShowInfoCommand extends s5R605<TripView> {
        public final String info;
        public final TripItem status2;
        public final int page;

        public ShowInfoCommand(String info, TripItem status2, int page) {
            super(StringDecoder.decode("PVCdnp"), bg0WG9.class);
            this.info = info;
            this.status2 = status2;
            this.page = page;
        }

        @Override
        public void apply(TripView mvpView) {
            mvpView.showInfo(this.info, this.status2, this.page);
        }
    }
    @Override
    public void showLoading() {
        // The command carries no arguments, so every ShowLoadingCommand replays the same way.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (TripView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Passes bg0WG9, the same class that ShowInfoCommand uses.
     */
    public class ShowLoadingCommand extends s5R605<TripView> {
        public ShowLoadingCommand() {
            super(StringDecoder.decode("PVCetc"), bg0WG9.class);
        }

        @Override
        public void apply(TripView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void showError(String error) {
        // The error string is captured in the command before any view sees it.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) return;
        for (TripView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * Unlike the info-style commands, this one passes l4AjG8 alongside its decoded tag.
     */
    public class ShowErrorCommand extends s5R605<TripView> {
        public final String error;

        public ShowErrorCommand(String error) {
            super(StringDecoder.decode("PVCdnD"), l4AjG8.class);
            this.error = error;
        }

        @Override
        public void apply(TripView mvpView) {
            mvpView.showError(this.error);
        }
    }

    @Override
    public void showMessage(String info) {
        // Follows the same order as showInfo (beforeApply, view check, forwarding, afterApply),
        // and a null info is passed through unchanged.
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(info);
        viewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) return;

        for (TripView view : views) {
            view.showMessage(info);
        }
        viewCommands.afterApply(showMessageCommand);
    }

    /**
     * Stores only the message text, which apply forwards to showMessage.
     */
    public class ShowMessageCommand extends s5R605<TripView> {
        public final String info;

        public ShowMessageCommand(String info) {
            super(StringDecoder.decode("PVCYWt"), bg0WG9.class);
            this.info = info;
        }

        @Override
        public void apply(TripView mvpView) {
            mvpView.showMessage(this.info);
        }
    }

    @Override
    public void hideDialog() {
        // Hiding a dialog takes no data, so the command needs only its tag and class.
        HideDialogCommand hideDialogCommand = new HideDialogCommand();
        viewCommands.beforeApply(hideDialogCommand);

        if (hasNotView()) return;

        for (TripView view : views) {
            view.hideDialog();
        }
        viewCommands.afterApply(hideDialogCommand);
    }

    public class HideDialogCommand extends s5R605<TripView> {
        public HideDialogCommand() {
            super(StringDecoder.decode("PVCYSy"), l4AjG8.class);
        }

        @Override
        public void apply(TripView mvpView) {
            mvpView.hideDialog();
        }
    }

    @Override
    public void closeScreen() {
        // Every attached view is closed, not only the first.
        CloseScreenCommand closeErrorCommand = new CloseScreenCommand();
        viewCommands.beforeApply(closeErrorCommand);
        if (hasNotView()) return;
        for (TripView view : views) {
            view.closeScreen();
        }
        viewCommands.afterApply(closeErrorCommand);
    }

    /**
     * Takes no arguments; apply calls closeScreen on the given view.
     */
    public class CloseScreenCommand extends s5R605<TripView> {
        public CloseScreenCommand() {
            super(StringDecoder.decode("PVCURn"), l4AjG8.class);
        }

        @Override
        public void apply(TripView mvpView) {
            mvpView.closeScreen();
        }
    }

    @Override
    public void setData(Traveler2 item) {
        // item is passed by reference, so the command sees later changes made to the same
        // Traveler2 object.
        SetDataCommand setDataCommand = new SetDataCommand(item);

        viewCommands.beforeApply(setDataCommand);
        if (hasNotView()) return;
        for (TripView view : views) {
            view.setData(item);
        }
        viewCommands.afterApply(setDataCommand);
    }

    /**
     * Stores the Traveler2 reference for replay through setData.
     */
    public class SetDataCommand extends s5R605<TripView> {
        public final Traveler2 item;

        public SetDataCommand(Traveler2 item) {
            super(StringDecoder.decode("PVCutC"), l4AjG8.class);
            this.item = item;
        }

        @Override
        public void apply(TripView mvpView) {
            mvpView.setData(this.item);
        }
    }

    @Override
    public void showTitle(String title) {
        // title goes unchanged to every view, in the iteration order of views.
        ShowTitleCommand showTitleCommand = new ShowTitleCommand(title);
        viewCommands.beforeApply(showTitleCommand);
        if (hasNotView()) return;
        for (TripView view : views) {
            view.showTitle(title);
        }
        viewCommands.afterApply(showTitleCommand);
    }

    public class ShowTitleCommand extends s5R605<TripView> {
        public final String title;

        public ShowTitleCommand(String title) {
            super(StringDecoder.decode("PVCBZc"), l4AjG8.class);
            this.title = title;
        }

        @Override
        public void apply(TripView mvpView) {
            mvpView.showTitle(this.title);
        }
    }


    @Override
    public void setProgress(TripItem status2, int page) {
        // status2 and page are captured together, so a replay restores both in one setProgress
        // call.
        SetProgressCommand progressCommand = new SetProgressCommand(status2, page);

        viewCommands.beforeApply(progressCommand);

        if (hasNotView()) return;

        for (TripView view : views) {
            view.setProgress(status2, page);
        }
        viewCommands.afterApply(progressCommand);
    }

    /**
     * Has the same status2 and page fields as ShowInfoCommand but no info, and it passes l4AjG8.
     */
    public class SetProgressCommand extends s5R605<TripView> {
        public final TripItem status2;
        public final int page;

        public SetProgressCommand(TripItem status2, int page) {
            super(StringDecoder.decode("PVCCo"), l4AjG8.class);
            this.status2 = status2;
            this.page = page;
        }

        @Override
        public void apply(TripView mvpView) {
            mvpView.setProgress(this.status2, this.page);
        }
    }

    @Override
    public void resetState() {
        // Resetting is forwarded like the other calls; beforeApply still receives the command when
        // no view is attached.
        ResetStateCommand resetStateCommand = new ResetStateCommand();
        viewCommands.beforeApply(resetStateCommand);

        if (hasNotView()) return;

        for (TripView view : views) {
            view.resetState();
        }
        viewCommands.afterApply(resetStateCommand);
    }

    /**
     * Takes no arguments; apply calls resetState on the given view.
     */
    public class ResetStateCommand extends s5R605<TripView> {
        public ResetStateCommand() {
            super(StringDecoder.decode("PVCSuD"), l4AjG8.class);
        }

        @Override
        public void apply(TripView mvpView) {
            mvpView.resetState();
        }
    }

    @Override
    public void setStatus(TripItem status2) {
        // Only the TripItem is captured; unlike setProgress, there is no page.
        SetStatusCommand setStatusCommand = new SetStatusCommand(status2);

        viewCommands.beforeApply(setStatusCommand);

        if (hasNotView()) return;

        for (TripView view : views) {
            view.setStatus(status2);
        }
        viewCommands.afterApply(setStatusCommand);
    }
    /**
     * apply reads status2 from a final field that is set once in the constructor.
     */
    public class SetStatusCommand extends s5R605<TripView> {
        public final TripItem status2;
        public SetStatusCommand(TripItem status2){
            super(StringDecoder.decode("PVCn4N"), l4AjG8.class);
            this.status2 = status2;
        }

        @Override
        public void apply(TripView mvpView) {
            mvpView.setStatus(status2);
        }
    }
}
