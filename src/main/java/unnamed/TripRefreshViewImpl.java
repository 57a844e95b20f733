/*
 * Fans each TripRefreshView call out to every attached view while passing it through the
 * viewCommands queue. Every interface method wraps its arguments in a matching ViewCommand inner
 * class and hands it to viewCommands.beforeApply. If views are attached, it then calls the same
 * method on each of them and finally calls afterApply. Each command is built with a string decoded
 * by StringDecoder and either RetainedStateStrategy or OneShotStrategy, and its apply method
 * re-issues the stored call on a given view. All methods share the inherited views collection and
 * viewCommands.
 */
package unnamed;

import android.net.Uri;

import com.dravavo.app.entity.NotificationMessage;
import com.dravavo.app.triprefresh.summary.TripSummaryParams;

import mvp.viewstate.strategy.OneShotStrategy;
import mvp.viewstate.strategy.RetainedStateStrategy;
import mvp.viewstate.MvpViewState;
import mvp.viewstate.ViewCommand;

import java.util.List;

import app.trips.data.network.response.model.trip.Trip;

import util.strings.StringDecoder;

/**
 * <p>TripRefresh view implementation, used to route method calls to all {@link TripRefreshView} instances.</p>
 * 
 * @see TripRefreshView
 */
public class TripRefreshViewImpl extends MvpViewState<TripRefreshView> implements TripRefreshView {

    public TripRefreshViewImpl() {}

    public TripRefreshViewImpl(int unused) {}

    /**
     * showMessage(String message)
     */
    public class ShowMessageCommand extends ViewCommand<TripRefreshView> {
        /**
         * Final, so the message captured when showMessage was called is the one apply later hands
         * to a view.
         */
        public final String message;

        /**
         * Built fresh on every showMessage call. The decoded string and the strategy class go to
         * the ViewCommand constructor; this command takes the retained strategy, where others in
         * this class take the one-shot one.
         */
        public ShowMessageCommand(String message) {
            super(StringDecoder.decode("PVCSy7"), RetainedStateStrategy.class);
            this.message = message;
        }

        /**
         * Lets viewCommands re-issue the stored call on a single view without going through
         * showMessage again.
         */
        @Override
        public void apply(TripRefreshView view) {
            view.showMessage(message);
        }
    }

    /**
     * Order matters here. beforeApply sees the command before the view check, so it gets every
     * call even when no view is attached. Views then get the live call directly with the original
     * arguments rather than through apply. afterApply runs only after every view has been called.
     */
    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        this.viewCommands.beforeApply(command);

        // With no views attached the method returns here and afterApply is skipped. For example,
        // showMessage("x") with no view makes beforeApply the only queue call for that command.
        if (hasNotView()) return;

        for(TripRefreshView view : views) {
            view.showMessage(message);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * hideProgress()
     */
    public class HideProgressCommand extends ViewCommand<TripRefreshView> {
        /**
         * Has no fields because hideProgress takes no arguments; closeScreen, showEmptyState and
         * finishRefresh use the same field-less shape.
         */
        public HideProgressCommand() {
            super(StringDecoder.decode("PVCAOw"), RetainedStateStrategy.class);
        }

        @Override
        public void apply(TripRefreshView view) {
            view.hideProgress();
        }
    }

    /**
     * Follows the same beforeApply, view check, fan-out and afterApply sequence as showMessage.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(TripRefreshView view : views) {
            view.hideProgress();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * showTripSummary(TripSummaryParams summaryParams, String tripId, String language)
     */
    public class ShowTripSummaryCommand extends ViewCommand<TripRefreshView> {
        public final TripSummaryParams summaryParams;
        public final String tripId;
        /**
         * Holds the third constructor argument, language. apply passes it back in third position,
         * so views get the same argument order as in the live call.
         */
        public final String tripName;

        public ShowTripSummaryCommand(TripSummaryParams summaryParams, String tripId, String language) {
            // Uses OneShotStrategy.class, unlike UpdateTripSummaryCommand below, which carries the
            // retained strategy for the same params type.
            super(StringDecoder.decode("PVC2Pg"), OneShotStrategy.class);
            this.summaryParams = summaryParams;
            this.tripId = tripId;
            this.tripName = language;
        }

        @Override
        public void apply(TripRefreshView view) {
            view.showTripSummary(summaryParams, tripId, tripName);
        }
    }

    /**
     * Views receive language directly in the loop, while a later apply supplies it from the
     * tripName field; both land in the same parameter of showTripSummary.
     */
    @Override
    public void showTripSummary(TripSummaryParams summaryParams, String tripId, String language) {
        ShowTripSummaryCommand command = new ShowTripSummaryCommand(summaryParams, tripId, language);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(TripRefreshView view : views) {
            view.showTripSummary(summaryParams, tripId, language);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * updateTripSummary(TripSummaryParams params)
     */
    public class UpdateTripSummaryCommand extends ViewCommand<TripRefreshView> {
        /**
         * Stores the params reference as given, with no copy made in this class.
         */
        public final TripSummaryParams params;

        public UpdateTripSummaryCommand(TripSummaryParams params) {
            super(StringDecoder.decode("PVCdee"), RetainedStateStrategy.class);
            this.params = params;
        }

        @Override
        public void apply(TripRefreshView view) {
            view.updateTripSummary(params);
        }
    }

    /**
     * Sends only the summary params, and like the other methods it skips afterApply when no view
     * is present.
     */
    @Override
    public void updateTripSummary(TripSummaryParams params) {
        UpdateTripSummaryCommand command = new UpdateTripSummaryCommand(params);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(TripRefreshView view : views) {
            view.updateTripSummary(params);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * showBooking(Trip booking, String code, String locator, String language)
     */
    public class ShowBookingCommand extends ViewCommand<TripRefreshView> {
        /**
         * Fields keep the constructor's argument order: booking, code, locator in lastName and
         * language in email. apply passes them back in that order, so a replay matches the live
         * call.
         */
        public final Trip booking;
        public final String code;
        public final String lastName;
        public final String email;

        public ShowBookingCommand(Trip booking, String code, String locator, String language) {
            // One-shot, like ShowTripCommand, which also carries a Trip but no code, locator or
            // language.
            super(StringDecoder.decode("PVCM65"), OneShotStrategy.class);
            this.booking = booking;
            this.code = code;
            this.lastName = locator;
            this.email = language;
        }

        @Override
        public void apply(TripRefreshView view) {
            view.showBooking(booking, code, lastName, email);
        }
    }

    /**
     * Example: showBooking(trip, "A1", "XYZ", "en") with two views attached calls each view in
     * iteration order with those four values and then calls afterApply once. The command's fields
     * hold the same four values for any later apply.
     */
    @Override
    public void showBooking(Trip booking, String code, String locator, String language) {
        ShowBookingCommand command = new ShowBookingCommand(booking, code, locator, language);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(TripRefreshView view : views) {
            view.showBooking(booking, code, locator, language);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * showTitle(String title)
     */
    public class ShowTitleCommand extends ViewCommand<TripRefreshView> {
        /**
         * The title string handed to showTitle, replayed unchanged by apply.
         */
        public final String title;

        public ShowTitleCommand(String title) {
            super(StringDecoder.decode("PVCIVQ"), OneShotStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(TripRefreshView view) {
            view.showTitle(title);
        }
    }

    /**
     * Uses the same sequence as the other methods; with no view attached only beforeApply sees the
     * title.
     */
    @Override
    public void showTitle(String title) {
        ShowTitleCommand command = new ShowTitleCommand(title);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(TripRefreshView view : views) {
            view.showTitle(title);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * closeScreen()
     */
    public class CloseScreenCommand extends ViewCommand<TripRefreshView> {
        /**
         * No arguments are stored, so a replayed closeScreen is identical to the live call.
         */
        public CloseScreenCommand() {
            // Uses RetainedStateStrategy.class, like hideProgress and showEmptyState, rather than
            // the one-shot strategy of finishRefresh.
            super(StringDecoder.decode("PVCnlX"), RetainedStateStrategy.class);
        }

        @Override
        public void apply(TripRefreshView view) {
            view.closeScreen();
        }
    }

    @Override
    public void closeScreen() {
        CloseScreenCommand command = new CloseScreenCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(TripRefreshView view : views) {
            view.closeScreen();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * showTripDetails(String startDate, String endDate, String destinationCity, String tripType, String country)
     */
    public class ShowTripDetailsCommand extends ViewCommand<TripRefreshView> {
        /**
         * Fields take the five constructor arguments in order: startDate, endDate, destinationCity
         * in city, tripType in country and country in label. apply passes them back in that same
         * order, so a replay lines up with the live call's parameters.
         */
        public final String startDate;
        public final String endDate;
        public final String city;
        public final String country;
        public final String label;

        public ShowTripDetailsCommand(String startDate, String endDate, String destinationCity, String tripType, String country) {
            super(StringDecoder.decode("PVCYDU"), OneShotStrategy.class);
            this.startDate = startDate;
            this.endDate = endDate;
            this.city = destinationCity;
            this.country = tripType;
            this.label = country;
        }

        @Override
        public void apply(TripRefreshView view) {
            view.showTripDetails(startDate, endDate, city, country, label);
        }
    }

    /**
     * The loop forwards the caller's five strings unchanged and in order, which matches what the
     * command's apply would pass.
     */
    @Override
    public void showTripDetails(String startDate, String endDate, String destinationCity, String tripType, String country) {
        ShowTripDetailsCommand command = new ShowTripDetailsCommand(startDate, endDate, destinationCity, tripType, country);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(TripRefreshView view : views) {
            view.showTripDetails(startDate, endDate, destinationCity, tripType, country);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * showEmptyState()
     */
    public class ShowEmptyStateCommand extends ViewCommand<TripRefreshView> {
        /**
         * Field-less and retained, like CloseScreenCommand.
         */
        public ShowEmptyStateCommand() {
            super(StringDecoder.decode("PVC98x"), RetainedStateStrategy.class);
        }

        @Override
        public void apply(TripRefreshView view) {
            view.showEmptyState();
        }
    }

    @Override
    public void showEmptyState() {
        ShowEmptyStateCommand command = new ShowEmptyStateCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(TripRefreshView view : views) {
            view.showEmptyState();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * openLink(Uri uri)
     */
    public class OpenLinkCommand extends ViewCommand<TripRefreshView> {
        /**
         * The Uri is stored as given; apply hands the same reference to the view.
         */
        public final Uri uri;

        public OpenLinkCommand(Uri uri) {
            // One-shot, as are OpenLink, ShowTrip, ShowDialog and ShowError among the commands
            // that carry arguments.
            super(StringDecoder.decode("PVCHzu"), OneShotStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(TripRefreshView view) {
            view.openLink(uri);
        }
    }

    @Override
    public void openLink(Uri uri) {
        OpenLinkCommand command = new OpenLinkCommand(uri);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(TripRefreshView view : views) {
            view.openLink(uri);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * showTrip(Trip trip)
     */
    public class ShowTripCommand extends ViewCommand<TripRefreshView> {
        /**
         * The Trip reference passed to showTrip, kept as given for apply.
         */
        public final Trip trip;

        public ShowTripCommand(Trip trip) {
            super(StringDecoder.decode("PVCHzw"), OneShotStrategy.class);
            this.trip = trip;
        }

        @Override
        public void apply(TripRefreshView view) {
            view.showTrip(trip);
        }
    }

    /**
     * Same order as the other methods: beforeApply first, then the view check, then each view,
     * then afterApply.
     */
    @Override
    public void showTrip(Trip trip) {
        ShowTripCommand command = new ShowTripCommand(trip);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(TripRefreshView view : views) {
            view.showTrip(trip);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * setRefreshing(boolean refreshing)
     */
    public class SetRefreshingCommand extends ViewCommand<TripRefreshView> {
        /**
         * A primitive copied at construction, so this command replays the exact flag passed in,
         * even if later setRefreshing calls pass another value.
         */
        public final boolean refreshing;

        public SetRefreshingCommand(boolean refreshing) {
            super(StringDecoder.decode("PVC5d"), RetainedStateStrategy.class);
            this.refreshing = refreshing;
        }

        @Override
        public void apply(TripRefreshView view) {
            view.setRefreshing(refreshing);
        }
    }

    /**
     * Example: setRefreshing(true) followed by setRefreshing(false) with no view attached creates
     * two commands holding true and false. Each is handed to beforeApply and neither reaches
     * afterApply.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        SetRefreshingCommand command = new SetRefreshingCommand(refreshing);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(TripRefreshView view : views) {
            view.setRefreshing(refreshing);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * showDialog(String title, String message)
     */
    public class ShowDialogCommand extends ViewCommand<TripRefreshView> {
        /**
         * The title and message arguments arrive as dialogTitle and dialogBody, and apply passes
         * them back in that order.
         */
        public final String dialogTitle;
        public final String dialogBody;

        public ShowDialogCommand(String dialogTitle, String dialogBody) {
            super(StringDecoder.decode("PVCxTA"), OneShotStrategy.class);
            this.dialogTitle = dialogTitle;
            this.dialogBody = dialogBody;
        }

        @Override
        public void apply(TripRefreshView view) {
            view.showDialog(dialogTitle, dialogBody);
        }
    }

    /**
     * Views in the loop get title and message directly, in the same positions the command stores
     * them.
     */
    @Override
    public void showDialog(String title, String message) {
        ShowDialogCommand command = new ShowDialogCommand(title, message);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(TripRefreshView view : views) {
            view.showDialog(title, message);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * showError(String message)
     */
    public class ShowErrorCommand extends ViewCommand<TripRefreshView> {
        /**
         * The message passed to showError, replayed unchanged by apply.
         */
        public final String errorMessage;

        public ShowErrorCommand(String errorMessage) {
            super(StringDecoder.decode("PVC2Lr"), OneShotStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(TripRefreshView view) {
            view.showError(errorMessage);
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(TripRefreshView view : views) {
            view.showError(message);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * showNotifications(List<NotificationMessage> notifications)
     */
    public class ShowNotificationsCommand extends ViewCommand<TripRefreshView> {
        /**
         * Keeps the list reference as given. The list is not copied here, so apply passes the same
         * List object the caller supplied.
         */
        public final List<NotificationMessage> notifications;

        public ShowNotificationsCommand(List<NotificationMessage> notifications) {
            // Retained, while ShowNotificationCommand for a single NotificationMessage is
            // one-shot.
            super(StringDecoder.decode("PVC1Y1"), RetainedStateStrategy.class);
            this.notifications = notifications;
        }

        @Override
        public void apply(TripRefreshView view) {
            view.showNotifications(notifications);
        }
    }

    @Override
    public void showNotifications(List<NotificationMessage> notifications) {
        ShowNotificationsCommand command = new ShowNotificationsCommand(notifications);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(TripRefreshView view : views) {
            view.showNotifications(notifications);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * showNotification(NotificationMessage notification)
     */
    public class ShowNotificationCommand extends ViewCommand<TripRefreshView> {
        /**
         * The single notification passed to showNotification, kept for apply.
         */
        public final NotificationMessage notification;

        public ShowNotificationCommand(NotificationMessage notification) {
            super(StringDecoder.decode("PVC2Pw"), OneShotStrategy.class);
            this.notification = notification;
        }

        @Override
        public void apply(TripRefreshView view) {
            view.showNotification(notification);
        }
    }

    /**
     * Fans out one notification per call; a list goes through showNotifications instead.
     */
    @Override
    public void showNotification(NotificationMessage notification) {
        ShowNotificationCommand command = new ShowNotificationCommand(notification);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(TripRefreshView view : views) {
            view.showNotification(notification);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * finishRefresh()
     */
    public class FinishRefreshCommand extends ViewCommand<TripRefreshView> {
        public FinishRefreshCommand() {
            // Uses OneShotStrategy.class, while SetRefreshingCommand, which also concerns
            // refreshing, uses the retained strategy.
            super(StringDecoder.decode("PVCEvk"), OneShotStrategy.class);
        }

        @Override
        public void apply(TripRefreshView view) {
            view.finishRefresh();
        }
    }

    /**
     * As in every method here, afterApply is reached only when at least one view is attached and
     * each has been called.
     */
    @Override
    public void finishRefresh() {
        FinishRefreshCommand command = new FinishRefreshCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(TripRefreshView view : views) {
            view.finishRefresh();
        }

        this.viewCommands.afterApply(command);
    }

}
