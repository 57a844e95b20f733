/*
 * Forwards each view call both to a command queue and to the attached views. Every public method
 * wraps its argument in a command and passes it to viewCommands.beforeApply. If at least one view
 * is attached, it then calls the same method on each view, followed by afterApply. With no view
 * attached, only beforeApply runs. The nested command classes repeat the call through apply, which
 * is how the queue plays a command onto a view.
 */
package unnamed;

import java.util.Iterator;

import mvp.viewstate.StateCommand;
import mvp.viewstate.ViewCommandController;
import mvp.viewstate.strategy.AppendToEndStrategy;
import mvp.viewstate.strategy.RunOnceStrategy;

import crypto.strings.StringDecoder;

public class CommandViewProxy extends ViewCommandController<StepLoadingView> implements StepLoadingView {

    public CommandViewProxy() {
    }

    public CommandViewProxy(int i) {
    }

    /**
     * Carries the step value so the command can repeat setStep on a view. It is the only command
     * here built with AppendToEndStrategy; the others use RunOnceStrategy.
     */
    public class SetStepCommand extends StateCommand<StepLoadingView> {

        public final int step;

        public SetStepCommand(int step) {
            super(StringDecoder.decode("PVCV3J"), AppendToEndStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(StepLoadingView view) {
            view.setStep(this.step);
        }
    }

    public class ShowLoadingCommand extends StateCommand<StepLoadingView> {
        public ShowLoadingCommand() {
            super(StringDecoder.decode("PVCdtr"), RunOnceStrategy.class);
        }

        @Override
        public void apply(StepLoadingView view) {
            view.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // beforeApply is called even when no view is attached; afterApply is skipped in that case.
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((StepLoadingView) it.next()).hideLoading();
            }
            this.viewCommands.afterApply(hideLoadingCommand);
        }
    }

    @Override
    public void setStep(int step) {
        SetStepCommand setStepCommand = new SetStepCommand(step);
        this.viewCommands.beforeApply(setStepCommand);
        // Views receive the plain step value directly, not the command object.
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((StepLoadingView) it.next()).setStep(step);
            }
            this.viewCommands.afterApply(setStepCommand);
        }
    }

    @Override
    public void showEmpty() {
        ShowEmptyCommand showEmptyCommand = new ShowEmptyCommand();
        this.viewCommands.beforeApply(showEmptyCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((StepLoadingView) it.next()).showEmpty();
            }
            this.viewCommands.afterApply(showEmptyCommand);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        // Same sequence as hideLoading: the queue is notified first, then each attached view, then
        // afterApply.
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((StepLoadingView) it.next()).showLoading();
            }
            this.viewCommands.afterApply(showLoadingCommand);
        }
    }

    public class HideLoadingCommand extends StateCommand<StepLoadingView> {
        public HideLoadingCommand() {
            super(StringDecoder.decode("PVC9ub"), RunOnceStrategy.class);
        }

        @Override
        public void apply(StepLoadingView view) {
            view.hideLoading();
        }
    }

    public class ShowEmptyCommand extends StateCommand<StepLoadingView> {
        public ShowEmptyCommand() {
            super(StringDecoder.decode("PVCAQb"), RunOnceStrategy.class);
        }

        @Override
        public void apply(StepLoadingView view) {
            view.showEmpty();
        }
    }
}
