/*
 * Holds a rail search that a user is still editing: the two places, the outbound and return dates
 * and times, the trip type, the search options and a subscription card. The checks come in layers:
 * isComplete asks whether the required fields are present, and isValid adds distinct places,
 * future and ordered dates, the card number format and the custom field rules. toSearchParams
 * dereferences the places, dates and times without guarding them, so it relies on those checks
 * having passed first. It then builds one journey, or two for a round trip, plus a single traveler
 * group that carries the card and the custom field.
 */
package unnamed;

import com.dravavo.app.user.model.CustomDataField;

import java.util.ArrayList;

import app.rail.search.RailSearchOptions;
import app.rail.model.response.RailLocationSuggestion;
import app.rail.model.response.RailSubscriptionCard;
import app.rail.model.response.RailSubscriptionCardKt;
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.RailCustomDataField;
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.RailSearchJourney;
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.RailSearchParams;
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.SubscriptionCardParams;
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.Traveler2;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;

public class RailSearchForm {

    public RailLocationSuggestion origin;
    public RailLocationSuggestion destination;
    public LocalDate outboundDate;
    /**
     * Both time selections start non-null so the date checks can read their time directly, but the
     * setters can replace them with any value.
     */
    public RailTimeSelection outboundTime = new RailTimeSelection();
    public boolean roundTrip;
    public LocalDate returnDate;
    public RailTimeSelection returnTime = new RailTimeSelection();
    public RailSearchOptions searchOptions;
    public RailSubscriptionCard subscriptionCard;

    /**
     * Remove any selected {@link CustomDataField} from this
     * {@link RailSearchForm}.
     */
    public void clearCustomField() {
        // Without search options there is no selection to clear, so nothing happens.
        if (searchOptions != null) {
            searchOptions.setSelectedCostCenterOne(null);
        }
    }

    /**
     * Remove any selected dates from this {@link RailSearchForm}.
     */
    public void clearDates() {
        this.outboundDate = null;
        this.returnDate = null;
    }

    public RailLocationSuggestion getDestination() {
        return destination;
    }

    public LocalDate getReturnDate() {
        return returnDate;
    }

    public RailTimeSelection getReturnTime() {
        return returnTime;
    }

    public RailLocationSuggestion getOrigin() {
        return origin;
    }

    public LocalDate getOutboundDate() {
        return outboundDate;
    }

    public RailTimeSelection getOutboundTime() {
        return outboundTime;
    }

    public boolean isRoundTrip() {
        return roundTrip;
    }

    /**
     * Only one of the two branches can hold, because roundTrip chooses between them. In each chain
     * the future checks come first, so a null date or time stops it before toLocalDateTime is
     * reached. Equal outbound and return instants pass, since only isAfter rejects the pair. For
     * example, outbound at 10:00 and return at 10:00 on the same day, both still ahead of now,
     * gives true.
     */
    public boolean hasValidDates() {
        boolean hasValidOutbound = !roundTrip
                && isDateTimeInFuture(outboundDate, outboundTime.time);
        boolean hasValidRoundTrip = roundTrip
                && isDateTimeInFuture(outboundDate, outboundTime.time)// same outbound validation
                && isDateTimeInFuture(returnDate, returnTime.time)// plus return validation
                && !outboundDate.toLocalDateTime(outboundTime.time).isAfter(returnDate.toLocalDateTime(returnTime.time));// and outboundDate not after returnDate
        return hasValidOutbound || hasValidRoundTrip;
    }

    /**
     * Places are matched by their link, ignoring case, so links "ABC" and "abc" count as the same
     * place and give false. A missing origin or destination also gives false.
     */
    public boolean hasDistinctLocations() {
        return origin != null && destination != null && !origin.getLink()
                .equalsIgnoreCase(destination.getLink());
    }

    /**
     * The chosen moment is compared with the local clock in the default time zone. A moment equal
     * to now still counts as future, because only isBefore rejects it. A null date or time gives
     * false.
     */
    public static boolean isDateTimeInFuture(LocalDate date, LocalTime time) {
        if (date != null && time != null) {
            LocalDateTime chosen = date.toLocalDateTime(time);
            LocalDateTime now = LocalDateTime.now();
            return !chosen.isBefore(now);
        }
        return false;
    }

    public final boolean isCardNumberValid() {
        // With no card, or with a card that needs no number, this passes. Otherwise an empty or
        // null number fails.
        if (subscriptionCard != null && subscriptionCard.getNumberRequired() == true) {
            // a number is required, so one has to be provided
            return StringUtils.isNotEmpty(subscriptionCard.getCardNumber());
        }
        // either card number is not mandatory, or we don't have a card chosen
        return true;
    }

    /**
     * This checks only that values are present, not that they are valid. The return date is needed
     * only for a round trip, and a cost center must be selected only when search options exist.
     */
    public boolean isComplete() {
        boolean hasOrigin =
                origin != null && destination != null;
        boolean hasOutboundDate = outboundDate != null;
        boolean hasReturnDate = this.returnDate != null;
        boolean requiredCustomField =
                searchOptions == null || searchOptions.getSelectedCostCenterOne() != null;
        return hasOrigin
                && hasOutboundDate
                && (!roundTrip || hasReturnDate)
                && isCardNumberValid()
                && requiredCustomField;
    }

    /**
     * Check if custom fields presented in {@link RailSearchOptions} satisfy custom
     * field rules {@link client.travel.app.rail.presenter.CustomFieldRules#isSatisfied(RailSearchOptions)}.
     *
     * @return if custom fields pass validation
     */
    public boolean isCustomFieldValid() {
        return searchOptions == null || client.travel.app.rail.presenter.CustomFieldRules.isSatisfied(searchOptions);
    }

    /**
     * String.matches must match the whole number. For example, pattern \d{4} accepts "1234" but
     * rejects "12345". A null pattern accepts any non-empty number.
     */
    public boolean isCardFormatValid() {
        if (subscriptionCard != null
                && subscriptionCard
                .getNumberRequired()) {//we have a card, and it requires number, check that
            String cardNumber = subscriptionCard.getCardNumber();
            String formatPattern =
                    subscriptionCard.getNumberFormat();
            return StringUtils.isNotEmpty(cardNumber)
                    && (formatPattern == null || cardNumber.matches(formatPattern));
        }
        return true;
    }

    /**
     * @return true if all the detailed checks done by this form pass.
     */
    public boolean isValid() {
        // The checks short-circuit in order, so a form missing its places or dates fails at
        // isComplete before the date arithmetic in hasValidDates runs.
        return isComplete()
                && hasDistinctLocations()
                && hasValidDates()
                && isCardFormatValid()
                && isCustomFieldValid();
    }

    /**
     * Pick a {@link CustomDataField} from available options {@link
     * RailSearchOptions#customFieldOptions}.
     *
     * @param index the index of the option that should be picked. It will be
     *              used to retrieve the value from {@link RailSearchOptions#customFieldOptions}.
     */
    public void selectCustomField(int index) {
        // The index goes straight into the cost center list, so a value outside its range makes
        // the list's get throw IndexOutOfBoundsException.
        if (searchOptions != null) {
            CustomDataField value = searchOptions.getCostCenterOneList().get(index);
            searchOptions.setSelectedCostCenterOne(value);
        }
    }

    public void setDestination(RailLocationSuggestion destination) {
        this.destination = destination;
    }

    public void setReturnDate(LocalDate returnDate) {
        this.returnDate = returnDate;
    }

    public void setReturnTime(RailTimeSelection returnTime) {
        this.returnTime = returnTime;
    }

    public void setOrigin(RailLocationSuggestion origin) {
        this.origin = origin;
    }

    public void setOutboundDate(LocalDate departDate) {
        this.outboundDate = departDate;
    }

    public void setOutboundTime(RailTimeSelection departTime) {
        this.outboundTime = departTime;
    }

    public void setRoundTrip(boolean roundTrip) {
        this.roundTrip = roundTrip;
    }

    /**
     * Origin, destination, outboundDate and outboundTime must be non-null, and so must returnDate
     * and returnTime for a round trip; otherwise a NullPointerException follows. Calling isValid
     * first covers the dates and places.
     */
    public @NonNull
    RailSearchParams toSearchParams(int noOfHomogeneousTravellers, int offerSetCriterion) {
        ArrayList<RailSearchJourney> outboundJourney = new ArrayList<>();
        outboundJourney.add(
                new RailSearchJourney(
                        outboundDate.toLocalDateTime(outboundTime.time),
                        getOrigin().getGaiaId(), getDestination().getGaiaId(),
                        origin.getLink(), destination.getLink(), outboundTime.type)
        );
        // The return leg swaps the ids and links of origin and destination and uses the return
        // time's type.
        if (roundTrip) {
            outboundJourney.add(
                    new RailSearchJourney(
                            returnDate.toLocalDateTime(returnTime.time),
                            getDestination().getGaiaId(), getOrigin().getGaiaId(),
                            destination.getLink(), origin.getLink(), returnTime.type)
            );
        }

        ArrayList<SubscriptionCardParams> subscriptionCards = new ArrayList<>();
        // A default card is left out, so the card list can be empty.
        if (subscriptionCard != null && !RailSubscriptionCardKt.isDefault(subscriptionCard)) {
            subscriptionCards.add(
                    new SubscriptionCardParams(
                            subscriptionCard.getCardCode(),
                            subscriptionCard.getSupplierCode(),
                            subscriptionCard.getCardNumber()
                    )
            );
        }

        ArrayList<RailCustomDataField> customFields = new ArrayList<>();
        // At most one custom field entry is sent: the id of the selected cost center, tagged with
        // the rail search context, and only when the rules are satisfied.
        if (searchOptions != null && client.travel.app.rail.presenter.CustomFieldRules.isSatisfied(searchOptions)) {
            CustomDataField customField = searchOptions.getSelectedCostCenterOne();
            customFields.add(
                    new RailCustomDataField(CustomFieldContext.RAIL.SEARCH, customField.getId())
            );
        }

        ArrayList<Traveler2> travelers = new ArrayList<>();

        // All travellers form one group: the given count and a true flag, with the same cards and
        // custom fields for everyone.
        travelers.add(
                new Traveler2(
                        noOfHomogeneousTravellers,
                        true,
                        subscriptionCards,
                        customFields
                )
        );

        // The parameters name the places by their short names, alongside the trip type and the
        // offer set criterion passed in.
        return new RailSearchParams(
                travelers,
                outboundJourney,
                origin.getShortName(),
                destination.getShortName(),
                roundTrip,
                offerSetCriterion
        );
    }
}
