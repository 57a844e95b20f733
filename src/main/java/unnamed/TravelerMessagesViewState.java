/*
 * Implements TravelerMessagesView by relaying each of its four calls to every view in the
 * inherited views collection. Each call is wrapped in a matching ViewCommand, which goes to the
 * inherited viewCommands before delivery and again after it. A command stores the call's
 * arguments, so its apply can replay the same call on a given view. Each command is tagged with a
 * name from StringDecoder and a strategy class passed to ViewCommand.
 */
package unnamed;

import com.dravavo.apollographql.fragment.ApiEmptyStateCard;

import mvp.viewstate.ViewCommand;
import mvp.viewstate.ViewCommandController;
import mvp.viewstate.strategy.AddToEndStrategy;
import mvp.viewstate.strategy.OneExecutionStrategy;

import java.util.List;

import renteLio.n1spo6.me9bK9.mr9lv1.TravelerMessageViewModel;

import crypto.strings.StringDecoder;

public class TravelerMessagesViewState extends ViewCommandController<TravelerMessagesView> implements TravelerMessagesView {

    /**
     * Carries one message string; apply repeats showMessage with it on the view it is given.
     */
    public class ShowMessageCommand extends ViewCommand<TravelerMessagesView> {

        public final String message;

        public ShowMessageCommand(String message) {
            super(StringDecoder.decode("PVCf3w"), OneExecutionStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(TravelerMessagesView mvpView) {
            mvpView.showMessage(this.message);
        }
    }

    /**
     * Unlike the other three commands, this one is created with AddToEndStrategy rather than
     * OneExecutionStrategy. It stores both the traveler and the details for replay.
     */
    public class ShowTravelerDetailsCommand extends ViewCommand<TravelerMessagesView> {

        public final EventCategory details;
        public final TravelerMessageViewModel traveler;

        public ShowTravelerDetailsCommand(TravelerMessageViewModel traveler, EventCategory details) {
            super(StringDecoder.decode("PVCBPj"), AddToEndStrategy.class);
            this.traveler = traveler;
            this.details = details;
        }

        @Override
        public void apply(TravelerMessagesView mvpView) {
            mvpView.showTravelerDetails(this.traveler, this.details);
        }
    }

    /**
     * Holds the list reference as passed, so apply replays whatever that list contains when it
     * runs.
     */
    public class ShowTravelersCommand extends ViewCommand<TravelerMessagesView> {

        public final List<TravelerMessageViewModel> travelers;

        public ShowTravelersCommand(List<TravelerMessageViewModel> travelers) {
            super(StringDecoder.decode("PVCONC"), OneExecutionStrategy.class);
            this.travelers = travelers;
        }

        @Override
        public void apply(TravelerMessagesView mvpView) {
            mvpView.showTravelers(this.travelers);
        }
    }

    public class ShowEmptyStateCommand extends ViewCommand<TravelerMessagesView> {

        public final ApiEmptyStateCard card;

        public ShowEmptyStateCommand(ApiEmptyStateCard card) {
            super(StringDecoder.decode("PVCY0L"), OneExecutionStrategy.class);
            this.card = card;
        }

        @Override
        public void apply(TravelerMessagesView mvpView) {
            mvpView.showEmptyState(this.card);
        }
    }

    /**
     * The no-argument and int constructors both leave everything to the base class, and the int
     * argument is ignored.
     */
    public TravelerMessagesViewState() {}

    /**
     * beforeApply runs before the view check, so viewCommands receives every command even when no
     * view is attached. afterApply runs only after all attached views have received the call. The
     * other three show methods follow this same order.
     */
    @Override
    public void showMessage(String message) {
        ShowMessageCommand viewCommand = new ShowMessageCommand(message);
        this.viewCommands.beforeApply(viewCommand);
        if (!hasNotView()) {
            // Calls the view method directly with the original arguments instead of
            // viewCommand.apply; the effect is the same call apply would make.
            for (TravelerMessagesView mvpView : this.views) {
                mvpView.showMessage(message);
            }
            this.viewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void showTravelers(List<TravelerMessageViewModel> travelers) {
        ShowTravelersCommand viewCommand = new ShowTravelersCommand(travelers);
        this.viewCommands.beforeApply(viewCommand);
        if (!hasNotView()) {
            for (TravelerMessagesView mvpView : this.views) {
                mvpView.showTravelers(travelers);
            }
            this.viewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void showTravelerDetails(TravelerMessageViewModel traveler, EventCategory details) {
        ShowTravelerDetailsCommand viewCommand = new ShowTravelerDetailsCommand(traveler, details);
        this.viewCommands.beforeApply(viewCommand);
        if (!hasNotView()) {
            for (TravelerMessagesView mvpView : this.views) {
                mvpView.showTravelerDetails(traveler, details);
            }
            this.viewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void showEmptyState(ApiEmptyStateCard card) {
        ShowEmptyStateCommand viewCommand = new ShowEmptyStateCommand(card);
        this.viewCommands.beforeApply(viewCommand);
        if (!hasNotView()) {
            for (TravelerMessagesView mvpView : this.views) {
                mvpView.showEmptyState(card);
            }
            this.viewCommands.afterApply(viewCommand);
        }
    }

    public TravelerMessagesViewState(int i) {}
}
