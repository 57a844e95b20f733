/*
 * Sends each ScreenView call to every attached view and also records it as a command object in
 * viewCommands. Each command's apply repeats the same call on whatever view it is given. Every
 * interface method runs the same steps: it builds the matching inner command, passes it to
 * viewCommands.beforeApply, and then, only when hasNotView() is false, calls the same method on
 * each entry of views and ends with viewCommands.afterApply. Each command passes a decoded tag and
 * either bg0WG9.class or l4AjG8.class to the s5R605 constructor, and keeps any argument it needs
 * to repeat the call.
 */
package unnamed;

import iqdFo0.aPMYh8.nkv3J4.bg0WG9;
import iqdFo0.aPMYh8.nkv3J4.l4AjG8;
import iqdFo0.aPMYh8.oGSZp8;
import iqdFo0.aPMYh8.s5R605;

import java.util.Iterator;

import app.core.data.remote.trip.api.model.Trip;

import protect.crypto.StringDecoder;

/**
 * Extends oGSZp8 parameterised by ScreenView, and uses that base's viewCommands and views fields
 * and its hasNotView() check in every method below.
 */
public class CommandedView extends oGSZp8<ScreenView> implements ScreenView {
    public CommandedView() {}

    /**
     * The int argument is never read, so this builds the same state as the no-argument
     * constructor.
     */
    public CommandedView(int i) {}

    /**
     * Holds no data, so any two instances differ only in identity; the tag and bg0WG9.class are
     * the only values it passes to s5R605.
     */
    public class CloseCommand extends s5R605<ScreenView> {
        public CloseCommand() {
            super(StringDecoder.decode("PVCSyP"), bg0WG9.class);
        }

        @Override
        public void apply(ScreenView view) {
            view.close();
        }
    }

    public class DismissDialogCommand extends s5R605<ScreenView> {
        public DismissDialogCommand() {
            super(StringDecoder.decode("PVCVWO"), bg0WG9.class);
        }

        @Override
        public void apply(ScreenView view) {
            view.dismissDialog();
        }
    }

    /**
     * Uses l4AjG8.class where the close, dismiss, retry and setProgress commands use bg0WG9.class,
     * so the two groups reach the base s5R605 constructor with different class arguments.
     */
    public class HideLoadingCommand extends s5R605<ScreenView> {
        public HideLoadingCommand() {
            super(StringDecoder.decode("PVCB3u"), l4AjG8.class);
        }

        @Override
        public void apply(ScreenView view) {
            view.hideLoading();
        }
    }

    public class HideRetryCommand extends s5R605<ScreenView> {
        public HideRetryCommand() {
            super(StringDecoder.decode("PVCIyh"), bg0WG9.class);
        }

        @Override
        public void apply(ScreenView view) {
            view.hideRetry();
        }
    }

    /**
     * Keeps the progress number so that a later apply calls setProgress with the same value the
     * original call received.
     */
    public class SetProgressCommand extends s5R605<ScreenView> {
        /**
         * Final and set once in the constructor, so the value apply passes can never differ from
         * the one given to setProgress.
         */
        public final int progress;

        public SetProgressCommand(int progress) {
            super(StringDecoder.decode("PVCfVk"), bg0WG9.class);
            this.progress = progress;
        }

        @Override
        public void apply(ScreenView view) {
            view.setProgress(this.progress);
        }
    }

    public class ShowContentCommand extends s5R605<ScreenView> {
        public ShowContentCommand() {
            super(StringDecoder.decode("PVC1RW"), l4AjG8.class);
        }

        @Override
        public void apply(ScreenView view) {
            view.showContent();
        }
    }

    public class ShowEmptyViewCommand extends s5R605<ScreenView> {
        public ShowEmptyViewCommand() {
            super(StringDecoder.decode("PVCPx1"), l4AjG8.class);
        }

        @Override
        public void apply(ScreenView view) {
            view.showEmptyView();
        }
    }

    /**
     * Carries the Trip passed to showItems so that apply hands the same object to the view it is
     * applied to.
     */
    public class ShowItemsCommand extends s5R605<ScreenView> {
        /**
         * Holds the reference as given, with no copy or null check, so apply passes exactly the
         * object the original call received.
         */
        public final Trip state;

        public ShowItemsCommand(Trip state) {
            super(StringDecoder.decode("PVCRrx"), l4AjG8.class);
            this.state = state;
        }

        @Override
        public void apply(ScreenView view) {
            view.showItems(this.state);
        }
    }

    /**
     * Keeps the message text so that apply repeats showMessage with the same string, including
     * null, since nothing here checks it.
     */
    public class ShowMessageCommand extends s5R605<ScreenView> {
        public final String text;

        public ShowMessageCommand(String text) {
            super(StringDecoder.decode("PVCdy3"), l4AjG8.class);
            this.text = text;
        }

        @Override
        public void apply(ScreenView view) {
            view.showMessage(this.text);
        }
    }

    public class ShowProgressCommand extends s5R605<ScreenView> {
        public ShowProgressCommand() {
            super(StringDecoder.decode("PVCEKP"), l4AjG8.class);
        }

        @Override
        public void apply(ScreenView view) {
            view.showProgress();
        }
    }

    public class ShowRetryCommand extends s5R605<ScreenView> {
        public ShowRetryCommand() {
            super(StringDecoder.decode("PVCVeQ"), bg0WG9.class);
        }

        @Override
        public void apply(ScreenView view) {
            view.showRetry();
        }
    }

    /**
     * Same pattern as ShowItemsCommand but for showUser; both keep a Trip and use l4AjG8.class.
     */
    public class ShowUserCommand extends s5R605<ScreenView> {
        public final Trip state;

        public ShowUserCommand(Trip state) {
            super(StringDecoder.decode("PVCBYh"), l4AjG8.class);
            this.state = state;
        }

        @Override
        public void apply(ScreenView view) {
            view.showUser(this.state);
        }
    }

    /**
     * Template for every method below: only the command class, its argument and the view method
     * called on each entry differ.
     */
    @Override
    public void close() {
        s5R605<ScreenView> command = new CloseCommand();
        // beforeApply runs before the view check, so viewCommands receives the command even when
        // no view is attached.
        this.viewCommands.beforeApply(command);
        // With no view attached, the method ends here and afterApply is not called for this
        // command.
        if (!hasNotView()) {
            // Each attached view gets the call directly, in the iteration order of views.
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ScreenView) it.next()).close();
            }
            // Runs once after the loop, not once per view; with three views, close() reaches each
            // of the three but afterApply sees the command once.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void dismissDialog() {
        s5R605<ScreenView> command = new DismissDialogCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ScreenView) it.next()).dismissDialog();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideLoading() {
        s5R605<ScreenView> command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ScreenView) it.next()).hideLoading();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideRetry() {
        s5R605<ScreenView> command = new HideRetryCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ScreenView) it.next()).hideRetry();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void setProgress(int i) {
        boolean hasNotView;
        // The command captures i before any view is called, so the recorded value matches what the
        // views receive.
        s5R605<ScreenView> command = new SetProgressCommand(i);
        this.viewCommands.beforeApply(command);
        // Storing the result in a local only names it; the flow is the same as in the other
        // methods.
        hasNotView = hasNotView();
        if (!hasNotView) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ScreenView) it.next()).setProgress(i);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showContent() {
        s5R605<ScreenView> command = new ShowContentCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ScreenView) it.next()).showContent();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showEmptyView() {
        s5R605<ScreenView> command = new ShowEmptyViewCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ScreenView) it.next()).showEmptyView();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showItems(Trip state) {
        // The same Trip reference goes into the command and, unchanged, to each view, so attached
        // views and the recorded command share one object.
        s5R605<ScreenView> command = new ShowItemsCommand(state);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ScreenView) it.next()).showItems(state);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showMessage(String text) {
        // text is not checked, so a null string reaches both the command and every view.
        s5R605<ScreenView> command = new ShowMessageCommand(text);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ScreenView) it.next()).showMessage(text);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showProgress() {
        s5R605<ScreenView> command = new ShowProgressCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ScreenView) it.next()).showProgress();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showRetry() {
        s5R605<ScreenView> command = new ShowRetryCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ScreenView) it.next()).showRetry();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showUser(Trip state) {
        // Mirrors showItems: the Trip is captured in ShowUserCommand first, then passed to each
        // attached view.
        s5R605<ScreenView> command = new ShowUserCommand(state);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ScreenView) it.next()).showUser(state);
            }
            this.viewCommands.afterApply(command);
        }
    }
}
