/*
 * Maps the car-pickup trip card layout to typed view references. inflate turns the layout resource
 * into a view tree, bind looks up each required child by resource ID, and the constructor stores
 * the results in public final fields. bind checks the children in a fixed order and throws at the
 * first one that is missing, so an instance returned by bind has no null child. The root view is
 * kept as card, which both getRoot and getCard return. Two children are held as nested binding
 * objects rather than as plain views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dravavo.app.R;
import com.dravavo.app.trips.summary.action.ui.SlimTripActionBar;

import app.core.widgets.ui.expandable.QuantityDisplayView;
import app.ui.expandable.StaticMapView;

import crypto.strings.StringDecoder;

public final class TripCardCarPickupBinding implements LayoutBinding {
    /**
     * Root of the bound tree, cast from the view handed to bind.
     */
    @NotNullable
    public final CardView card;
    /**
     * Nested binding built from the child whose ID is confirmationNumberLayout; the field name
     * differs from that ID.
     */
    @NotNullable
    public final ConfirmationNumberLayoutBinding confirmationLayout;
    @NotNullable
    public final TextView detailsLink;
    /**
     * Nested binding built from the eventStatusBar child.
     */
    @NotNullable
    public final EventStatusBarBinding eventStatusBar;
    @NotNullable
    public final TextView relativeDate;
    @NotNullable
    public final SlimTripActionBar slimTripActionBar;
    /**
     * The ID uses underscores and the field name drops them, so search by ID when editing the
     * layout.
     */
    @NotNullable
    public final LinearLayout tripCardCarDropoffContainerInfo;
    /**
     * Plain View, so bind applies no cast and any view type passes.
     */
    @NotNullable
    public final View tripCardCarPickupDividerMap;
    /**
     * First of three QuantityDisplayView children (dropoff, duration, pickup), each found under
     * its own ID.
     */
    @NotNullable
    public final QuantityDisplayView tripCardCarPickupQuantityDisplayDropoff;
    @NotNullable
    public final QuantityDisplayView tripCardCarPickupQuantityDisplayDuration;
    @NotNullable
    public final QuantityDisplayView tripCardCarPickupQuantityDisplayPickup;
    @NotNullable
    public final StaticMapView tripCardCarPickupStaticMapViewMap;
    @NotNullable
    public final TextView tripCardCarPickupTextViewTitle;
    @NotNullable
    public final View tripCardConfirmationNumberDivider;
    @NotNullable
    public final RelativeLayout tripCardContainerContent;

    /**
     * Stores every reference as given and checks nothing; the guarantee that no child is null
     * comes from bind, so other callers must supply non-null views themselves.
     */
    public TripCardCarPickupBinding(
            @NotNullable CardView root,
            @NotNullable ConfirmationNumberLayoutBinding confirmationLayout,
            @NotNullable TextView detailsLink,
            @NotNullable EventStatusBarBinding eventStatusBar,
            @NotNullable TextView relativeDate,
            @NotNullable SlimTripActionBar slimTripActionBar,
            @NotNullable LinearLayout tripCardCarDropoffContainerInfo,
            @NotNullable View tripCardCarPickupDividerMap,
            @NotNullable QuantityDisplayView tripCardCarPickupQuantityDisplayDropoff,
            @NotNullable QuantityDisplayView tripCardCarPickupQuantityDisplayDuration,
            @NotNullable QuantityDisplayView tripCardCarPickupQuantityDisplayPickup,
            @NotNullable StaticMapView tripCardCarPickupStaticMapViewMap,
            @NotNullable TextView tripCardCarPickupTextViewTitle,
            @NotNullable View tripCardConfirmationNumberDivider,
            @NotNullable RelativeLayout tripCardContainerContent) {
        this.card = root;
        this.confirmationLayout = confirmationLayout;
        this.detailsLink = detailsLink;
        this.eventStatusBar = eventStatusBar;
        this.relativeDate = relativeDate;
        this.slimTripActionBar = slimTripActionBar;
        this.tripCardCarDropoffContainerInfo = tripCardCarDropoffContainerInfo;
        this.tripCardCarPickupDividerMap = tripCardCarPickupDividerMap;
        this.tripCardCarPickupQuantityDisplayDropoff = tripCardCarPickupQuantityDisplayDropoff;
        this.tripCardCarPickupQuantityDisplayDuration = tripCardCarPickupQuantityDisplayDuration;
        this.tripCardCarPickupQuantityDisplayPickup = tripCardCarPickupQuantityDisplayPickup;
        this.tripCardCarPickupStaticMapViewMap = tripCardCarPickupStaticMapViewMap;
        this.tripCardCarPickupTextViewTitle = tripCardCarPickupTextViewTitle;
        this.tripCardConfirmationNumberDivider = tripCardConfirmationNumberDivider;
        this.tripCardContainerContent = tripCardContainerContent;
    }

    /**
     * Meets LayoutBinding by returning the same card object that getCard returns, typed only as
     * View.
     */
    @NotNullable
    @Override
    public View getRoot() {
        return card;
    }

    @NotNullable
    public CardView getCard() {
        return card;
    }

    /**
     * Precondition: view is the root of this layout and is a CardView. For example, if the tree
     * lacks the detailsLink child, the confirmation layout has already been bound, then a
     * NullPointerException is thrown whose message ends with the resource name of detailsLink, and
     * no binding is returned.
     */
    @NotNullable
    public static TripCardCarPickupBinding bind(@NotNullable View view) {
        // id is reassigned before each lookup so the failure branch names the resource that was
        // just missed.
        int id = R.id.confirmationNumberLayout;
        // Fetched as a plain View because ConfirmationNumberLayoutBinding.bind binds this subtree
        // itself.
        View confirmationLayoutView = ViewBinder.findChildViewById(view, R.id.confirmationNumberLayout);
        if (confirmationLayoutView == null) {
            // getResourceName turns the numeric ID into its resource name, which is appended to a
            // decoded message prefix.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode("PVC9he").concat(resourceName));
        }
        // Failures inside the nested bind propagate out of this method unchanged.
        ConfirmationNumberLayoutBinding confirmationLayout = ConfirmationNumberLayoutBinding.bind(confirmationLayoutView);
        id = R.id.detailsLink;
        // The cast runs before the null check: a view of another type under this ID throws
        // ClassCastException instead, while null passes the cast and reaches the check.
        TextView detailsLink = (TextView) ViewBinder.findChildViewById(view, R.id.detailsLink);
        if (detailsLink == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode("PVC9he").concat(resourceName));
        }
        id = R.id.eventStatusBar;
        View eventStatusBarView = ViewBinder.findChildViewById(view, R.id.eventStatusBar);
        if (eventStatusBarView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode("PVC9he").concat(resourceName));
        }
        // Nested binding for the status bar subtree, mirroring the confirmation layout step.
        EventStatusBarBinding eventStatusBar = EventStatusBarBinding.bind(eventStatusBarView);
        id = R.id.relativeDate;
        TextView relativeDate = (TextView) ViewBinder.findChildViewById(view, R.id.relativeDate);
        if (relativeDate == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode("PVC9he").concat(resourceName));
        }
        id = R.id.slimTripActionBar;
        // The layout must declare SlimTripActionBar or a subclass of it here, or the cast fails.
        SlimTripActionBar slimTripActionBar = (SlimTripActionBar) ViewBinder.findChildViewById(view, R.id.slimTripActionBar);
        if (slimTripActionBar == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode("PVC9he").concat(resourceName));
        }
        id = R.id.tripCardCarDropoff_container_info;
        LinearLayout tripCardCarDropoffContainerInfo = (LinearLayout) ViewBinder.findChildViewById(view, R.id.tripCardCarDropoff_container_info);
        if (tripCardCarDropoffContainerInfo == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode("PVC9he").concat(resourceName));
        }
        id = R.id.tripCardCarPickup_divider_map;
        // Divider bound as a plain View, so no cast applies.
        View tripCardCarPickupDividerMap = ViewBinder.findChildViewById(view, R.id.tripCardCarPickup_divider_map);
        if (tripCardCarPickupDividerMap == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode("PVC9he").concat(resourceName));
        }
        id = R.id.tripCardCarPickup_quantityDisplay_dropoff;
        // These three lookups fetch the dropoff, duration and pickup displays in that order, each
        // with its own missing-view check.
        QuantityDisplayView tripCardCarPickupQuantityDisplayDropoff = (QuantityDisplayView) ViewBinder.findChildViewById(view, R.id.tripCardCarPickup_quantityDisplay_dropoff);
        if (tripCardCarPickupQuantityDisplayDropoff == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode("PVC9he").concat(resourceName));
        }
        id = R.id.tripCardCarPickup_quantityDisplay_duration;
        QuantityDisplayView tripCardCarPickupQuantityDisplayDuration = (QuantityDisplayView) ViewBinder.findChildViewById(view, R.id.tripCardCarPickup_quantityDisplay_duration);
        if (tripCardCarPickupQuantityDisplayDuration == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode("PVC9he").concat(resourceName));
        }
        id = R.id.tripCardCarPickup_quantityDisplay_pickup;
        QuantityDisplayView tripCardCarPickupQuantityDisplayPickup = (QuantityDisplayView) ViewBinder.findChildViewById(view, R.id.tripCardCarPickup_quantityDisplay_pickup);
        if (tripCardCarPickupQuantityDisplayPickup == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode("PVC9he").concat(resourceName));
        }
        id = R.id.tripCardCarPickup_staticMapView_map;
        // Map view, cast to StaticMapView.
        StaticMapView tripCardCarPickupStaticMapViewMap = (StaticMapView) ViewBinder.findChildViewById(view, R.id.tripCardCarPickup_staticMapView_map);
        if (tripCardCarPickupStaticMapViewMap == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode("PVC9he").concat(resourceName));
        }
        id = R.id.tripCardCarPickup_textView_title;
        TextView tripCardCarPickupTextViewTitle = (TextView) ViewBinder.findChildViewById(view, R.id.tripCardCarPickup_textView_title);
        if (tripCardCarPickupTextViewTitle == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode("PVC9he").concat(resourceName));
        }
        id = R.id.tripCardConfirmationNumberDivider;
        // Second plain-View divider; only its presence is checked.
        View tripCardConfirmationNumberDivider = ViewBinder.findChildViewById(view, R.id.tripCardConfirmationNumberDivider);
        if (tripCardConfirmationNumberDivider == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode("PVC9he").concat(resourceName));
        }
        id = R.id.tripCardContainerContent;
        // Last lookup; after it every child is known to exist.
        RelativeLayout tripCardContainerContent = (RelativeLayout) ViewBinder.findChildViewById(view, R.id.tripCardContainerContent);
        if (tripCardContainerContent == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode("PVC9he").concat(resourceName));
        }
        // The root is cast to CardView only here, after all lookups, so a wrong root type shows up
        // only once every child has been found.
        return new TripCardCarPickupBinding(
                (CardView) view,
                confirmationLayout,
                detailsLink,
                eventStatusBar,
                relativeDate,
                slimTripActionBar,
                tripCardCarDropoffContainerInfo,
                tripCardCarPickupDividerMap,
                tripCardCarPickupQuantityDisplayDropoff,
                tripCardCarPickupQuantityDisplayDuration,
                tripCardCarPickupQuantityDisplayPickup,
                tripCardCarPickupStaticMapViewMap,
                tripCardCarPickupTextViewTitle,
                tripCardConfirmationNumberDivider,
                tripCardContainerContent);
    }

    /**
     * Inflates with no parent, so nothing is attached and no parent supplies layout params for the
     * root.
     */
    @NotNullable
    public static TripCardCarPickupBinding inflate(@NotNullable LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NotNullable
    public static TripCardCarPickupBinding inflate(
            @NotNullable LayoutInflater inflater,
            @Nullable2 ViewGroup parent,
            boolean attachToParent) {
        // Always passes false so the inflater never attaches; a non-null parent still supplies
        // layout params for the root.
        View view = inflater.inflate(R.layout.widget_tripcard_carpickup, parent, false);
        // Attaching by hand needs a non-null parent when attachToParent is true. addView runs
        // before bind, so the view stays in the parent even if bind then throws.
        if (attachToParent) {
            parent.addView(view);
        }

        // bind checks the freshly inflated tree; the binding's root is the inflated view, not the
        // parent.
        return bind(view);
    }
}
