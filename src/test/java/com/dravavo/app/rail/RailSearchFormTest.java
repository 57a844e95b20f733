/*
 * Unit-checks RailSearchForm with no screen involved: each test sets the form's public fields
 * directly, then reads its three checks and the RailSearchParams that toSearchParams builds.
 * isComplete only asks whether every required value is present. isValid also refuses values that
 * are present but disagree, such as the same station at both ends or a card number out of its
 * pattern. hasValidDates looks at the dates alone. The oneWay helper gives a complete one-way
 * trip, which each test then bends into the case it needs.
 */
package com.dravavo.app.rail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.joda.time.LocalDate;
import org.junit.Test;

import app.rail.model.response.RailLocationSuggestion;
import app.rail.model.response.RailSubscriptionCard;
import app.rail.model.response.RailSubscriptionCardKt;
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.RailSearchParams;
import unnamed.RailSearchForm;

/** The rail search form's own checks, and the search it builds once they pass. */
public class RailSearchFormTest {

    /**
     * Two different stations, so a form with one at each end passes the same-station check; the
     * second argument is the id that built journeys carry, as the round-trip test reads back from
     * the inbound journey.
     */
    private static final RailLocationSuggestion PARIS = new RailLocationSuggestion("Paris Gare de Lyon", "FRPLY", "Paris", "179898");
    private static final RailLocationSuggestion LYON = new RailLocationSuggestion("Lyon Part-Dieu", "FRLPD", "Lyon", "179921");

    /**
     * A new form on every call, because the tests change its fields; the outbound date is three
     * days ahead so it is still in the future whenever the test runs, and roundTrip keeps its
     * default, which the first test shows is not a round trip.
     */
    private static RailSearchForm oneWay() {
        RailSearchForm form = new RailSearchForm();
        form.origin = PARIS;
        form.destination = LYON;
        form.outboundDate = LocalDate.now().plusDays(3);
        return form;
    }

    @Test
    public void aFormWithoutStationsOrDatesIsNotComplete() {
        // Filled step by step: with nothing set the form is incomplete, and with stations but no
        // outbound date it is still incomplete.
        RailSearchForm form = new RailSearchForm();
        assertFalse(form.isComplete());
        form.origin = PARIS;
        form.destination = LYON;
        assertFalse(form.isComplete());
        form.outboundDate = LocalDate.now().plusDays(3);
        // With the outbound date set, a one-way trip passes the full validity check, not just
        // completeness.
        assertTrue(form.isValid());
        // Switching to a round trip makes the same fields incomplete again, because returnDate is
        // still unset.
        form.roundTrip = true;
        assertFalse("a round trip needs its return date", form.isComplete());
    }

    @Test
    public void theSameStationAtBothEndsIsRefused() {
        RailSearchForm form = oneWay();
        // Both ends now hold PARIS: every value is present, so the form counts as complete, but
        // isValid refuses it.
        form.destination = PARIS;
        assertTrue(form.isComplete());
        assertFalse(form.isValid());
    }

    @Test
    public void aReturnBeforeTheOutboundOrAPastDateIsRefused() {
        RailSearchForm form = oneWay();
        form.roundTrip = true;
        // A return one day before the outbound fails and one day after passes; then an outbound of
        // yesterday fails even though the return, still four days ahead, stays after it.
        form.returnDate = form.outboundDate.minusDays(1);
        assertFalse(form.hasValidDates());
        form.returnDate = form.outboundDate.plusDays(1);
        assertTrue(form.hasValidDates());
        form.outboundDate = LocalDate.now().minusDays(1);
        assertFalse(form.hasValidDates());
    }

    @Test
    public void aCardThatNeedsANumberNeedsOneInItsFormat() {
        RailSearchForm form = oneWay();
        // A card given no number and a pattern of exactly sixteen digits: while its number is
        // missing, the whole form is incomplete.
        form.subscriptionCard = new RailSubscriptionCard("BahnCard 50", "BC50", null, "DB", false, true, "\\d{16}");
        assertFalse(form.isComplete());
        // updateCardNumber returns a card, which is stored back into the form; "1234" makes the
        // form complete but not valid because it misses the sixteen-digit pattern, while the
        // sixteen-digit number passes.
        form.subscriptionCard = RailSubscriptionCardKt.updateCardNumber(form.subscriptionCard, "1234");
        assertTrue(form.isComplete());
        assertFalse(form.isValid());
        form.subscriptionCard = RailSubscriptionCardKt.updateCardNumber(form.subscriptionCard, "7081411234567890");
        assertTrue(form.isValid());
    }

    @Test
    public void aRoundTripSearchGoesBothWaysWithTheChosenCard() {
        RailSearchForm form = oneWay();
        form.roundTrip = true;
        form.returnDate = form.outboundDate.plusDays(2);
        form.subscriptionCard = new RailSubscriptionCard("Carte Avantage", "CAV", "29090", "SNCF", true, false, null);
        // The first argument becomes the first traveller's count (2 here); the round trip adds a
        // second journey whose ends are the outbound's swapped, LYON to PARIS, and the chosen
        // card's code is carried on that traveller.
        RailSearchParams params = form.toSearchParams(2, 0);
        assertEquals(2, params.getJourneys().size());
        assertEquals("FRLPD", params.getJourneys().get(1).getOriginId());
        assertEquals("FRPLY", params.getJourneys().get(1).getDestinationId());
        assertEquals("CAV", params.getTravelers().get(0).getSubscriptionCards().get(0).getCode());
        assertEquals(2, params.getTravelers().get(0).getCount());
    }
}
