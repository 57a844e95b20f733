/*
 * Gives typed access to the views of the hotel results layout, found once and then held in final
 * fields. inflate builds the layout resource and passes its root to bind. bind looks up sixteen
 * child views by id in a fixed order and, only if every one is found, hands them with the root to
 * the constructor, which just stores them. The first lookup that yields null stops the search and
 * raises a NullPointerException whose message ends with that id's resource name. getRoot and
 * getRootLayout return the same root, once as View and once as FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.travel.app.common.views.ResultOverlayView;
import app.ui.expandable.SortOptionsView;

import crypto.strings.StringDecoder;

/**
 * Instances come from bind or inflate. The public constructor accepts any views and checks
 * nothing, so all seventeen arguments are expected to be non-null, as annotated.
 */
public final class ActivityHotelResultsBinding implements LayoutBinding {
    /**
     * The layout's root, cast to FrameLayout in bind; every other field is a view found under it.
     */
    @NeverNull
    public final FrameLayout rootView;
    @NeverNull
    public final ComposeView advisoryComposeView;
    @NeverNull
    public final RecyclerView bottomSheet;
    @NeverNull
    public final TextView filterButton;
    @NeverNull
    public final FrameLayout filterFragment;
    @NeverNull
    public final FloatingActionButton hotelResultsFAB;
    @NeverNull
    public final ImageButton hotelResultsMapCDDButton;
    @NeverNull
    public final Button hotelResultsMapSearchInView;
    @NeverNull
    public final FrameLayout hotelResultsView;
    @NeverNull
    public final FrameLayout mapContainer;
    /**
     * Declared as a plain View, so bind applies no cast here and any view class carrying this id
     * is accepted.
     */
    @NeverNull
    public final View mapToggle;
    @NeverNull
    public final LinearLayout noHotelResultsContainer;
    @NeverNull
    public final TextView noHotelResultsText;
    @NeverNull
    public final CoordinatorLayout resultContainer;
    @NeverNull
    public final ResultOverlayView resultOverlay;
    @NeverNull
    public final TextView resultsCountLabel;
    @NeverNull
    public final SortOptionsView sortSpinner;

    /**
     * Only assigns. The parameter order matches both the field order and the order of lookups in
     * bind.
     */
    public ActivityHotelResultsBinding(@NeverNull FrameLayout rootView, @NeverNull ComposeView advisoryComposeView, @NeverNull RecyclerView bottomSheet, @NeverNull TextView filterButton, @NeverNull FrameLayout filterFragment, @NeverNull FloatingActionButton hotelResultsFAB, @NeverNull ImageButton hotelResultsMapCDDButton, @NeverNull Button hotelResultsMapSearchInView, @NeverNull FrameLayout hotelResultsView, @NeverNull FrameLayout mapContainer, @NeverNull View mapToggle, @NeverNull LinearLayout noHotelResultsContainer, @NeverNull TextView noHotelResultsText, @NeverNull CoordinatorLayout resultContainer, @NeverNull ResultOverlayView resultOverlay, @NeverNull TextView resultsCountLabel, @NeverNull SortOptionsView sortSpinner) {
        this.rootView = rootView;
        this.advisoryComposeView = advisoryComposeView;
        this.bottomSheet = bottomSheet;
        this.filterButton = filterButton;
        this.filterFragment = filterFragment;
        this.hotelResultsFAB = hotelResultsFAB;
        this.hotelResultsMapCDDButton = hotelResultsMapCDDButton;
        this.hotelResultsMapSearchInView = hotelResultsMapSearchInView;
        this.hotelResultsView = hotelResultsView;
        this.mapContainer = mapContainer;
        this.mapToggle = mapToggle;
        this.noHotelResultsContainer = noHotelResultsContainer;
        this.noHotelResultsText = noHotelResultsText;
        this.resultContainer = resultContainer;
        this.resultOverlay = resultOverlay;
        this.resultsCountLabel = resultsCountLabel;
        this.sortSpinner = sortSpinner;
    }

    /**
     * Requires rootView to be an already inflated instance of this layout whose root is a
     * FrameLayout.
     */
    @NeverNull
    public static ActivityHotelResultsBinding bind(@NeverNull View rootView) {
        // id is reassigned before each lookup so that when a lookup fails it still holds the id
        // that returned null. For example, if bottomSheet is absent, id is R.id.bottomSheet when
        // control reaches the throw.
        int id = com.dravavo.app.R.id.advisoryComposeView;
        ComposeView advisoryComposeView = (ComposeView) ViewLookup.findById(rootView, com.dravavo.app.R.id.advisoryComposeView);
        // Lookups nest in field order, so the first missing view skips every later lookup. Each
        // cast also throws ClassCastException if the view with that id is of another class.
        if (advisoryComposeView != null) {
            id = com.dravavo.app.R.id.bottomSheet;
            RecyclerView bottomSheet = (RecyclerView) ViewLookup.findById(rootView, com.dravavo.app.R.id.bottomSheet);
            if (bottomSheet != null) {
                id = com.dravavo.app.R.id.filterButton;
                TextView filterButton = (TextView) ViewLookup.findById(rootView, com.dravavo.app.R.id.filterButton);
                if (filterButton != null) {
                    id = com.dravavo.app.R.id.filterFragment;
                    FrameLayout filterFragment = (FrameLayout) ViewLookup.findById(rootView, com.dravavo.app.R.id.filterFragment);
                    if (filterFragment != null) {
                        id = com.dravavo.app.R.id.hotelResultsFAB;
                        FloatingActionButton hotelResultsFAB = (FloatingActionButton) ViewLookup.findById(rootView, com.dravavo.app.R.id.hotelResultsFAB);
                        if (hotelResultsFAB != null) {
                            id = com.dravavo.app.R.id.hotelResultsMapCDDButton;
                            ImageButton hotelResultsMapCDDButton = (ImageButton) ViewLookup.findById(rootView, com.dravavo.app.R.id.hotelResultsMapCDDButton);
                            if (hotelResultsMapCDDButton != null) {
                                id = com.dravavo.app.R.id.hotelResultsMapSearchInView;
                                Button hotelResultsMapSearchInView = (Button) ViewLookup.findById(rootView, com.dravavo.app.R.id.hotelResultsMapSearchInView);
                                if (hotelResultsMapSearchInView != null) {
                                    id = com.dravavo.app.R.id.hotelResultsView;
                                    FrameLayout hotelResultsView = (FrameLayout) ViewLookup.findById(rootView, com.dravavo.app.R.id.hotelResultsView);
                                    if (hotelResultsView != null) {
                                        id = com.dravavo.app.R.id.mapContainer;
                                        FrameLayout mapContainer = (FrameLayout) ViewLookup.findById(rootView, com.dravavo.app.R.id.mapContainer);
                                        if (mapContainer != null) {
                                            id = com.dravavo.app.R.id.mapToggle;
                                            View mapToggle = ViewLookup.findById(rootView, com.dravavo.app.R.id.mapToggle);
                                            if (mapToggle != null) {
                                                id = com.dravavo.app.R.id.noHotelResultsContainer;
                                                LinearLayout noHotelResultsContainer = (LinearLayout) ViewLookup.findById(rootView, com.dravavo.app.R.id.noHotelResultsContainer);
                                                if (noHotelResultsContainer != null) {
                                                    id = com.dravavo.app.R.id.noHotelResultsText;
                                                    TextView noHotelResultsText = (TextView) ViewLookup.findById(rootView, com.dravavo.app.R.id.noHotelResultsText);
                                                    if (noHotelResultsText != null) {
                                                        id = com.dravavo.app.R.id.resultContainer;
                                                        CoordinatorLayout resultContainer = (CoordinatorLayout) ViewLookup.findById(rootView, com.dravavo.app.R.id.resultContainer);
                                                        if (resultContainer != null) {
                                                            id = com.dravavo.app.R.id.resultOverlay;
                                                            ResultOverlayView resultOverlay = (ResultOverlayView) ViewLookup.findById(rootView, com.dravavo.app.R.id.resultOverlay);
                                                            if (resultOverlay != null) {
                                                                id = com.dravavo.app.R.id.resultsCountLabel;
                                                                TextView resultsCountLabel = (TextView) ViewLookup.findById(rootView, com.dravavo.app.R.id.resultsCountLabel);
                                                                if (resultsCountLabel != null) {
                                                                    id = com.dravavo.app.R.id.sortSpinner;
                                                                    SortOptionsView sortSpinner = (SortOptionsView) ViewLookup.findById(rootView, com.dravavo.app.R.id.sortSpinner);
                                                                    if (sortSpinner != null) {
                                                                        // The root cast comes last, so a root that is not a
                                                                        // FrameLayout fails only after all sixteen children
                                                                        // were found.
                                                                        return new ActivityHotelResultsBinding((FrameLayout) rootView, advisoryComposeView, bottomSheet, filterButton, filterFragment, hotelResultsFAB, hotelResultsMapCDDButton, hotelResultsMapSearchInView, hotelResultsView, mapContainer, mapToggle, noHotelResultsContainer, noHotelResultsText, resultContainer, resultOverlay, resultsCountLabel, sortSpinner);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup. getResourceName throws Resources.NotFoundException
        // if the id is unknown to these resources, before the intended exception is built.
        String resourceName = rootView.getResources().getResourceName(id);
        // The message is a decoded prefix joined with the full resource name.
        throw new NullPointerException(StringDecoder.decode("PVCRcW").concat(resourceName));
    }

    /**
     * With no parent, the inflater has nothing to generate layout params from, so the root's
     * layout_ attributes are not applied.
     */
    @NeverNull
    public static ActivityHotelResultsBinding inflate(@NeverNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NeverNull
    public static ActivityHotelResultsBinding inflate(@NeverNull LayoutInflater inflater, @MaybeNull ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent only supplies layout params, and attaching
        // happens separately below.
        View root = inflater.inflate(com.dravavo.app.R.layout.activity_hotel_results, parent, false);
        // attachToParent set to true requires a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, so a missing child fails after the view
        // may already sit in the parent.
        return bind(root);
    }

    /**
     * Same object as getRoot, typed as FrameLayout so callers need no cast.
     */
    @NeverNull
    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Satisfies LayoutBinding by returning the root as a plain View.
     */
    @Override
    @NeverNull
    public View getRoot() {
        return this.rootView;
    }
}
