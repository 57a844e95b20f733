/*
 * Declares, for Moxy, each command the rail search presenter sends to the search form. By default
 * a command is kept in the view state, replacing an earlier call to the same method, and is
 * replayed to a view that attaches again. Commands marked for one execution run once and are then
 * dropped: the errors, the pickers, and opening booking confirmation or loading. Rotation
 * therefore never reopens a picker or opens loading a second time.
 */
package unnamed;

import java.util.List;

import app.rail.model.response.RailSubscriptionCard;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.RailSearchParams;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

/** What the rail search presenter asks the search form to show or open. */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface RailSearchView extends MvpView {
    void setupRoundTripToggle();
    void disableTimeSpinners();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showNoInternet();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showInvalidStationsError();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showInvalidCriteriaError();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showInvalidDatesError();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showCardNumberError();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showCardsLoadError();
    void showCardName(RailSubscriptionCard card);
    /**
     * Show and hide are separate methods, so both stay in the state in call order.
     * showCardsLoading then hideCardsLoading replays as hidden; a later showCardsLoading moves to
     * the end and replays as shown. The other show and hide pairs below work the same way.
     */
    void showCardsLoading();
    void hideCardsLoading();
    void showError(String message);
    void hideError();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void openBookingConfirmation();
    void showCardNumberInput();
    void hideCardNumberInput();
    void showCardToggle();
    void hideCardToggle();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void openDatePicker(LocalDate startDate, LocalDate endDate, boolean isDateRange);
    void showDateMode(boolean isDateRange);
    void showDates(String startDate, String endDate);
    void showSingleDate(String date);
    void enableSearch();
    void disableSearch();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void openLocationPicker(boolean isDeparture);
    void showDepartureLocation(String location);
    void showArrivalLocation(String location);
    void showOutboundTime(LocalTime time);
    void showOutboundAnytime();
    void showReturnTime(LocalTime time);
    void showReturnAnytime();
    void showOutboundAnytimeButton();
    void hideOutboundAnytimeButton();
    void showReturnAnytimeButton();
    void hideReturnAnytimeButton();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showTimePicker(String locationName, LocalTime currentTime, boolean isDeparture);
    void showCardNumber(String cardNumber);
    void showCostCenters(List<String> costCenterLabels, int selectedIndex);
    void hideCostCenters();
    void showSubscriptionCards(List<RailSubscriptionCard> cards, int selectedIndex);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void openLoading(RailSearchParams params);

    /**
     * The presenter's reset and flexible-dates answers: the form has no view for them, and nothing
     * calls the presenter's onResetRequested or onFlexibleDatesToggled.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    default void resetSearch() {
    }

    /**
     * Has no strategy of its own, so it takes the interface's keep-and-replay one, unlike
     * resetSearch above, and a later call replaces the earlier one.
     */
    default void showFlexibleDates(boolean shown) {
    }
}
