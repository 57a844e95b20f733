/*
 * Reads a priced product for the pricing screens. The product must have a pricing, since the fare
 * and fee getters go to it without checking. The per-direction fares are looked up by type in the
 * pricing's breakdown, and notices by importance in the product's messages. Rule rows are appended
 * to a list that the caller owns. The static helpers work on fare elements and segments, and
 * PolicyStatus joins the product's policy violation messages.
 */
package com.dravavo.app.flight.pricing;

import com.dravavo.app.flight.model.response.MiniRule;
import com.dravavo.app.flight.model.response.PricedProduct;
import com.dravavo.app.flight.model.response.RulesAndRegulations;
import com.dravavo.app.flight.model.response.pricing.FareElement;
import com.dravavo.app.flight.model.response.pricing.FareElementType;
import com.dravavo.app.flight.model.response.pricing.PricingMessage;
import com.dravavo.app.flight.model.response.results.FlightSegment;
import com.dravavo.app.flight.model.response.results.PolicyViolation;
import com.dravavo.app.flight.model.response.results.SegmentTravelerInfo;
import com.dravavo.app.flight.results.FareElementPrice;
import com.dravavo.app.util.PriceFormatter;

import org.joda.money.Money;

import java.util.ArrayList;
import java.util.List;

/**
 * What the pricing screens read of a priced product: its price lines (one fare, or a fare per
 * direction when the two are priced apart), its notices, its fare rules and its policy.
 */
public class FlightPricingRulesHelper {

    /**
     * Breakdown types that mark a fare priced for one direction only, matched exactly against
     * FareElement.getType().
     */
    static final String OUTBOUND_FARE = "OUTBOUND";
    static final String INBOUND_FARE = "INBOUND";

    public final PricedProduct pricedProduct;
    /** The same product, as the price banner reads it. */
    public final PricedProduct flight;
    public final PolicyStatus policyStatus;

    /**
     * The product must not be null, since its violations are read here once and kept in
     * policyStatus.
     */
    public FlightPricingRulesHelper(PricedProduct pricedProduct) {
        this.pricedProduct = pricedProduct;
        this.flight = pricedProduct;
        this.policyStatus = new PolicyStatus(pricedProduct.getPolicyViolations());
    }

    /** Whether each direction has a fare of its own. */
    public boolean isSplitFare() {
        // Both lines are needed: a breakdown holding only an OUTBOUND line gives false, the same
        // as a single fare.
        return getOutboundFare() != null && getInboundFare() != null;
    }

    /** Two one-way tickets rather than one return ticket: the directions are priced apart. */
    public boolean isDoubleOneWay() {
        return isSplitFare();
    }

    public FareElement getOutboundFare() {
        // Searches the breakdown again on every call, and gives null if no element has this type.
        return findBreakdownElement(pricedProduct.getPricing().getBreakdown(), OUTBOUND_FARE);
    }

    public FareElement getInboundFare() {
        return findBreakdownElement(pricedProduct.getPricing().getBreakdown(), INBOUND_FARE);
    }

    public Money getOutboundPrice() {
        FareElement fare = getOutboundFare();
        return fare == null ? null : fare.getTotal();
    }

    public Money getInboundPrice() {
        FareElement fare = getInboundFare();
        return fare == null ? null : fare.getTotal();
    }

    public FareElement getFareElement(FareElementType type) {
        return pricedProduct.getPricing().getFareElement(type);
    }

    /** The booking fees of the product. */
    public FareElement getFareElement() {
        // The fee line the no-argument overload returns, found by the DRAVAVO_FEES type.
        return getFareElement(FareElementType.DRAVAVO_FEES);
    }

    public FareElement getFees() {
        return pricedProduct.getPricing().getFees();
    }

    public List<FlightSegment> getSegments() {
        return pricedProduct.getAllSegments();
    }

    /** The notice of the fare's conditions, and its title. */
    public String getPrimaryNotice() {
        // Each notice getter scans the messages again, so the message and its title always come
        // from the same first match.
        PricingMessage notice = message("PRIMARY");
        return notice == null ? null : notice.getMessage();
    }

    public String getPrimaryNoticeTitle() {
        PricingMessage notice = message("PRIMARY");
        return notice == null ? null : notice.getTitle();
    }

    /** The notice that the ticket can't be transferred, and its title. */
    public String getNonTransferNotice() {
        PricingMessage notice = message("NON_TRANSFER");
        return notice == null ? null : notice.getMessage();
    }

    public String getNonTransferNoticeTitle() {
        PricingMessage notice = message("NON_TRANSFER");
        return notice == null ? null : notice.getTitle();
    }

    /**
     * The first message whose importance equals this string wins, and messages with a null
     * importance are skipped. A null or empty list gives null.
     */
    private PricingMessage message(String importance) {
        if (pricedProduct.getMessages() != null) {
            for (PricingMessage message : pricedProduct.getMessages()) {
                if (importance.equals(message.getImportance())) {
                    return message;
                }
            }
        }
        return null;
    }

    /** A row for each of the product's messages. */
    public void addFareRules(List<FlightRulesItem> items) {
        if (pricedProduct.getMessages() != null) {
            for (PricingMessage message : pricedProduct.getMessages()) {
                items.add(new FlightRulesItem(message.getTitle(), message.getExtendedMessage() != null
                        ? message.getExtendedMessage() : message.getMessage(), null));
            }
        }
    }

    /** A row for each fare rule of the segment, with the page of its full rules. */
    public static void addSegmentRules(List<FlightRulesItem> items, FlightSegment segment) {
        // Only the first traveller's info is read, so rules that other travellers' entries hold
        // are not shown.
        SegmentTravelerInfo info = getSegmentTravelerInfo(segment);
        RulesAndRegulations rules = info == null ? null : info.getRulesAndRegulations();
        if (rules == null || rules.getRules() == null) {
            return;
        }
        // For example, a segment from JFK to LHR gives the title JFK – LHR, and every rule row of
        // that segment shares this title and the rules' link.
        String route = segment.getDepartureLocation().getCode() + " – " + segment.getArrivalLocation().getCode();
        for (MiniRule rule : rules.getRules()) {
            items.add(new FlightRulesItem(route, rule.getDescription(), rules.getLink()));
        }
    }

    public static SegmentTravelerInfo getSegmentTravelerInfo(FlightSegment segment) {
        List<SegmentTravelerInfo> infos = segment.getTravelerInfo();
        // A null or empty list gives null, which makes addSegmentRules add nothing.
        return infos == null || infos.isEmpty() ? null : infos.get(0);
    }

    public static FareElementPrice getBasePrice(FareElement fare) {
        // Always returns a FareElementPrice, even with no fare or no BASE line, and that one
        // formats as an empty string. Lines are matched by the enum constant's name.
        return new FareElementPrice(fare == null ? null : findBreakdownElement(fare.getBreakdown(), FareElementType.BASE.name()));
    }

    public static FareElementPrice getTaxPrice(FareElement fare) {
        return new FareElementPrice(fare == null ? null : findBreakdownElement(fare.getBreakdown(), FareElementType.TAXES.name()));
    }

    public static boolean isBreakdownGroup(FareElement element) {
        // The element must not be null, and a breakdown that is present but empty does not count
        // as a group.
        return element.getBreakdown() != null && !element.getBreakdown().isEmpty();
    }

    /**
     * Returns the first element whose type equals the given string. A null list gives null, and
     * elements with a null type never match.
     */
    public static FareElement findBreakdownElement(List<FareElement> elements, String type) {
        if (elements != null) {
            for (FareElement element : elements) {
                if (type.equals(element.getType())) {
                    return element;
                }
            }
        }
        return null;
    }

    public static String formatPrice(Money price) {
        // The price must not be null, since its amount and currency are read directly.
        return PriceFormatter.formatPrice(price.getAmount(), price.getCurrencyUnit().getCode(), false);
    }

    /** The product's standing with the company's travel policy. */
    public static class PolicyStatus {

        /**
         * Never null after the constructor, and it is the caller's list itself, not a copy.
         */
        private final List<PolicyViolation> violations;

        PolicyStatus(List<PolicyViolation> violations) {
            this.violations = violations == null ? new ArrayList<PolicyViolation>() : violations;
        }

        /** The violations' messages, one a line; null within the policy. */
        public String getViolationMessage() {
            if (violations.isEmpty()) {
                return null;
            }
            // The separator goes in only once text exists, so two violations with messages A and B
            // give A, a line break, then B, with no newline at the start.
            StringBuilder text = new StringBuilder();
            for (PolicyViolation violation : violations) {
                text.append(text.length() == 0 ? "" : "\n").append(violation.getMessage());
            }
            return text.toString();
        }
    }
}
