/*
 * Sends each view call to every attached message view while bracketing it with
 * viewCommands.beforeApply and afterApply. Each call builds a command object holding its
 * arguments, a tag and a strategy class. With no view attached, the call returns right after
 * beforeApply and afterApply is skipped.
 */
package unnamed;

import mvp.state.ViewCommandController;
import mvp.state.ViewStateCommand;
import mvp.state.strategy.MessageCommandStrategy;
import mvp.state.strategy.ResetCommandStrategy;

import obfuscation.strings.StringDecoder;

public class MoxyViewBase extends ViewCommandController<MessageView> implements MessageView {

    public MoxyViewBase() {}

    @Override
    public void reset() {
        ResetCommand resetCommand = new ResetCommand();
        viewCommands.beforeApply(resetCommand);

        // Returning here means only beforeApply has seen the command.
        if (hasNotView()) {
            return;
        }

        for (MessageView view : views) {
            view.reset();
        }

        viewCommands.afterApply(resetCommand);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        viewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (MessageView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(showMessageCommand);
    }

    public MoxyViewBase(int i) {}

    //region ================= ViewCommands ==================

    public class ResetCommand extends ViewStateCommand<MessageView> {
        public ResetCommand() {
            // Gives the base command a tag and the reset strategy class.
            super(StringDecoder.decode("PVCkQS"), ResetCommandStrategy.class);
        }


        @Override
        public void apply(MessageView mvpView) {
            mvpView.reset();
        }
    }

    public class ShowMessageCommand extends ViewStateCommand<MessageView> {
        public final String message;

        /**
         * The message is kept so that apply can send the same text to whichever view it is given.
         */
        public ShowMessageCommand(String message) {
            super(StringDecoder.decode("PVCOdS"), MessageCommandStrategy.class);
            this.message = message;
        }


        @Override
        public void apply(MessageView mvpView) {
            mvpView.showMessage(message);
        }
    }

    //endregion
}
