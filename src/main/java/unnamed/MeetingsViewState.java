/*
 * Relays MeetingsView calls through the oGSZp8 base so that each call is also captured as a
 * command object. Every view method builds a command holding its arguments and hands it to
 * viewCommands.beforeApply. If at least one view is attached, it then forwards the call to each
 * attached view and hands the same command to viewCommands.afterApply. Each nested command class
 * stores its arguments, replays the call through apply on whatever MeetingsView it is given, and
 * passes a decoded string plus a class object to the s5R605 constructor.
 */
package unnamed;

import com.dravavo.apollographql.MeetingQuery;

import iqdFo0.aPMYh8.nkv3J4.aH5wF6;
import iqdFo0.aPMYh8.nkv3J4.bg0WG9;
import iqdFo0.aPMYh8.nkv3J4.l4AjG8;
import iqdFo0.aPMYh8.oGSZp8;
import iqdFo0.aPMYh8.s5R605;

import renteLio.n1spo6.me9bK9.eYcv93.aLglM6.FlightSearchFormModel;

import util.strings.StringDecoder;

public class MeetingsViewState extends oGSZp8<MeetingsView> implements MeetingsView {
    public MeetingsViewState() {}

    @Override
    public void showMeetings(MeetingQuery.MeetingsSelector data) {
        ShowMeetingsCommand showMeetingsCommand = new ShowMeetingsCommand(data);
        this.viewCommands.beforeApply(showMeetingsCommand);
        // With no view attached the method returns here, so the command has gone through
        // beforeApply but never reaches afterApply.
        if (hasNotView()) {
            return;
        }
        for (MeetingsView view : this.views) {
            view.showMeetings(data);
        }
        // Runs only after every attached view has received the call, and gets the same command
        // instance that was given to beforeApply.
        this.viewCommands.afterApply(showMeetingsCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (MeetingsView view : this.views) {
            view.showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (MeetingsView view : this.views) {
            view.hideLoading();
        }
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void showError() {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand();
        this.viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (MeetingsView view : this.views) {
            view.showError();
        }
        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showMeeting(FlightSearchFormModel meetingUi) {
        // meetingUi is held by the command so that apply can later pass the same object to another
        // view.
        ShowMeetingCommand showMeetingCommand = new ShowMeetingCommand(meetingUi);
        this.viewCommands.beforeApply(showMeetingCommand);
        if (hasNotView()) {
            return;
        }
        for (MeetingsView view : this.views) {
            view.showMeeting(meetingUi);
        }
        this.viewCommands.afterApply(showMeetingCommand);
    }

    @Override
    public void showEmpty() {
        ShowEmptyCommand showEmptyCommand = new ShowEmptyCommand();
        this.viewCommands.beforeApply(showEmptyCommand);
        if (hasNotView()) {
            return;
        }
        for (MeetingsView view : this.views) {
            view.showEmpty();
        }
        this.viewCommands.afterApply(showEmptyCommand);
    }

    public MeetingsViewState(int i) {}

    /**
     * Captures data in a final field so apply can repeat showMeetings on whichever view it is
     * given, independent of the original call.
     */
    public class ShowMeetingsCommand extends s5R605<MeetingsView> {
        public final MeetingQuery.MeetingsSelector data;

        public ShowMeetingsCommand(MeetingQuery.MeetingsSelector data) {
            // The decoded string and bg0WG9.class go to the s5R605 constructor; ShowEmptyCommand
            // passes the same class object, while the loading, error and single-meeting commands
            // pass others.
            super(StringDecoder.decode("PVC3ZB"), bg0WG9.class);
            this.data = data;
        }

        @Override
        public void apply(MeetingsView mvpView) {
            mvpView.showMeetings(this.data);
        }
    }

    public class ShowLoadingCommand extends s5R605<MeetingsView> {
        public ShowLoadingCommand() {
            super(StringDecoder.decode("PVCHNL"), aH5wF6.class);
        }

        @Override
        public void apply(MeetingsView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends s5R605<MeetingsView> {
        public HideLoadingCommand() {
            super(StringDecoder.decode("PVCdpX"), l4AjG8.class);
        }

        @Override
        public void apply(MeetingsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowErrorCommand extends s5R605<MeetingsView> {
        public ShowErrorCommand() {
            // Uses l4AjG8.class, the same class object as HideLoadingCommand.
            super(StringDecoder.decode("PVCu7U"), l4AjG8.class);
        }

        @Override
        public void apply(MeetingsView mvpView) {
            mvpView.showError();
        }
    }

    public class ShowMeetingCommand extends s5R605<MeetingsView> {
        public final FlightSearchFormModel meetingUi;

        public ShowMeetingCommand(FlightSearchFormModel meetingUi) {
            // Passes aH5wF6.class, matching ShowLoadingCommand, rather than the bg0WG9.class used
            // by ShowMeetingsCommand.
            super(StringDecoder.decode("PVCpX"), aH5wF6.class);
            this.meetingUi = meetingUi;
        }

        @Override
        public void apply(MeetingsView mvpView) {
            mvpView.showMeeting(this.meetingUi);
        }
    }

    public class ShowEmptyCommand extends s5R605<MeetingsView> {
        public ShowEmptyCommand() {
            super(StringDecoder.decode("PVCHO6"), bg0WG9.class);
        }

        @Override
        public void apply(MeetingsView mvpView) {
            mvpView.showEmpty();
        }
    }
}
