/*
 * Binds one flight search result into a cell view. The constructor picks which controls show for
 * the display mode; bind stores a FlightCellViewModel, and refresh fills prices, carriers, cabin
 * classes, times, dates and timeline weights from it. The details button toggles a set of
 * component views built from the view model's cell factories: rebuildComponents recreates them in
 * the wrapper, and animateCells reveals or hides them one at a time while growing or shrinking the
 * wrapper height. The expanded flag, cellViews and the two animator fields are shared by these
 * paths, and user actions are reported through the CellActionCallbacks listener, which must be set
 * before any click.
 */
package com.dravavo.app.ui.viewadapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import androidx.annotation.IntDef;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;
import com.dravavo.app.d.ViewVisitor;
import com.dravavo.app.flight.model.FlightCabinClass;
import com.dravavo.app.flight.model.FlightJourneyDirection;
import com.dravavo.app.flight.model.response.results.MonoFareResult;
import com.dravavo.app.flight.results.FlightCellFactory;
import com.dravavo.app.flight.results.FlightCellViewModel;
import com.dravavo.app.flight.results.FlightTimeFormatter;
import com.dravavo.app.manager.AnalyticsTracker;
import com.dravavo.app.manager.AuthManager;
import com.dravavo.app.manager.ConfigManager2;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.ui.widget.FlightSearchCellTimelineView;
import com.dravavo.app.util.DateUtils;
import com.dravavo.app.util.ViewUtils;
import com.dravavo.common.util.CollectionUtils;
import com.dravavo.common.util.DateFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.json.JSONObject;

/**
 * View adapter for flight results.
 *
 */
public class FlightResultAdapter extends BaseViewAdapter {

    /**
     * Display modes passed to the constructor; flag = false means the values are alternatives, not
     * bits to combine. FULL shows everything, PREVIEW hides the price and the similar-flights
     * button, and MINIMAL also hides the details button.
     */
    @IntDef(flag = false, value = {
            DisplayMode.FULL,
            DisplayMode.PREVIEW,
            DisplayMode.MINIMAL
    })
    public @interface DisplayMode {
        int FULL = 1;
        int PREVIEW = 2;
        int MINIMAL = 3;
    }

    /**
     * Direction passed to animateCells: EXPAND walks the cells forward and grows the wrapper,
     * while COLLAPSE walks them backward and shrinks it.
     */
    @IntDef(flag = false, value = {
            ToggleState.EXPAND,
            ToggleState.COLLAPSE
    })
    @interface ToggleState {
        int EXPAND = 1;
        int COLLAPSE = 2;
    }

    /**
     * Filled by ButterKnife.bind in the constructor; each id must exist in the root layout passed
     * in.
     */
    @BindView(R.id.flightCellComponentsWrapper) LinearLayout    componentWrapper;
    @BindView(R.id.flightCellSimilarFlightsButton) TextView        similarFlightsButton;
    @BindView(R.id.flightCellDetailsButton) TextView        detailsButton;
    @BindView(R.id.flightCellMarketingCarriers) TextView        marketingCarriersView;
    @BindView(R.id.flightCellPriceButton) TextView        priceView;
    @BindView(R.id.flightCellOperationCarriers) TextView        operatingCarriersView;
    @BindView(R.id.flightCellPreferred) TextView        preferredView;
    @BindView(R.id.flightCellCabinClass) TextView        cabinClassView;
    @BindView(R.id.flightCellDepartureTime) TextView        departureTimeView;
    @BindView(R.id.flightCellArrivalTime) TextView        arrivalTimeView;
    @BindView(R.id.flightCellDepartureDate) TextView        departureDateView;
    @BindView(R.id.flightCellArrivalDate) TextView        arrivalDateView;
    @BindView(R.id.flightCellTimelineLeftPadding) View            timelineLeftPaddingView;
    @BindView(R.id.flightCellTimelineRightPadding) View            timelineRightPaddingView;
    @BindView(R.id.flightCellTimeline) FlightSearchCellTimelineView timelineView;
    @BindView(R.id.flightCellOopFlag) View            oopView;

    /**
     * None of these three is set in the shown constructors. configManager is read while
     * constructing, authManager by refresh, and analyticsTracker inside the action listener that
     * animateCells builds.
     */
    protected ConfigManager2 configManager;
    protected AuthManager authManager;
    protected AnalyticsTracker analyticsTracker;

    /**
     * Result handed back to the listener on cell actions and similar-flights clicks; it is this
     * field, not the view model, that callers receive.
     */
    public MonoFareResult fareResult;
    /**
     * True only in FULL mode with compact mode configured; passed to every factory call so that
     * createView and getHeight agree on sizes.
     */
    final boolean compact;
    private int displayMode;

    public boolean highlighted;
    /**
     * Component views from the last rebuildComponents, in the same order as
     * viewModel.cellFactories, so one index picks both a view and the factory that reports its
     * height.
     */
    List<View> cellViews = new ArrayList<>();
    /**
     * Whether components are shown; the details click flips it only after starting the animation,
     * so the code before the flip sees the old state.
     */
    public boolean expanded;
    /**
     * Checked by animateCells before each step; the details click resets it to false before
     * starting a chain.
     */
    public boolean animating;
    public FlightJourneyDirection direction;
    public FlightCellViewModel viewModel;
    public CellActionCallbacks listener;
    /**
     * Running wrapper height animation, or null once it has ended.
     */
    public Animator heightAnimator;
    /**
     * Per-cell animation inflated from animator resources for the current step.
     */
    public Animator cellAnimator;

    /**
     * Same as FULL mode.
     */
    public FlightResultAdapter(final View root) {
        this(root, DisplayMode.FULL);
    }

    public FlightResultAdapter(final View root, final @DisplayMode int displayMode) {
        super(root);
        ButterKnife.bind(this, root);

        this.displayMode = displayMode;

        // Reads configManager during construction, so it must already be non-null by then.
        // Nothing in this constructor assigns it.
        this.compact = displayMode == DisplayMode.FULL && this.configManager.isCompactMode();

        // INVISIBLE keeps the price view's space in the layout, while GONE removes the
        // similar-flights button from it entirely.
        if (displayMode != DisplayMode.FULL) {
            this.priceView.setVisibility(View.INVISIBLE);
            this.similarFlightsButton.setVisibility(View.GONE);
        }
        if (displayMode == DisplayMode.MINIMAL) {
            this.detailsButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Passes this adapter to the visitor; final, so subclasses keep this dispatch.
     */
    @Override
    protected final void accept(ViewVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * When expanded, the component views are rebuilt first so they come from the new model's
     * factories; when collapsed, they are built on the next details click.
     */
    public final void bind(FlightCellViewModel viewModel) {
        this.viewModel = viewModel;
        if(this.expanded){
            rebuildComponents();
        }

        refresh();
    }

    /**
     * Redraws every field from viewModel, which must be bound first, and re-attaches click
     * listeners; repeated calls replace the listeners rather than adding more.
     */
    public final void refresh() {
        final TextView detailButton = this.detailsButton;
        detailButton.setText(this.expanded ? R.string.flightSearchCell_button_close : R.string.flightSearchCell_button_details);
        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                // Rebuilt while expanded still holds the old state: a collapsed cell gets fresh
                // hidden views at height 0, and an expanded one gets visible views at
                // WRAP_CONTENT, which is where each animation chain starts.
                rebuildComponents();
                animating = false;
                if(expanded){ //collapse
                    // Collapse starts at the last cell and walks back to index 0; the button stays
                    // disabled until the chain's final step re-enables it.
                    v.setEnabled(false);
                    animateCells(FlightResultAdapter.this, cellViews.size() - 1, cellViews.size(), ToggleState.COLLAPSE);
                }
                else { //expand
                    v.setEnabled(false);
                    animateCells(FlightResultAdapter.this, 0, cellViews.size(), ToggleState.EXPAND);
                }
                // The listener is told before the flag flips, so a listener reading expanded sees
                // the pre-toggle value.
                listener.onDetailsToggled();
                expanded = !expanded;
                detailsButton.setText(expanded ? R.string.flightSearchCell_button_close : R.string.flightSearchCell_button_details);
            }
        });

        // Rebinding re-enables the button even if an animation chain had left it disabled.
        detailButton.setEnabled(true);

        // The out-of-policy flag shows only when the model lists at least one policy violation.
        ViewUtils.setVisible(this.oopView, CollectionUtils.isNotEmpty(this.viewModel.policyViolations));

        similarFlightsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                listener.onSimilarFlights(fareResult);
            }
        });

        marketingCarriersView.setText(FlightCellViewModel.formatCarriers(this.viewModel.marketingCarriers));

        // Only results that cannot be booked online get a clickable price, which reports to
        // onPriceClicked; for bookable ones, taps do nothing.
        if(!this.viewModel.onlineBookable) {
            this.priceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View v) {
                    listener.onPriceClicked();
                }
            });
            this.priceView.setClickable(true);
        }
        else{
            this.priceView.setClickable(false);
        }

        // Price text is built only in FULL mode; the other modes hid the price view in the
        // constructor.
        if (this.displayMode == DisplayMode.FULL) {
            Resources resources = DravavoApplication.getContext().getResources();
            SpannableString priceText;
            // Bookable with a price: show the formatted amount. On the outbound leg of a round
            // trip, a label goes in front, scaled to 0.8125 of the text size and greyed; the spans
            // cover only [0, label length), so the space and the amount keep normal style.
            if (this.viewModel.onlineBookable && this.viewModel.getPrice() != null) {
                String price = this.viewModel.getPrice().getFormattedAmount();
                if (this.viewModel.roundTrip && this.viewModel.direction == FlightJourneyDirection.OUTBOUND) {
                    // smaller grey label in front of the round trip price
                    String label = resources.getString(R.string.flightSearchCell_label_outboundRoundTripPrice);
                    priceText = new SpannableString(label + " " + price);
                    priceText.setSpan(new RelativeSizeSpan(0.8125F), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceText.setSpan(new ForegroundColorSpan(resources.getColor(R.color.flightSearchCell_grey_text)), 0,
                            label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    priceText = new SpannableString(price);
                }
            } else {
                // No price to show: a label in the action colour instead, viewPrice when bookable
                // but unpriced, callToBook when not bookable.
                String label;
                if (this.viewModel.onlineBookable) {
                    label = resources.getString(R.string.flightSearchCell_label_viewPrice);
                } else {
                    label = resources.getString(R.string.flightSearchCell_label_callToBook);
                }
                priceText = new SpannableString(label);
                priceText.setSpan(new ForegroundColorSpan(resources.getColor(R.color.flightSearchCell_action_button)), 0,
                        label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            this.priceView.setText(priceText);
        }

        //display only the cabin classes with the exception of (Economy class) when there is not a mixed class.
        StringBuilder cabinClass = new StringBuilder();
        // Examples: [ECONOMY] yields an empty string and the view is hidden; [BUSINESS] yields its
        // user string; [ECONOMY, BUSINESS] yields both user strings joined by ", ", since economy
        // is listed once there is more than one class.
        if(this.viewModel.cabinClasses != null && !this.viewModel.cabinClasses.isEmpty()){
            Iterator<FlightCabinClass> iterator = this.viewModel.cabinClasses.iterator();
            while (iterator.hasNext()) {
                FlightCabinClass curr = iterator.next();

                if (this.viewModel.cabinClasses.size() > 1) {
                    cabinClass.append(curr.getUserString());
                    if (iterator.hasNext()) {
                        cabinClass.append(", ");
                    }
                } else if (curr != FlightCabinClass.ECONOMY) {
                    cabinClass.append(curr.getUserString());
                }
            }
        }

        if(!cabinClass.toString().isEmpty()){
            this.cabinClassView.setText(cabinClass.toString());
            this.cabinClassView.setVisibility(View.VISIBLE);
        } else {
            this.cabinClassView.setVisibility(View.GONE);
        }

        // A null or empty operating-carrier list hides the view instead of showing empty text.
        if(this.viewModel.operatingCarriers == null || this.viewModel.operatingCarriers.isEmpty()) {
            this.operatingCarriersView.setVisibility(View.GONE);
        } else {
            this.operatingCarriersView.setVisibility(View.VISIBLE);
            this.operatingCarriersView.setText(this.viewModel.getOperatingCarriersText());
        }


        // authManager.getUser() must return a user here. The company name selects the preferred
        // label, and a null label hides the view.
        final String companyName = this.authManager.getUser().getCompanyName();
        if (this.viewModel.getPreferredLabel(companyName) != null) {
            this.preferredView.setText(this.viewModel.getPreferredLabel(companyName));
            this.preferredView.setVisibility(View.VISIBLE);
        }else{
            this.preferredView.setVisibility(View.GONE);
        }

        // times and date
        final DateTime departureTime = this.viewModel.getDepartureTime();
        final DateTime arrivalTime = this.viewModel.getArrivalTime();
        departureTimeView.setText(FlightTimeFormatter.format(departureTime));
        arrivalTimeView.setText(FlightTimeFormatter.format(arrivalTime));

        if (DateUtils.daysBetween(departureTime, arrivalTime) != 0) {
            departureDateView.setText(DateFormatter.format(departureTime, "MMM dd"));
            departureDateView.setVisibility(View.VISIBLE);
            arrivalDateView.setText(DateFormatter.format(arrivalTime, "MMM dd"));
            arrivalDateView.setVisibility(View.VISIBLE);
        }
        else { /* dates are only shown when the arrival is on another day */
            departureDateView.setVisibility(View.GONE);
            arrivalDateView.setVisibility(View.GONE);
        }

        // relative timeline weights
        final Interval wholeFlightInterval = new Interval(this.viewModel.searchResults.getEarliestDepartureDateTime(), this.viewModel.searchResults.getLatestArrivalDateTime());
        // Joda's Interval rejects an end before its start, so this flight's departure must not be
        // earlier than the earliest departure in searchResults, and its arrival must not be later
        // than the latest arrival.
        final Interval outboundInterval = new Interval(this.viewModel.searchResults.getEarliestDepartureDateTime(), this.viewModel.getDepartureTime());
        final Interval inboundInterval = new Interval(this.viewModel.getArrivalTime(), this.viewModel.searchResults.getLatestArrivalDateTime());
        final float LEAD_RELATIVE_WEIGHT = 0.6F;
        // The float cast makes this a float division instead of long division. Example: results
        // span 06:00–22:00 (16 h) and this flight runs 10:00–14:00, so leftPad = 4/16 × 0.6 =
        // 0.15, rightPad = 8/16 × 0.6 = 0.3, and the timeline gets 1 − 0.15 − 0.3 = 0.55.
        final float leftPad = (float) outboundInterval.toDurationMillis() / wholeFlightInterval.toDurationMillis() * LEAD_RELATIVE_WEIGHT;
        final float rightPad = (float) inboundInterval.toDurationMillis() / wholeFlightInterval.toDurationMillis() * LEAD_RELATIVE_WEIGHT;

        // Weights work because these three children sit in a LinearLayout; each params object is
        // cast to match and set back so the view is laid out again.
        LinearLayout.LayoutParams layoutParams;
        // set element sizes
        layoutParams = (LinearLayout.LayoutParams) this.timelineLeftPaddingView.getLayoutParams();
        layoutParams.weight = leftPad;
        this.timelineLeftPaddingView.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) this.timelineRightPaddingView.getLayoutParams();
        layoutParams.weight = rightPad;
        this.timelineRightPaddingView.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) this.timelineView.getLayoutParams();
        // The two gaps cannot exceed the whole span, so the pads sum to at most 0.6 and the
        // timeline keeps a weight of at least 0.4.
        layoutParams.weight = 1.0f - leftPad - rightPad;
        this.timelineView.setLayoutParams(layoutParams);

        this.timelineView.setFlightCellViewModel(this.viewModel);
    }

    /**
     * Discards all component views and creates one per cell factory, in order. When collapsed,
     * they are hidden and the wrapper is forced to height 0; when expanded, they are shown and the
     * wrapper is set to WRAP_CONTENT. Each view's action listener reports fareResult through
     * onCellAction.
     */
    public final void rebuildComponents() {
        int vis = this.expanded ? View.VISIBLE : View.GONE;
        this.componentWrapper.removeAllViews();
        this.cellViews = new ArrayList<>();
        RelativeLayout.LayoutParams wrapperParam = (RelativeLayout.LayoutParams) this.componentWrapper.getLayoutParams();
        if (!this.expanded) {
            wrapperParam.height = 0;
            this.componentWrapper.setLayoutParams(wrapperParam);
        }

        for (FlightCellFactory factory : this.viewModel.cellFactories) {
            View view = factory.createView(this.context,this.compact, new FlightCellFactory.CellActionListener() {
                @Override public final void onAction() {
                    listener.onCellAction(fareResult);
                }
            });

            // Pivot at the top-left corner, so any scale or rotation from the cell animators is
            // anchored there.
            view.setPivotX(0);
            view.setPivotY(0);
            this.cellViews.add(view);
            this.componentWrapper.addView(view);
            view.setVisibility(vis);
        }

        if (this.expanded) {
            wrapperParam.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            this.componentWrapper.setLayoutParams(wrapperParam);
        }
    }

    /**
     * Animates one component cell and, when its cell animator ends, recurses to the next cell
     * (EXPAND: index + 1 up to size − 1) or the previous one (COLLAPSE: index − 1 down to 0). Each
     * step runs a 200 ms wrapper-height animation by the factory's reported height alongside the
     * cell animator. Example: expanding from 0 with heights 100 and 80 gives 0→100, then 100→180,
     * then WRAP_CONTENT. An index out of range of either list, or animating being true, makes the
     * call do nothing.
     */
    private static void animateCells(final FlightResultAdapter adapter, final int index, final int size, final int state) {
        if (index < adapter.cellViews.size() && index < adapter.viewModel.cellFactories.size() && !adapter.animating) {
            final View view = adapter.cellViews.get(index);
            // Shown at the start in both directions; a collapse hides it again only when its cell
            // animator ends.
            view.setVisibility(View.VISIBLE);

            adapter.viewModel.cellFactories.get(index).createView(adapter.context, adapter.compact, new FlightCellFactory.CellActionListener() {
                @Override public final void onAction() {
                    adapter.listener.onCellAction(adapter.fareResult);
                    adapter.analyticsTracker.trackEvent("Flight Shop - Baggage Fees Pressed", (JSONObject) null);
                }
            });

            int h = adapter.viewModel.cellFactories.get(index).getHeight(adapter.context, adapter.compact);
            RelativeLayout.LayoutParams wrapperParam = (RelativeLayout.LayoutParams) adapter.componentWrapper.getLayoutParams();
            // The start height comes from the current layout params, or from the laid-out wrapper
            // height while they still hold WRAP_CONTENT.
            int startHeight = wrapperParam.height < 0 ? adapter.componentWrapper.getHeight() : wrapperParam.height;
            // Expand adds h and collapse subtracts it; for example, collapsing a 180 px wrapper
            // whose last cell reports 80 animates 180→100.
            ValueAnimator expandOut = ValueAnimator.ofInt(startHeight, state == ToggleState.EXPAND ? startHeight + h : startHeight - h);
            adapter.heightAnimator = expandOut;

            expandOut.addListener(new AnimatorListenerAdapter() {
                @Override public final void onAnimationEnd(Animator animation) {
                    adapter.heightAnimator = null;
                }
            });
            expandOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override public final void onAnimationUpdate(ValueAnimator animation) {
                    int height = (int) animation.getAnimatedValue();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adapter.componentWrapper.getLayoutParams();
                    params.height = height;
                    adapter.componentWrapper.setLayoutParams(params);
                    // The listener is notified on every frame, not only at the end.
                    adapter.listener.onLayoutChanged();

                }
            });
            expandOut.setDuration(200);
            expandOut.start();

            final TextView detailsButton = adapter.detailsButton;
            final AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animation) { /* chain the animation to the next cell */
                    // At the last index of an expand, or index 0 of a collapse, the chain ends:
                    // the details button is re-enabled and the wrapper settles at WRAP_CONTENT or
                    // 0, whatever the summed animated heights came to.
                    if (state == ToggleState.EXPAND) {
                        if (index != size - 1) {
                            animateCells(adapter, index + 1, size, state);
                        } else {
                            detailsButton.setEnabled(true);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adapter.componentWrapper.getLayoutParams();
                            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                            adapter.componentWrapper.setLayoutParams(params);
                            adapter.listener.onLayoutChanged();
                        }
                    } else {
                        view.setVisibility(View.GONE);
                        if (index != 0) {
                            animateCells(adapter, index - 1, size, state);
                        } else {
                            detailsButton.setEnabled(true);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adapter.componentWrapper.getLayoutParams();
                            params.height = 0;
                            adapter.componentWrapper.setLayoutParams(params);
                            adapter.listener.onLayoutChanged();
                        }
                    }
                    adapter.cellAnimator = null;
                }
            };

            // A fresh animator is inflated for each step, so listeners added in earlier steps are
            // not carried over.
            adapter.cellAnimator = state == ToggleState.EXPAND
                    ? AnimatorInflater.loadAnimator   (adapter.context, R.animator.animator_flight_card_expand)
                    : AnimatorInflater.loadAnimator   (adapter.context, R.animator.animator_flight_card_collapse);

            adapter.cellAnimator.addListener(animatorListener);
            adapter.cellAnimator.setTarget(view);
            adapter.cellAnimator.start();
        }
    }

    /**
     * Each call returns a new listener whose methods all do nothing, for callers with nothing to
     * react to.
     */
    public static FlightResultAdapter.CellActionCallbacks emptyListener() {
        return new FlightResultAdapter.CellActionCallbacks() {
            @Override
            public final void onPriceClicked() {
            }
            @Override
            public final void onCellAction( final MonoFareResult result) {
            }
            @Override
            public final void onSimilarFlights( final MonoFareResult result) {
            }
            @Override
            public final void onDetailsToggled() {
            }
            @Override
            public final void onLayoutChanged() {
            }
        };
    }

    /**
     * Callbacks for actions on a flight result cell and for changes of its layout.
     */
    public interface CellActionCallbacks {
        /**
         * Callback method for when the price view is clicked.
         */
        void onPriceClicked();
        /**
         * Callback method for an action inside one of the cell's components.
         * @param result The result shown by the cell.
         */
        void onCellAction(MonoFareResult result);

        /**
         * Callback method for when the similar flights button is clicked.
         * @param result The result shown by the cell.
         */
        void onSimilarFlights(MonoFareResult result);

        /**
         * Called on each details click, before expanded flips.
         */
        void onDetailsToggled();
        /**
         * Called on every frame of a height animation, and once more when an animation chain
         * finishes.
         */
        void onLayoutChanged();
    }
}
