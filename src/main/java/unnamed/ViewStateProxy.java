/*
 * Implements ProfileView by turning each call into a nested command object, registering it with
 * viewCommands, and then forwarding the call to every attached view. Every method keeps the same
 * order: beforeApply, an early return when no view is attached, a loop over the views, then
 * afterApply. Each command stores its argument, uses OneExecutionStrategy, and makes the same
 * ProfileView call again when applied to a view.
 */
package unnamed;

import mvp.viewstate.ViewCommand;
import mvp.viewstate.ViewCommandController;
import mvp.viewstate.strategy.OneExecutionStrategy;

import util.crypto.StringDecoder;

public class ViewStateProxy extends ViewCommandController<ProfileView> implements ProfileView {

    public ViewStateProxy() {}

    @Override
    public void showProgress() {
        ShowProgressViewCommand command = new ShowProgressViewCommand();
        // beforeApply runs before the view check, so the command is registered even when no view
        // is attached. In that case afterApply is skipped.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ProfileView view : this.views) view.showProgress();

        viewCommands.afterApply(command);
    }

    @Override
    public void showStartDate(String message) {
        // The message is held by a ShowMessageViewCommand, whose apply passes it to showStartDate.
        ShowMessageViewCommand command = new ShowMessageViewCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ProfileView view : this.views) view.showStartDate(message);

        viewCommands.afterApply(command);
    }

    @Override
    public void showEndDate(String title) {
        // SetTitleViewCommand carries this value and passes it back to showEndDate when applied.
        SetTitleViewCommand command = new SetTitleViewCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ProfileView view : this.views) view.showEndDate(title);

        viewCommands.afterApply(command);
    }

    @Override
    public void showSummary(String name) {
        // When no view is attached, the summary is only registered through beforeApply and reaches
        // no view now.
        SetSummaryViewCommand command = new SetSummaryViewCommand(name);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ProfileView view : this.views) view.showSummary(name);

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        HideProgressViewCommand command = new HideProgressViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ProfileView view : this.views) view.hideProgress();

        viewCommands.afterApply(command);
    }

    @Override
    public void showCompanyName(String label) {
        // SetLabelViewCommand passes the label back to showCompanyName when applied.
        SetLabelViewCommand command = new SetLabelViewCommand(label);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ProfileView view : this.views) view.showCompanyName(label);

        viewCommands.afterApply(command);
    }

    @Override
    public void showTitle(String name) {
        // SetNameViewCommand passes the name back to showTitle when applied.
        SetNameViewCommand command = new SetNameViewCommand(name);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ProfileView view : this.views) view.showTitle(name);

        viewCommands.afterApply(command);
    }

    /**
     * The int is ignored, so this builds the same proxy as the no-argument constructor.
     */
    public ViewStateProxy(int i) {}

    /**
     * Each nested command hands ViewCommand a decoded tag and OneExecutionStrategy, and its apply
     * repeats one ProfileView call on the view it is given.
     */
    public class ShowProgressViewCommand extends ViewCommand<ProfileView> {
        public ShowProgressViewCommand() {
            super(StringDecoder.decode("PVC7Y"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(ProfileView view) {
            view.showProgress();
        }
    }

    public class ShowMessageViewCommand extends ViewCommand<ProfileView> {
        /**
         * Captured at construction, so applying the command later uses the value from the original
         * call.
         */
        public final String text;

        public ShowMessageViewCommand(String text) {
            super(StringDecoder.decode("PVC3mO"), OneExecutionStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(ProfileView view) {
            view.showStartDate(text);
        }
    }

    public class SetTitleViewCommand extends ViewCommand<ProfileView> {
        /**
         * Captured at construction and passed to showEndDate, not to a title method.
         */
        public final String title;

        public SetTitleViewCommand(String title) {
            super(StringDecoder.decode("PVCYqO"), OneExecutionStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ProfileView view) {
            view.showEndDate(title);
        }
    }

    public class SetNameViewCommand extends ViewCommand<ProfileView> {
        /**
         * Captured at construction and passed to showTitle when the command is applied.
         */
        public final String name;

        public SetNameViewCommand(String name) {
            super(StringDecoder.decode("PVCYJb"), OneExecutionStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(ProfileView view) {
            view.showTitle(name);
        }
    }

    public class HideProgressViewCommand extends ViewCommand<ProfileView> {
        public HideProgressViewCommand() {
            super(StringDecoder.decode("PVCM6s"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(ProfileView view) {
            view.hideProgress();
        }
    }

    public class SetLabelViewCommand extends ViewCommand<ProfileView> {
        /**
         * Captured at construction and passed to showCompanyName when the command is applied.
         */
        public final String label;

        public SetLabelViewCommand(String label) {
            super(StringDecoder.decode("PVCPV4"), OneExecutionStrategy.class);
            this.label = label;
        }

        @Override
        public void apply(ProfileView view) {
            view.showCompanyName(label);
        }
    }

    public class SetSummaryViewCommand extends ViewCommand<ProfileView> {
        /**
         * Captured at construction and passed to showSummary when the command is applied.
         */
        public final String summary;

        public SetSummaryViewCommand(String summary) {
            super(StringDecoder.decode("PVCR8W"), OneExecutionStrategy.class);
            this.summary = summary;
        }

        @Override
        public void apply(ProfileView view) {
            view.showSummary(summary);
        }
    }

}
