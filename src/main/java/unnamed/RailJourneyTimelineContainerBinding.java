/*
 * Binds the views of the rail journey timeline container layout to typed fields, either by
 * inflating that layout or by searching an already inflated view. Both inflate overloads end in
 * bind, which looks up each required child in a fixed order and wraps the nested overtaken warning
 * view in its own binding. The resulting object holds only the views it was given and keeps no
 * other state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavo.app.R;

import guard.crypto.StringDecoder;

/**
 * When an instance comes from bind, every field refers to a view found inside rootView, and none
 * of them can be null because bind throws before construction if any lookup fails.
 */
public final class RailJourneyTimelineContainerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView co2EmissionInfo;
    /**
     * A nested binding rather than a raw view: bind finds the child with the overtakenWarning id
     * and runs OvertakenWarningBinding.bind on it.
     */
    @NonNull
    public final OvertakenWarningBinding overtakenWarning;
    @NonNull
    public final LinearLayout railSustainabilityDetailsBanner;
    @NonNull
    public final ImageView sustainabilityIconForRailDetails;
    @NonNull
    public final LinearLayout timelineContainer;

    public RailJourneyTimelineContainerBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView co2EmissionInfo,
            @NonNull OvertakenWarningBinding overtakenWarning,
            @NonNull LinearLayout railSustainabilityDetailsBanner,
            @NonNull ImageView sustainabilityIconForRailDetails,
            @NonNull LinearLayout timelineContainer
    ) {
        this.rootView = rootView;
        this.co2EmissionInfo = co2EmissionInfo;
        this.overtakenWarning = overtakenWarning;
        this.railSustainabilityDetailsBanner = railSustainabilityDetailsBanner;
        this.sustainabilityIconForRailDetails = sustainabilityIconForRailDetails;
        this.timelineContainer = timelineContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
     */
    @NonNull
    public LinearLayout getRootLinearLayout() {
        return rootView;
    }

    @NonNull
    public static RailJourneyTimelineContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RailJourneyTimelineContainerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable2 ViewGroup parent,
            boolean attachToParent
    ) {
        // LayoutInflater is always told not to attach, and the view is added by hand afterwards,
        // so the binding wraps the inflated root itself; passing true there would make inflate
        // return the parent instead. parent must be non-null whenever attachToParent is true,
        // because addView is then called on it.
        View view = inflater.inflate(R.layout.view_rail_journey_timeline_container, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RailJourneyTimelineContainerBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when a lookup returns null the
        // exception can name the missing view's resource. The lookups stop at the first missing
        // view.
        int id = R.id.co2EmissionInfo;
        TextView co2EmissionInfo = ViewBinder.findViewByIdRecursive(rootView, R.id.co2EmissionInfo);
        if (co2EmissionInfo != null) {
            id = R.id.overtakenWarning;
            View overtakenWarningView = ViewBinder.findViewByIdRecursive(rootView, R.id.overtakenWarning);
            if (overtakenWarningView != null) {
                OvertakenWarningBinding overtakenWarning = OvertakenWarningBinding.bind(overtakenWarningView);
                id = R.id.railSustainabilityDetailsBanner;
                LinearLayout railSustainabilityDetailsBanner = ViewBinder.findViewByIdRecursive(rootView, R.id.railSustainabilityDetailsBanner);
                if (railSustainabilityDetailsBanner != null) {
                    id = R.id.sustainabilityIconForRailDetails;
                    ImageView sustainabilityIconForRailDetails = ViewBinder.findViewByIdRecursive(rootView, R.id.sustainabilityIconForRailDetails);
                    if (sustainabilityIconForRailDetails != null) {
                        id = R.id.timelineContainer;
                        LinearLayout timelineContainer = ViewBinder.findViewByIdRecursive(rootView, R.id.timelineContainer);
                        if (timelineContainer != null) {
                            // rootView is cast to LinearLayout, so binding a view whose root has
                            // another type fails with ClassCastException.
                            return new RailJourneyTimelineContainerBinding(
                                    (LinearLayout) rootView,
                                    co2EmissionInfo,
                                    overtakenWarning,
                                    railSustainabilityDetailsBanner,
                                    sustainabilityIconForRailDetails,
                                    timelineContainer
                            );
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message is a decoded prefix followed by
        // the resource name of the id that failed.
        throw new NullPointerException(StringDecoder.decode("PVCBTK").concat(rootView.getResources().getResourceName(id)));
    }
}
