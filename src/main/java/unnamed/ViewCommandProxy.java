/*
 * Forwards each TripView call to the attached views and also records it as a ViewCommand in
 * viewCommands. Every interface method takes the same steps: build a command holding the
 * arguments, pass it to viewCommands.beforeApply, and return early when hasNotView reports no
 * view. Otherwise it calls the same method on each view in views and then passes the command to
 * viewCommands.afterApply. Each command class keeps its arguments in final fields, and its apply
 * repeats the call on a given view. Each constructor gives the superclass a tag decoded by
 * StringDecoder and a strategy class: eight commands use OneExecutionStrategy and the other
 * fourteen use AddToEndStrategy.
 */
package unnamed;

import com.dravavo.app.trips.summary.action.viewmodel.TripActionViewModel;

import app.trip.model.TripItem;

import mvp.viewstate.ViewCommand;
import mvp.viewstate.ViewCommandController;
import mvp.viewstate.strategy.AddToEndStrategy;
import mvp.viewstate.strategy.OneExecutionStrategy;

import util.text.StringDecoder;

/**
 * Implements TripView itself, so callers can use it in place of a view; the command classes are
 * inner, non-static classes, so each instance holds a reference to this proxy.
 */
public class ViewCommandProxy extends ViewCommandController<TripView> implements TripView {

    public ViewCommandProxy() {}

    /**
     * The int argument is never read, so this builds the same state as the no-arg constructor.
     */
    public ViewCommandProxy(int ignored) {}

    @Override
    public void showMessage(String value, TripItem source) {
        ShowMessageCommand command = new ShowMessageCommand(value, source);
        // beforeApply runs before the view check, so viewCommands receives the command even when
        // no view is attached.
        viewCommands.beforeApply(command);

        // With no view attached the method returns here and afterApply is skipped; only the
        // recorded command remains.
        if (hasNotView()) return;

        for (TripView v : views) {
            // Views receive the raw arguments directly, not through command.apply, so this call
            // and apply must pass the same values in the same order.
            v.showMessage(value, source);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the message and its TripItem for replay through apply, registered under
     * AddToEndStrategy.
     */
    public class ShowMessageCommand extends ViewCommand<TripView>
    {
        public final String message;
        public final TripItem source;

        public ShowMessageCommand(String message, TripItem source) {
            super(StringDecoder.decode("PVCkfc"), AddToEndStrategy.class);
            this.message = message;
            this.source = source;
        }

        @Override
        public void apply(TripView view)
        {
            view.showMessage(message, source);
        }
    }

    @Override
    public void showDialog(String title, String text, TripItem source) {
        // Follows the same record-then-deliver order as showMessage, with all three arguments
        // passed to the views unchanged.
        ShowDialogCommand command = new ShowDialogCommand(title, text, source);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TripView v : views) {
            v.showDialog(title, text, source);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds title, text and source and replays them through showDialog, under AddToEndStrategy.
     */
    public class ShowDialogCommand extends ViewCommand<TripView>
    {
        public final String title;
        public final String text;
        public final TripItem source;

        public ShowDialogCommand(String title, String text, TripItem source) {
            super(StringDecoder.decode("PVC2mP"), AddToEndStrategy.class);
            this.title = title;
            this.text = text;
            this.source = source;
        }

        @Override
        public void apply(TripView view)
        {
            view.showDialog(title, text, source);
        }
    }

    @Override
    public void showTitle(String phoneNumber, String activePhoneNumber) {
        // Records a ShowTitleCommand, then updates every attached view with both phone numbers in
        // the order received.
        ShowTitleCommand command = new ShowTitleCommand(phoneNumber, activePhoneNumber);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TripView v : views) {
            v.showTitle(phoneNumber, activePhoneNumber);
        }

        viewCommands.afterApply(command);
    }

    public class ShowTitleCommand extends ViewCommand<TripView>
    {
        public final String phoneNumber;
        public final String activePhoneNumber;

        /**
         * Parameters map by position: s becomes phoneNumber and t becomes activePhoneNumber.
         */
        public ShowTitleCommand(String s, String t) {
            super(StringDecoder.decode("PVCT5m"), AddToEndStrategy.class);
            phoneNumber = s;
            activePhoneNumber = t;
        }

        @Override
        public void apply(TripView view)
        {
            view.showTitle(phoneNumber, activePhoneNumber);
        }
    }

    @Override
    public void showDetails(String getReservationId,
                                   String accommodationsName,
                                   String temp,
                                   String fromPhone,
                                   String toPhone) {
        // Passes all five strings through in their declared order, both to the command and to each
        // view.
        ShowDetailsCommand command = new ShowDetailsCommand(getReservationId, accommodationsName, temp, fromPhone, toPhone);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TripView v : views) {
            v.showDetails(getReservationId, accommodationsName, temp, fromPhone, toPhone);
        }

        viewCommands.afterApply(command);
    }

    public class ShowDetailsCommand extends ViewCommand<TripView>
    {
        public final String getReservationId;
        public final String accommodationsName;
        public final String temp;
        public final String fromPhone;
        public final String toPhone;

        /**
         * The parameter names differ from the fields, so assignment is positional: teamName goes
         * to getReservationId, home to accommodationsName, temp to temp, type to fromPhone and
         * text to toPhone.
         */
        public ShowDetailsCommand(String teamName, String home, String temp, String type, String text) {
            super(StringDecoder.decode("PVCSux"), AddToEndStrategy.class);
            this.getReservationId = teamName;
            this.accommodationsName = home;
            this.temp = temp;
            this.fromPhone = type;
            this.toPhone = text;
        }

        @Override
        public void apply(TripView view)
        {
            view.showDetails(getReservationId, accommodationsName, temp, fromPhone, toPhone);
        }
    }

    @Override
    public void showItem(TripItem value, int icon, int textRes, String result, String description) {
        // Takes a TripItem, two ints and two strings; the ints are forwarded untouched, with no
        // range check.
        ShowItemCommand command = new ShowItemCommand(value, icon, textRes, result, description);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TripView v : views) {
            v.showItem(value, icon, textRes, result, description);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores all five arguments, the two int values included, and replays them through showItem
     * under AddToEndStrategy.
     */
    public class ShowItemCommand extends ViewCommand<TripView>
    {
        public final TripItem value;
        public final int icon;
        public final int textRes;
        public final String result;
        public final String description;

        public ShowItemCommand(TripItem value, int icon, int textRes, String result, String description) {
            super(StringDecoder.decode("PVCIUR"), AddToEndStrategy.class);
            this.value = value;
            this.icon = icon;
            this.textRes = textRes;
            this.result = result;
            this.description = description;
        }

        @Override
        public void apply(TripView view)
        {
            view.showItem(value, icon, textRes, result, description);
        }
    }

    @Override
    public void showActions(TripActionViewModel hotelDetailsViewModel) {
        // Forwards a single TripActionViewModel; the command keeps that same reference rather than
        // a copy.
        ShowActionsCommand command = new ShowActionsCommand(hotelDetailsViewModel);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TripView v : views) {
            v.showActions(hotelDetailsViewModel);
        }

        viewCommands.afterApply(command);
    }

    public class ShowActionsCommand extends ViewCommand<TripView>
    {
        public final TripActionViewModel hotelDetailsViewModel;

        public ShowActionsCommand(TripActionViewModel hotelDetailsViewModel) {
            super(StringDecoder.decode("PVCkz3"), AddToEndStrategy.class);
            this.hotelDetailsViewModel = hotelDetailsViewModel;
        }

        @Override
        public void apply(TripView view)
        {
            view.showActions(hotelDetailsViewModel);
        }
    }

    @Override
    public void showLink(String text, String message) {
        // Same flow as the others; its command is the first in this class registered with
        // OneExecutionStrategy rather than AddToEndStrategy.
        ShowLinkCommand command = new ShowLinkCommand(text, message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TripView v : views) {
            v.showLink(text, message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the text and message pair; the strategy class is the only way it differs from the
     * AddToEndStrategy commands above.
     */
    public class ShowLinkCommand extends ViewCommand<TripView>
    {
        public final String text;
        public final String message;

        public ShowLinkCommand(String text, String message) {
            super(StringDecoder.decode("PVCu1o"), OneExecutionStrategy.class);
            this.text = text;
            this.message = message;
        }

        @Override
        public void apply(TripView view)
        {
            view.showLink(text, message);
        }
    }

    @Override
    public void showSubtitle(String subscriberNameGone) {
        // Forwards one string unchanged and records it under OneExecutionStrategy.
        ShowSubtitleCommand command = new ShowSubtitleCommand(subscriberNameGone);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TripView v : views) {
            v.showSubtitle(subscriberNameGone);
        }

        viewCommands.afterApply(command);
    }

    public class ShowSubtitleCommand extends ViewCommand<TripView>
    {
        public final String subscriberNameGone;

        public ShowSubtitleCommand(String subscriberNameGone) {
            super(StringDecoder.decode("PVCO5M"), OneExecutionStrategy.class);
            this.subscriberNameGone = subscriberNameGone;
        }

        @Override
        public void apply(TripView view)
        {
            view.showSubtitle(subscriberNameGone);
        }
    }

    @Override
    public void showBanner(String subscriberNameGone) {
        // Has the same single-string shape as showSubtitle, but its command uses AddToEndStrategy,
        // so viewCommands is given a different strategy for it.
        ShowBannerCommand command = new ShowBannerCommand(subscriberNameGone);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TripView v : views) {
            v.showBanner(subscriberNameGone);
        }

        viewCommands.afterApply(command);
    }

    public class ShowBannerCommand extends ViewCommand<TripView>
    {
        public final String subscriberNameGone;

        public ShowBannerCommand(String subscriberNameGone) {
            super(StringDecoder.decode("PVCY8l"), AddToEndStrategy.class);
            this.subscriberNameGone = subscriberNameGone;
        }

        @Override
        public void apply(TripView view)
        {
            view.showBanner(subscriberNameGone);
        }
    }

    @Override
    public void clearErrors() {
        // Takes no arguments, so the command object only marks that the call happened.
        ClearErrorsCommand command = new ClearErrorsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TripView v : views) {
            v.clearErrors();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Has no fields; apply just calls clearErrors on the view, under OneExecutionStrategy.
     */
    public class ClearErrorsCommand extends ViewCommand<TripView>
    {
        public ClearErrorsCommand() {
            super(StringDecoder.decode("PVC2YT"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(TripView view)
        {
            view.clearErrors();
        }
    }

    @Override
    public void showProgress() {
        // Argument-free like clearErrors and also recorded under OneExecutionStrategy.
        ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TripView v : views) {
            v.showProgress();
        }

        viewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<TripView>
    {
        public ShowProgressCommand() {
            super(StringDecoder.decode("PVC9Yt"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(TripView view)
        {
            view.showProgress();
        }
    }

    @Override
    public void showNotice(String subscriberNameGone) {
        // Forwards a single string and records it with AddToEndStrategy.
        ShowNoticeCommand command = new ShowNoticeCommand(subscriberNameGone);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TripView v : views) {
            v.showNotice(subscriberNameGone);
        }

        viewCommands.afterApply(command);
    }

    public class ShowNoticeCommand extends ViewCommand<TripView>
    {
        public final String subscriberNameGone;

        public ShowNoticeCommand(String subscriberNameGone) {
            super(StringDecoder.decode("PVC2X5"), AddToEndStrategy.class);
            this.subscriberNameGone = subscriberNameGone;
        }

        @Override
        public void apply(TripView view)
        {
            view.showNotice(subscriberNameGone);
        }
    }

    @Override
    public void showPrompt(String subscriberNameGone, String s) {
        // Forwards both strings in order; the command stores the second one in its field named s.
        ShowPromptCommand command = new ShowPromptCommand(subscriberNameGone, s);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TripView v : views) {
            v.showPrompt(subscriberNameGone, s);
        }

        viewCommands.afterApply(command);
    }

    public class ShowPromptCommand extends ViewCommand<TripView>
    {
        public final String subscriberNameGone;
        public final String s;

        /**
         * number is stored as s, while the first parameter keeps its name as the field.
         */
        public ShowPromptCommand(String subscriberNameGone, String number) {
            super(StringDecoder.decode("PVCOmM"), OneExecutionStrategy.class);
            this.subscriberNameGone = subscriberNameGone;
            this.s = number;
        }

        @Override
        public void apply(TripView view)
        {
            view.showPrompt(subscriberNameGone, s);
        }
    }

    @Override
    public void showAddress(String subscriberNameGone, String subscriberNameGone2, String s) {
        // Forwards three strings in the same order to the command and to every view.
        ShowAddressCommand command = new ShowAddressCommand(subscriberNameGone, subscriberNameGone2, s);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TripView v : views) {
            v.showAddress(subscriberNameGone, subscriberNameGone2, s);
        }

        viewCommands.afterApply(command);
    }

    public class ShowAddressCommand extends ViewCommand<TripView>
    {
        public final String subscriberNameGone;
        public final String subscriberNameGone2;
        public final String s;

        /**
         * Positional mapping: s goes to subscriberNameGone, s1 to subscriberNameGone2 and s2 to s.
         */
        public ShowAddressCommand(String s, String s1, String s2) {
            super(StringDecoder.decode("PVCn9I"), OneExecutionStrategy.class);
            this.subscriberNameGone = s;
            this.subscriberNameGone2 = s1;
            this.s = s2;
        }

        @Override
        public void apply(TripView view)
        {
            view.showAddress(subscriberNameGone, subscriberNameGone2, s);
        }
    }

    @Override
    public void showHint(String hint) {
        // Forwards the hint string and records it under OneExecutionStrategy.
        ShowHintCommand command = new ShowHintCommand(hint);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TripView v : views) {
            v.showHint(hint);
        }

        viewCommands.afterApply(command);
    }

    public class ShowHintCommand extends ViewCommand<TripView>
    {
        public final String hint;

        public ShowHintCommand(String hint) {
            super(StringDecoder.decode("PVCYaT"), OneExecutionStrategy.class);
            this.hint = hint;
        }

        @Override
        public void apply(TripView view)
        {
            view.showHint(hint);
        }
    }

    @Override
    public void showCount(TripItem value, int count) {
        // The count is an int passed through unchecked, so zero or negative values reach the views
        // as given.
        ShowCountCommand command = new ShowCountCommand(value, count);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TripView v : views) {
            v.showCount(value, count);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the TripItem together with the count so that apply replays both at once, under
     * AddToEndStrategy.
     */
    public class ShowCountCommand extends ViewCommand<TripView>
    {
        public final TripItem value;
        public final int count;

        public ShowCountCommand(TripItem value, int count) {
            super(StringDecoder.decode("PVCd9B"), AddToEndStrategy.class);
            this.value = value;
            this.count = count;
        }

        @Override
        public void apply(TripView view)
        {
            view.showCount(value, count);
        }
    }

    @Override
    public void showWarning(String warning) {
        // Forwards the warning string; its command uses AddToEndStrategy.
        ShowWarningCommand command = new ShowWarningCommand(warning);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TripView v : views) {
            v.showWarning(warning);
        }

        viewCommands.afterApply(command);
    }

    public class ShowWarningCommand extends ViewCommand<TripView>
    {
        public final String warning;

        public ShowWarningCommand(String warning) {
            super(StringDecoder.decode("PVCno7"), AddToEndStrategy.class);
            this.warning = warning;
        }

        @Override
        public void apply(TripView view)
        {
            view.showWarning(warning);
        }
    }

    @Override
    public void showInfo(String s) {
        // Same shape as showWarning: one string, recorded with AddToEndStrategy.
        ShowInfoCommand command = new ShowInfoCommand(s);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TripView v : views) {
            v.showInfo(s);
        }

        viewCommands.afterApply(command);
    }

    public class ShowInfoCommand extends ViewCommand<TripView>
    {
        public final String s;

        public ShowInfoCommand(String s) {
            super(StringDecoder.decode("PVCVWB"), AddToEndStrategy.class);
            this.s = s;
        }

        @Override
        public void apply(TripView view)
        {
            view.showInfo(s);
        }
    }

    @Override
    public void showTag(String subscriberNameGone) {
        // Forwards one string to the views and records it with AddToEndStrategy.
        ShowTagCommand command = new ShowTagCommand(subscriberNameGone);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TripView v : views) {
            v.showTag(subscriberNameGone);
        }

        viewCommands.afterApply(command);
    }

    public class ShowTagCommand extends ViewCommand<TripView>
    {
        public final String subscriberNameGone;

        public ShowTagCommand(String subscriberNameGone) {
            super(StringDecoder.decode("PVCu8m"), AddToEndStrategy.class);
            this.subscriberNameGone = subscriberNameGone;
        }

        @Override
        public void apply(TripView view)
        {
            view.showTag(subscriberNameGone);
        }
    }

    @Override
    public void showImage(TripItem subscriberNameGone) {
        // Takes a TripItem rather than a string; the command keeps the same reference.
        ShowImageCommand command = new ShowImageCommand(subscriberNameGone);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TripView v : views) {
            v.showImage(subscriberNameGone);
        }

        viewCommands.afterApply(command);
    }

    public class ShowImageCommand extends ViewCommand<TripView>
    {
        public final TripItem subscriberNameGone;

        public ShowImageCommand(TripItem subscriberNameGone) {
            super(StringDecoder.decode("PVCOLi"), AddToEndStrategy.class);
            this.subscriberNameGone = subscriberNameGone;
        }

        @Override
        public void apply(TripView view)
        {
            view.showImage(subscriberNameGone);
        }
    }

    @Override
    public void hideContent() {
        // Takes no arguments and records its command under OneExecutionStrategy, like clearErrors
        // and showProgress.
        HideContentCommand command = new HideContentCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TripView v : views) {
            v.hideContent();
        }

        viewCommands.afterApply(command);
    }

    public class HideContentCommand extends ViewCommand<TripView>
    {
        public HideContentCommand() {
            super(StringDecoder.decode("PVCVnL"), OneExecutionStrategy.class);
        }

        @Override
        public void apply(TripView view)
        {
            view.hideContent();
        }
    }

    @Override
    public void showDate(TripItem subscriberNameGone) {
        // Forwards a TripItem and records it with AddToEndStrategy; this is the last of the
        // proxied methods.
        ShowDateCommand command = new ShowDateCommand(subscriberNameGone);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TripView v : views) {
            v.showDate(subscriberNameGone);
        }

        viewCommands.afterApply(command);
    }

    public class ShowDateCommand extends ViewCommand<TripView>
    {
        public final TripItem subscriberNameGone;

        /**
         * Stores the TripItem for replay; apply passes it back to showDate unchanged.
         */
        public ShowDateCommand(TripItem subscriberNameGone) {
            super(StringDecoder.decode("PVCYyI"), AddToEndStrategy.class);
            this.subscriberNameGone = subscriberNameGone;
        }

        @Override
        public void apply(TripView view)
        {
            view.showDate(subscriberNameGone);
        }
    }
}
