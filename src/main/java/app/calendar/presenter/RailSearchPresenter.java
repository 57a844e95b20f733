/*
 * Presenter for a rail search form: it keeps one RailSearchForm that the view's callbacks edit,
 * then checks it in onSearchClicked and turns it into search parameters for the view. On first
 * attach it starts three independent loads (search-time config, subscription cards and cost
 * centres). Each runs on the io scheduler, is observed on the main thread and is registered with
 * addDisposable. The shared flags cardsLoading and refreshPending decide whether a card load only
 * fills the list or also drives the card picker. The config-driven anytime flag decides whether
 * the anytime buttons may appear. Injected fields are filled by component().inject in the
 * constructor or replaced through the test setters.
 */
package app.calendar.presenter;

import com.dravavo.app.common.config.model.response.ConfigGetValuesResponse;
import com.dravavo.app.common.config.model.response.ConfigValue;
import com.dravavo.app.entity.AuthResponse;
import com.dravavo.app.rail.model.api.RailService;
import com.dravavo.app.user.model.CostCentersResponse;
import com.dravavo.app.user.model.CustomDataField;

import moxy.InjectViewState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.rail.model.response.RailLocationSuggestion;
import app.rail.model.response.RailSubscriptionCard;
import app.rail.model.response.RailSubscriptionCardKt;
import app.rail.model.response.SubscriptionCardList;
import app.rail.search.RailSearchOptions;
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.RailTimeType;
import com.travel.app.presenter.BasePresenter;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import util.crypto.StringDecoder;

import retrofit2.Response;

import com.dravavo.app.manager.AnalyticsTracker;
import com.dravavo.app.manager.AuthManager;
import unnamed.BaseObserver;
import unnamed.ConfigKeys;
import unnamed.ConfigManager;
import unnamed.ConfigService;
import unnamed.CostCenterRepository;
import dates.DateFormatter;
import unnamed.EventCategory;
import unnamed.Injected;
import unnamed.Logger2;
import androidx.annotation.Nullable;
import unnamed.ParamBuilder;
import unnamed.ProductTypes;
import unnamed.RailLocationTracker;
import unnamed.RailSearchForm;
import unnamed.RailSearchView;
import unnamed.RailTimeSelection;
import unnamed.StringUtils;
import androidx.annotation.VisibleForTesting;
import unnamed.UiSchedulers;
import unnamed.WorkSchedulers;

@InjectViewState
public class RailSearchPresenter extends BasePresenter<RailSearchView>{

    public static final String TAG_PRIMARY = StringDecoder.decode("VvVb");
    public static final String TAG_SECONDARY = StringDecoder.decode("VvVX");
    public static final String TAG_TERTIARY = StringDecoder.decode("VvVJ");
    public static final String TAG_QUATERNARY = StringDecoder.decode("VvVg");

    @Injected
    public CostCenterRepository costCenterRepository;

    @Injected
    public RailLocationTracker tracker;

    @Injected
    public AnalyticsTracker analytics;

    @Injected
    public AuthManager authSession;

    @Injected
    public RailService railService;

    @Injected
    public ConfigManager searchPreferences;

    @Injected
    public ConfigService configService;

    /**
     * The form every callback edits. The constructor creates it with roundTrip on, setSearchState
     * can replace it, and onSearchClicked reads it to check and build the search.
     */
    public RailSearchForm searchState;
    /**
     * Cards from the last successful load, with the default card inserted at index 0. It stays
     * null until then, and showSubscriptionCardPicker treats null or empty as a reason to load.
     */
    public List<RailSubscriptionCard> subscriptionCards;
    /**
     * True from the start of a card request until the observer's onNext or onError ends it; while
     * it is set, loadSubscriptionCards sends no second request.
     */
    public boolean cardsLoading;
    /**
     * Starts true and is overwritten only when the config map holds a Boolean under "anytime";
     * while false, the anytime buttons are never offered.
     */
    public boolean anytime = true;
    /**
     * Cleared by onSavedValueEntered so that the next showHintIfNeeded skips its page event once;
     * showHintIfNeeded then sets it back.
     */
    public boolean showHint = true;
    /**
     * Whether the running card load should also drive the picker (spinner, list or error) instead
     * of only filling subscriptionCards silently.
     */
    public boolean refreshPending;

    /**
     * Handles the card request on the main thread and writes the presenter's card fields. Apart
     * from the preselected card name, it calls the view only when refreshPending is set.
     */
    public class SubscriptionCardsObserver extends BaseObserver<Response<SubscriptionCardList>> {
        private void notifyCardsLoaded() {
            getViewState().hideCardsLoading();
        }

        @Override
        public void onStarted() {
            // Only loads that the user asked to see get a spinner; the silent load started at
            // attach shows nothing.
            if (refreshPending) {
                getViewState().showCardsLoading();
            }
        }

        @Override
        public void onNext(Response<SubscriptionCardList> response) {
            SubscriptionCardList cardList = response.body();
            if (cardList != null) {
                subscriptionCards = cardList.getSubscriptionCards();
                // Index 0 is now the default card, and defaultIndex is looked up in this extended
                // list. With [A, B] from the server the list becomes [default, A, B], so index 0
                // gives the default card and 2 gives B.
                subscriptionCards.add(0, RailSubscriptionCardKt.getDefaultCard());
                int defaultIndex = cardList.getDefaultDiscountCardIndex();
                RailSubscriptionCard card = subscriptionCards.get(defaultIndex);
                searchState.subscriptionCard = card;
                // A non-zero index means a card other than the default was preselected, so its
                // name is shown; index 0 leaves the label as it is.
                if (defaultIndex != 0) {
                    getViewState().showCardName(card);
                }
                if (refreshPending) {
                    notifyCardsLoaded();
                    getViewState().showSubscriptionCards(subscriptionCards, defaultIndex);
                }
                // The flag is cleared here because onComplete does nothing.
                cardsLoading = false;
            } else {
                // A response without a body is handled as a failure, which clears cardsLoading and
                // shows the load error if the picker is waiting.
                this.onError(new Throwable());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // Cleared so that the next loadSubscriptionCards call can send a new request.
            cardsLoading = false;
            if (refreshPending) {
                notifyCardsLoaded();
                getViewState().showCardsLoadError();
            }
        }

        @Override
        public void onComplete() {
            // Ignored
        }
    }

    /**
     * Injection runs first so that the injected fields are set before any lifecycle call uses
     * them; the form starts as a round trip.
     */
    public RailSearchPresenter() {
        component().inject(this);
        searchState = new RailSearchForm();
        searchState.roundTrip = true;
    }

    /**
     * Fetches config for the current product, company and active profile; the result arrives on
     * the main thread in handleConfigResponse or onConfigError. The auth response's fields are
     * read directly, so it must be present.
     */
    public final void loadConfig() {
        AuthResponse authResponse = authSession.getAuthResponse();
        addDisposable(configService.getConfigValues(
                authResponse.getProductId(),
                authResponse.getCompanyId(),
                authResponse.getActiveProfileId()
        )
            .subscribeOn(WorkSchedulers.io())
            .observeOn(UiSchedulers.mainThread())
            .subscribe(this::handleConfigResponse, this::onConfigError)
        );
    }

    /**
     * When isSearchPersisted is true, the card toggle is shown and cards are preloaded silently
     * with updateDisplay false; otherwise the toggle is hidden and no cards are requested.
     */
    public final void checkAuthAndLoadCards() {
        if (searchPreferences.isSearchPersisted()) {
            getViewState().showCardToggle();
            loadSubscriptionCards(false);
        } else {
            getViewState().hideCardToggle();
        }
    }

    public final void loadSubscriptionCards(boolean updateDisplay) {
        // A second request while loading only asks for the picker to open once cards arrive
        if (cardsLoading) {
            // The OR keeps an earlier request to open the picker, so a later silent call cannot
            // cancel it.
            refreshPending |= updateDisplay;
            return;
        }
        cardsLoading = true;
        // Plain assignment: a fresh load takes only this call's choice.
        refreshPending = updateDisplay;
        addDisposable(railService.getRailSubscriptionCards(StringDecoder.decode("VvV4"))
            .subscribeOn(WorkSchedulers.io())
            .observeOn(UiSchedulers.mainThread())
            .subscribeWith(new SubscriptionCardsObserver())
        );
    }

    /**
     * Cost centres are fetched only when the config manager says they are displayed for rail.
     */
    private void loadCostCentersIfNeeded() {
        if (searchPreferences.isCostCenterForRailDisplayed()) {
            loadCostCenters();
        }
    }

    /**
     * Requests cost centres for the user and company, scoped to the rail product ID; results go to
     * onCostCentersResponse or onCostCentersError on the main thread.
     */
    public void loadCostCenters() {
        AuthResponse authResponse = authSession.getAuthResponse();
        addDisposable(costCenterRepository.getCostCenters(authResponse.getUserId(), authResponse.getCompanyId(), ProductTypes.Rail.ID)
            .subscribeOn(WorkSchedulers.io())
            .observeOn(UiSchedulers.mainThread())
            .subscribe(this::onCostCentersResponse, this::onCostCentersError)
        );
    }

    /**
     * Tracks the page unless a saved value was entered since the last call, then re-arms showHint,
     * so one saved-value entry suppresses exactly one page event.
     */
    public void showHintIfNeeded() {
        if (showHint) {
            analytics.trackPage(StringDecoder.decode("VvVm"));
        }
        showHint = true;
    }

    public final void trackScreenEvent(String to) {
        analytics.trackAction(StringDecoder.decode("VvVK"), to);
    }

    /**
     * Builds analytics parameters from the given form plus the analytics session id and the user
     * id, and sends them under the RAIL category.
     */
    public final void trackSearchEvent(RailSearchForm searchState) {
        Map<String, Object> param = ParamBuilder.buildSearchParams(searchState, analytics.getSessionId(), authSession.getAuthResponse().getUserId());
        analytics.trackEvent(
            EventCategory.RAIL,
            StringDecoder.decode("VvVi"),
            StringDecoder.decode("VvVZ"),
            param
        );
    }

    /**
     * When the config lists exactly one time type and it is DEPART_AT, there is nothing to choose,
     * so the time spinners are disabled. Two types, or a single other type, leave them enabled.
     */
    public final void showDepartAtHint() {
        List<String> times = searchPreferences.getTimeTypeNames();
        if (times.size() == 1 && times.get(0).equals(RailTimeType.DEPART_AT.name())) {
            getViewState().disableTimeSpinners();
        }
    }

    /**
     * A null suggestion gives a fixed decoded placeholder instead of failing.
     */
    public final String shortNameOf(RailLocationSuggestion suggestion) {
        return suggestion != null ? suggestion.getShortName() : StringDecoder.decode("VvVs");
    }

    /**
     * A time not yet set falls back to the current time so that the picker opens with a value.
     */
    public final void showSearchSummary(RailLocationSuggestion railLocationSugg, LocalTime time, boolean isOutbound) {
        LocalTime nonNullTime = (time == null) ? LocalTime.now() : time;
        getViewState().showTimePicker(shortNameOf(railLocationSugg), nonNullTime, isOutbound);
    }

    /**
     * A null date formats as a fixed decoded placeholder.
     */
    private String formatDate(@Nullable LocalDate date) {
        if (date != null) {
            return DateFormatter.formatDate(date);
        }
        return StringDecoder.decode("VvVG");
    }

    /**
     * Anytime is stored as the flag plus a MIDNIGHT time, so the time field holds MIDNIGHT and no
     * earlier specific time.
     */
    public final void resetReturnTimeToAnytime() {
        getViewState().showReturnAnytime();
        RailTimeSelection state = searchState.returnTime;
        state.anytime = true;
        state.time = LocalTime.MIDNIGHT;
    }

    /**
     * A null time is ignored, which leaves form and view unchanged; otherwise the time is stored,
     * anytime is cleared and the time is shown.
     */
    public final void applyReturnTime(LocalTime localTime) {
        if (localTime != null) {
            RailTimeSelection state = searchState.returnTime;
            state.time = localTime;
            state.anytime = false;
            getViewState().showReturnTime(localTime);
        }
    }

    /**
     * Same steps as resetReturnTimeToAnytime, applied to the outbound leg.
     */
    public final void resetOutboundTimeToAnytime() {
        getViewState().showOutboundAnytime();
        RailTimeSelection state = searchState.outboundTime;
        state.anytime = true;
        state.time = LocalTime.MIDNIGHT;
    }

    /**
     * Same steps as applyReturnTime, applied to the outbound leg.
     */
    public final void applyOutboundTime(LocalTime localTime) {
        if (localTime != null) {
            RailTimeSelection state = searchState.outboundTime;
            state.time = localTime;
            state.anytime = false;
            getViewState().showOutboundTime(localTime);
        }
    }

    /**
     * With an outbound date, a one-way trip shows a single date and hides the return anytime
     * button, while a round trip shows both dates. An anytime button appears only when config
     * allows anytime and that leg holds a specific time. Without an outbound date, the form's
     * dates are cleared and the view returns to date-entry mode.
     */
    private void updateDateLabels() {
        LocalDate from = searchState.outboundDate;
        LocalDate to = searchState.returnDate;
        boolean isRoundTrip = searchState.roundTrip;
        if (from != null) {
            if (!isRoundTrip) {
                getViewState().showSingleDate(formatDate(from));
                getViewState().hideReturnAnytimeButton();
            } else {
                // A round trip with only the outbound date picked shows the placeholder for the
                // missing return date.
                getViewState().showDates(formatDate(from), formatDate(to));
                if (anytime && !searchState.returnTime.anytime) {
                    getViewState().showReturnAnytimeButton();
                }
            }
            if (anytime && !searchState.outboundTime.anytime) {
                getViewState().showOutboundAnytimeButton();
            }
        } else {
            searchState.clearDates();
            getViewState().showDateMode(isRoundTrip);
            getViewState().hideOutboundAnytimeButton();
            getViewState().hideReturnAnytimeButton();
        }
    }

    /**
     * Only a successful response with a body applies the cost centres; any other response hides
     * the section.
     */
    private void onCostCentersResponse(Response<CostCentersResponse> response) throws Exception {
        if (response.isSuccessful() && response.body() != null) {
            Logger2.info(StringDecoder.decode("VvVo"));
            applyCostCenters(response.body());
        } else {
            getViewState().hideCostCenters();
            Logger2.warn(StringDecoder.decode("VvV5"));
        }
    }

    private void onCostCentersError(Throwable throwable) throws Exception {
        getViewState().hideCostCenters();
        Logger2.error(throwable, StringDecoder.decode("VvVc"));
    }

    /**
     * Options are stored when there is a selected centre or a non-empty list, but the picker is
     * shown only for a non-empty list. A selection with an empty list is therefore kept in the
     * form without any view update.
     */
    private void applyCostCenters(CostCentersResponse costCentersResponse) {
        List<CustomDataField> costCenters = costCentersResponse.getAvailableCostCenters();
        CustomDataField selectedCostCenter = costCentersResponse.getSelectedCostCenter();
        if (selectedCostCenter != null || StringUtils.hasItems(costCenters)) {
            searchState.searchOptions = new RailSearchOptions(
                    selectedCostCenter, costCenters);
            if (StringUtils.hasItems(costCenters)) {
                getViewState().showCostCenters(searchState.searchOptions.getFieldLabels(),
                    searchState.searchOptions.getSelection());
            }
        }
    }

    /**
     * Reads the SEARCH_TIMES value as a map. Anytime then either resets both legs or both fixed
     * times are parsed from their keys. A wrong type, a bad time string or an unsupported
     * operation is logged and stops processing. For example, a good outbound time followed by a
     * bad return time leaves the outbound time applied.
     */
    public final void handleConfigResponse(Response<ConfigGetValuesResponse> response) throws Exception {
        if (response.isSuccessful() && response.body() != null) {
            ConfigValue value = response.body().getValue(ConfigKeys.Rail.SEARCH_TIMES);
            try {
                @SuppressWarnings("unchecked")
                HashMap<String, Object> props = (HashMap<String, Object>) value.getValue();
                Boolean anytimeProperty = (Boolean) props.get("anytime");
                if (anytimeProperty != null) {
                    anytime = anytimeProperty;
                }
                if (anytime) {
                    resetOutboundTimeToAnytime();
                    resetReturnTimeToAnytime();
                } else {
                    // Joda's LocalTime.parse expects an ISO time such as "08:30" and throws
                    // IllegalArgumentException on a bad format, which the catch below handles.
                    LocalTime fromTime = LocalTime.parse((String)props.get("originDepartAt"));
                    applyOutboundTime(fromTime);

                    LocalTime toTime = LocalTime.parse((String)props.get("destinationDepartAt"));
                    applyReturnTime(toTime);
                }
            } catch (ClassCastException | IllegalArgumentException | UnsupportedOperationException e) {
                Logger2.error(e, StringDecoder.decode("VvVt"));
            }
        } else {
            resetOutboundTimeToAnytime();
            resetReturnTimeToAnytime();
            Logger2.warn(StringDecoder.decode("VvVj"));
        }
    }

    private void onConfigError(Throwable throwable) throws Exception {
        resetOutboundTimeToAnytime();
        resetReturnTimeToAnytime();
        Logger2.report(throwable, StringDecoder.decode("VvV7"));
    }

    /**
     * Clears any shown error and enables search only while the form's card-number check passes;
     * card and cost-centre changes call this afterwards.
     */
    public void updateSubscriptionState() {
        getViewState().hideError();
        if (searchState.isCardNumberValid()) {
            getViewState().enableSearch();
        } else {
            getViewState().disableSearch();
        }
    }

    // Setters for injected fields
    @VisibleForTesting
    public void setRailService(RailService railService) {
        this.railService = railService;
    }

    @VisibleForTesting
    public void setAnalytics(AnalyticsTracker tracker) {
        this.analytics = tracker;
    }

    @VisibleForTesting
    public void setAuthSession(AuthManager authSession) {
        this.authSession = authSession;
    }

    @VisibleForTesting
    public void setTracker(RailLocationTracker tracker) {
        this.tracker = tracker;
    }

    @VisibleForTesting
    public void setCostCenterRepository(CostCenterRepository costCenterRepository) {
        this.costCenterRepository = costCenterRepository;
    }

    @VisibleForTesting
    public void setSearchState(RailSearchForm searchState) {
        this.searchState = searchState;
    }

    @VisibleForTesting
    public void setConfigService(ConfigService configService) {
        this.configService = configService;
    }

    /**
     * The round-trip toggle and the time-spinner check come first; the three loads then run
     * concurrently and may finish in any order.
     */
    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().setupRoundTripToggle();
        showDepartAtHint();
        loadConfig();
        checkAuthAndLoadCards();
        loadCostCentersIfNeeded();
    }

    /**
     * Position 0 of the list is its default entry, so the state stores the position minus one. For
     * example, position 3 selects the cost centre at index 2, and 0 or less clears the selection.
     * Card validity depends on this, so it is rechecked.
     */
    public void onCostCenterSelected(int position) {
        if (position > 0) {
            searchState.selectCustomField(position - 1);
        } else {
            searchState.clearCustomField();
        }
        updateSubscriptionState();
    }

    /**
     * Stores the picked range and trip type, then redraws the labels; a null dateFrom makes
     * updateDateLabels clear both dates.
     */
    public void onDatesSelected(LocalDate dateFrom, LocalDate dateTo, boolean roundTrip) {
        searchState.outboundDate = dateFrom;
        searchState.returnDate = dateTo;
        searchState.roundTrip = roundTrip;
        updateDateLabels();
    }

    /**
     * Reopens the picker with the form's current dates and trip type; the argument only chooses
     * which action is tracked.
     */
    public void onDateSelectionConfirmed(boolean roundTrip) {
        trackScreenEvent(roundTrip ? StringDecoder.decode("VvVv") : StringDecoder.decode("VvVC"));
        getViewState().openDatePicker(searchState.outboundDate, searchState.returnDate, searchState.roundTrip);
    }

    public void onArrivalSuggestionSelected(RailLocationSuggestion sugg) {
        searchState.destination = sugg;
        getViewState().showArrivalLocation(shortNameOf(sugg));
    }

    public void onDepartureSuggestionSelected(RailLocationSuggestion sugg) {
        searchState.origin = sugg;
        getViewState().showDepartureLocation(shortNameOf(sugg));
    }

    /**
     * The anytime button is offered again only when config allows anytime.
     */
    public void onReturnTimeChosen(LocalTime localTime) {
        applyReturnTime(localTime);
        if (anytime) {
            getViewState().showReturnAnytimeButton();
        }
    }

    public void onReturnAnytimeSelected() {
        resetReturnTimeToAnytime();
        getViewState().hideReturnAnytimeButton();
    }

    /**
     * Opens the time picker for the return leg, labelled with the destination and its stored time.
     */
    public void onReturnSearchClicked() {
        trackScreenEvent(StringDecoder.decode("VvVy"));
        showSearchSummary(searchState.destination, searchState.returnTime.time, false);
    }

    public void onOutboundTimeChosen(LocalTime localTime) {
        applyOutboundTime(localTime);
        if (anytime) {
            getViewState().showOutboundAnytimeButton();
        }
    }

    public void onOutboundAnytimeSelected() {
        resetOutboundTimeToAnytime();
        getViewState().hideOutboundAnytimeButton();
    }

    /**
     * Opens the time picker for the outbound leg, labelled with the origin and its stored time.
     */
    public void onOutboundSearchClicked() {
        trackScreenEvent(StringDecoder.decode("VvVD"));
        showSearchSummary(searchState.origin, searchState.outboundTime.time, true);
    }

    /**
     * Errors are reported in priority order, stations first, then date, then card, so only the
     * first failing check is shown.
     */
    public void onSearchClicked() {
        if (searchState.isValid()) {
            trackSearchEvent(searchState);

            // Each successful search records both stations with their role.
            tracker.track(searchState.origin, RailLocationTracker.Role.ORIGIN);
            tracker.track(searchState.destination, RailLocationTracker.Role.DESTINATION);


            // Traveler and company ids from the auth session go into the search parameters.
            int travelerId = authSession.getAuthResponse().getUserId();
            int companyId = authSession.getAuthResponse().getCompanyId();
            getViewState().openLoading(searchState.toSearchParams(travelerId, companyId));
        } else if (!searchState.hasDistinctLocations()) {
            getViewState().showInvalidStationsError();
        } else if (!searchState.hasValidDates()) {
            getViewState().showInvalidDatesError();
        } else if (!searchState.isCardFormatValid()) {
            getViewState().showCardNumberError();
        } else {
            getViewState().showInvalidCriteriaError();
        }
    }

    /**
     * Stores the time type on the chosen leg and tracks one of four actions, chosen by leg and by
     * whether the type is DEPART_AT.
     */
    public void onTimeTypeChanged(RailTimeType timeType, boolean isOutbound) {
        String actionType;
        if (isOutbound) {
            searchState.outboundTime.type = timeType;
            if (timeType == RailTimeType.DEPART_AT) {
                actionType = StringDecoder.decode("VvVL");
            } else {
                actionType = StringDecoder.decode("VvVW");
            }
        } else {
            searchState.returnTime.type = timeType;
            if (timeType == RailTimeType.DEPART_AT) {
                actionType = StringDecoder.decode("VvVQ");
            } else {
                actionType = StringDecoder.decode("VvVz");
            }
        }
        trackScreenEvent(actionType);
    }

    public void onResetRequested() {
        getViewState().resetSearch();
    }

    public void onFlexibleDatesToggled(boolean checked) {
        trackScreenEvent(checked ? StringDecoder.decode("VvV6") : StringDecoder.decode("VvVr"));
        getViewState().showFlexibleDates(checked);
    }

    /**
     * Blank values are ignored. Otherwise the value is shown in the error slot and tracked
     * together with its key, and the next page hint is suppressed.
     */
    public void onSavedValueEntered(String key, String value) {
        if (StringUtils.hasText(value)) {
            getViewState().showError(value);
            String param = ParamBuilder.buildLabel(key, value);
            analytics.trackEvent(
                EventCategory.RAIL,
                StringDecoder.decode("VvV0"),
                param
            );
            showHint = false;
        }
    }

    /**
     * Labels are redrawn only on a real change, but the toggle is tracked every time.
     */
    public void onRoundTripChanged(boolean roundTripInProgress) {
        if (searchState.roundTrip != roundTripInProgress) {
            searchState.roundTrip = roundTripInProgress;
            updateDateLabels();
        }
        trackScreenEvent(roundTripInProgress ? StringDecoder.decode("VvVN") : StringDecoder.decode("VvVp"));
    }

    /**
     * The origin is saved first because onDepartureSuggestionSelected overwrites it; both setters
     * update form and view, so A to B becomes B to A.
     */
    public void swapLocations() {
        trackScreenEvent(StringDecoder.decode("VvVa"));
        RailLocationSuggestion tmp = searchState.origin;
        onDepartureSuggestionSelected(searchState.destination);
        onArrivalSuggestionSelected(tmp);
    }

    /**
     * The number input is hidden only when the card needs no number and holds none; a stored
     * number is prefilled, and validity is rechecked at the end.
     */
    public void onSubscriptionCardSelected(RailSubscriptionCard card) {
        searchState.subscriptionCard = card;
        getViewState().showCardName(card);
        String cardNumber = card.getCardNumber();
        if (!card.getNumberRequired() && !StringUtils.hasText(cardNumber)) {
            getViewState().hideCardNumberInput();
        } else {
            getViewState().showCardNumberInput();
            if (StringUtils.hasText(cardNumber)) {
                getViewState().showCardNumber(cardNumber);
            }
        }
        updateSubscriptionState();
    }

    /**
     * With no cards yet (null or empty), a load starts that opens the picker when done. Otherwise
     * the list opens at the current card's position, which indexOf reports as -1 when that card is
     * not in the list.
     */
    public void showSubscriptionCardPicker() {
        if (StringUtils.isNullOrEmpty(subscriptionCards)) {
            loadSubscriptionCards(true);
        } else {
            getViewState().showSubscriptionCards(subscriptionCards, subscriptionCards.indexOf(searchState.subscriptionCard));
        }
    }

    /**
     * updateCardNumber returns the card that is stored back into the form; with no card chosen
     * yet, the change is ignored.
     */
    public void onCardNumberChanged(String cardNumber) {
        RailSubscriptionCard card = searchState.subscriptionCard;
        if (card != null) {
            searchState.subscriptionCard = RailSubscriptionCardKt.updateCardNumber(card, cardNumber);
            updateSubscriptionState();
        }
    }

    /** The form asked anew (the search hub's refresh): the search times and the cards again. */
    public void onRefresh() {
        loadConfig();
        checkAuthAndLoadCards();
    }

    public void onLocationFieldClicked(boolean isDeparture) {
        getViewState().openLocationPicker(isDeparture);
    }

    /**
     * An offline search only tells the view that there is no connection.
     */
    public void onSearchClickedOffline() {
        getViewState().showNoInternet();
    }

    /** An edit of a station or date field takes the error shown before away. */
    public void onFieldsChanged() {
        getViewState().hideError();
    }
}
