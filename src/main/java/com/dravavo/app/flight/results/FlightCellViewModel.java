/*
 * Turns one direction of a fare into what a flight cell shows. The constructor walks the segments
 * once, collecting carriers and cabins, counting stops and making one detail factory per segment.
 * The getters then read those results, and the first and last segments give the times. A cell
 * comes either from a search result through create or from a priced product through the public
 * constructor. Either way the direction must have at least one segment, since the time getters
 * index into the list.
 */
package com.dravavo.app.flight.results;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.flight.model.FlightCabinClass;
import com.dravavo.app.flight.model.FlightJourneyDirection;
import com.dravavo.app.flight.model.response.pricing.Product;
import com.dravavo.app.flight.model.response.results.FlightDesignator;
import com.dravavo.app.flight.model.response.results.FlightSearchResultsProcessedInfo;
import com.dravavo.app.flight.model.response.results.FlightSegment;
import com.dravavo.app.flight.model.response.results.MonoFareResult;
import com.dravavo.app.flight.model.response.results.OriginDestination;
import com.dravavo.app.flight.model.response.results.PolicyViolation;
import com.dravavo.app.flight.model.response.results.VendorStatus;
import com.dravavo.app.manager.DravavoApplication;

import org.joda.money.Money;
import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import app.flight.search.money.MoneyViewModel;

/**
 * What a flight's cell shows of one direction of a fare: its carriers, times, stops, cabins,
 * price and policy, and the details (one per segment) that the cell shows when expanded.
 */
public class FlightCellViewModel {

    public final FlightJourneyDirection direction;
    public final boolean roundTrip;
    public final boolean onlineBookable;
    /**
     * Sorted and de-duplicated by code, so segments marketed by BA, AA and BA give AA, BA.
     */
    public final SortedSet<String> marketingCarriers = new TreeSet<>();
    /**
     * Names in first-seen order, listing only carriers that differ from the same segment's
     * marketing carrier.
     */
    public final Set<String> operatingCarriers = new LinkedHashSet<>();
    /**
     * First-seen order, and segments without a cabin class add nothing.
     */
    public final Set<FlightCabinClass> cabinClasses = new LinkedHashSet<>();
    public final List<PolicyViolation> policyViolations;
    public final int numberOfStops;
    public final FlightSearchResultsProcessedInfo searchResults;
    public final List<FlightCellFactory> cellFactories = new ArrayList<>();
    private final List<FlightSegment> segments;
    private final Money price;
    private final String vendorStatus;

    private FlightCellViewModel(OriginDestination originDestination, Money price, boolean onlineBookable, boolean roundTrip,
                                FlightJourneyDirection direction, FlightSearchResultsProcessedInfo searchResults) {
        this.direction = direction;
        this.roundTrip = roundTrip;
        this.onlineBookable = onlineBookable;
        this.price = price;
        this.searchResults = searchResults;
        // Kept as the origin-destination's own list, not a copy.
        this.segments = originDestination.getSegments();
        this.vendorStatus = originDestination.getVendorStatus();
        this.policyViolations = originDestination.getPolicyViolations();
        // Stops count every change of plane plus every technical stop. For example, two segments
        // with one technical stop on the first give 1 + 1 = 2.
        int stops = segments.size() - 1;
        for (FlightSegment segment : segments) {
            FlightDesignator marketing = segment.getMarketingDesignation();
            FlightDesignator operating = segment.getOperatingDesignation();
            // Every segment needs a marketing designation, because its carrier code is read
            // unconditionally.
            marketingCarriers.add(marketing.getCarrierCode());
            // A missing operating designation, or one with the marketing carrier's code, means the
            // segment is flown by its seller, so nothing is added.
            if (operating != null && !operating.getCarrierCode().equals(marketing.getCarrierCode())) {
                operatingCarriers.add(operating.getCarrierName() != null ? operating.getCarrierName() : operating.getCarrierCode());
            }
            if (segment.getCabinClass() != null) {
                cabinClasses.add(segment.getCabinClass());
            }
            // Each segment's technical stop list must not be null, because its size is read
            // unconditionally.
            stops += segment.getTechnicalStops().size();
            cellFactories.add(new SegmentCellFactory(segment));
        }
        this.numberOfStops = stops;
    }

    /** The cell of a found flight, priced unless the service gave no price. */
    public static FlightCellViewModel create(MonoFareResult flight, boolean roundTrip, FlightJourneyDirection direction,
                                             FlightSearchResultsProcessedInfo searchResults) {
        // A result without pricing gets no price, and getPrice then gives null.
        Money price = flight.getPricing() == null ? null : flight.getTotalPrice();
        // Whether the result is selectable becomes onlineBookable.
        return new FlightCellViewModel(flight.getOriginDestination(), price, flight.isSelectable(), roundTrip, direction, searchResults);
    }

    /** The cell of one direction of a priced product. */
    public FlightCellViewModel(Product product, OriginDestination originDestination, FlightSearchResultsProcessedInfo searchResults) {
        // A product's cell is always bookable online, never round trip and has no direction. Its
        // price is the pricing's total, or null when there is no pricing.
        this(originDestination, product.getPricing() == null ? null : product.getPricing().getTotal(), true, false, null, searchResults);
    }

    /** The carriers' codes, as the cell lists them. */
    public static String formatCarriers(Collection<String> carriers) {
        // Joins codes with a comma and a space, so AA and BA give AA, BA. An empty collection
        // gives an empty string.
        return android.text.TextUtils.join(", ", carriers);
    }

    public MoneyViewModel getPrice() {
        // Builds a new view model on every call.
        return price == null ? null : new MoneyViewModel(price);
    }

    public DateTime getDepartureTime() {
        // The first segment's departure, so a direction with no segments throws here.
        return segments.get(0).getDepartureDatetime();
    }

    /** The day the flight leaves, as the pricing's legs show it (the outbound's and the return's). */
    public DateTime getDepartureDate() {
        return getDepartureTime();
    }

    public DateTime getReturnDate() {
        return getDepartureTime();
    }

    public DateTime getArrivalTime() {
        // The last segment's arrival, which holds the final arrival time however many stops there
        // are.
        return segments.get(segments.size() - 1).getArrivalDatetime();
    }

    public String getOperatingCarriersText() {
        // The text is built even when the set is empty, with an empty carrier list.
        return DravavoApplication.getContext().getString(R.string.flightSearchCell_label_operatedBy, formatCarriers(operatingCarriers));
    }

    /** The company's preferred label for a preferred flight; null for others. */
    public String getPreferredLabel(String companyName) {
        // The status is compared by the enum constant's name, so a null or unknown status gives no
        // label.
        if (!VendorStatus.PREFERRED.name().equals(vendorStatus)) {
            return null;
        }
        return DravavoApplication.getContext().getString(R.string.flightSearchCell_label_preferred, companyName);
    }

    /** One segment's detail: its flight, airports and times, and the aircraft. */
    static final class SegmentCellFactory implements FlightCellFactory {

        private final FlightSegment segment;

        SegmentCellFactory(FlightSegment segment) {
            this.segment = segment;
        }

        @Override
        public View createView(Context context, boolean compact, final CellActionListener listener) {
            // Inflating with a null parent drops the layout's root layout parameters.
            View view = LayoutInflater.from(context).inflate(R.layout.widget_flight_cell_segment, null);
            FlightDesignator flight = segment.getMarketingDesignation();
            ((TextView) view.findViewById(R.id.flightCellSegmentFlight)).setText(
                    context.getString(R.string.flightSearchCell_label_segmentFlight, flight.getCarrierName(), flight.getCarrierCode(), flight.getNumber()));
            ((TextView) view.findViewById(R.id.flightCellSegmentRoute)).setText(context.getString(R.string.flightSearchCell_label_segmentRoute,
                    segment.getDepartureLocation().getCode(), FlightTimeFormatter.format(segment.getDepartureDatetime()),
                    segment.getArrivalLocation().getCode(), FlightTimeFormatter.format(segment.getArrivalDatetime())));
            TextView baggage = view.findViewById(R.id.flightCellSegmentBaggageFees);
            // The compact form hides the baggage fees link, while it stays tappable in the full
            // form.
            baggage.setVisibility(compact ? View.GONE : View.VISIBLE);
            baggage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is forwarded to the cell's listener, which decides what happens.
                    listener.onAction();
                }
            });
            return view;
        }

        @Override
        public int getHeight(Context context, boolean compact) {
            // Builds a separate copy of the view with a listener that does nothing, only to
            // measure it, so each call inflates again.
            View view = createView(context, compact, new CellActionListener() {
                @Override
                public void onAction() {
                }
            });
            // Both measure specs are UNSPECIFIED, so the height is the view's natural height with
            // no width limit.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            return view.getMeasuredHeight();
        }
    }
}
