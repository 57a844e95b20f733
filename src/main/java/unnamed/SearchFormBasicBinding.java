/*
 * Holds direct references to the views of the layout_search_form_basic layout, so callers can use
 * them without repeated lookups. inflate builds that layout, optionally adds it to a parent, and
 * passes the root to bind. bind finds each required view by id; it either returns a binding
 * holding all of them or throws at the first one that is missing. The root must be a
 * ConstraintLayout. It is exposed through getRoot and getConstraintLayout and, in bindings made by
 * bind, is also stored as rootLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.dravavo.app.R;
import com.travel.app.ui.expandable.JourneyToggleView;
import app.ui.expandable.MessageCardView;

import util.crypto.StringDecoder;

public final class SearchFormBasicBinding implements ViewBinding {
    /**
     * Root returned by getRoot and getConstraintLayout; bind passes this same object for
     * rootLayout too, so in bound instances both fields refer to one layout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Must be an EditText in the layout; a view of another class under this id makes the cast in
     * bind throw ClassCastException.
     */
    @NonNull
    public final EditText destinationLocation;

    @NonNull
    public final TextView destinationLocationIcon;

    /**
     * A ConstraintLayout Group: changing its visibility changes every view it references together,
     * rather than each view being set separately.
     */
    @NonNull
    public final Group emptyDateGroup;

    @NonNull
    public final TextView emptyDatesIcon;

    @NonNull
    public final EditText emptySearchDates;

    /**
     * A Guideline is an invisible anchor that other views are constrained to; it is bound even
     * though it draws nothing.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * The inbound views mirror the outbound ones below: a date field with an icon, a time field
     * with a clear icon, a time-type Spinner, a bottom-line view and a Group.
     */
    @NonNull
    public final EditText inboundDate;

    @NonNull
    public final TextView inboundDateIcon;

    @NonNull
    public final Group inboundDateTimeGroup;

    /**
     * Declared as plain View, so bind accepts any view class under this id and needs no cast.
     */
    @NonNull
    public final View inboundSpinnerBottomLine;

    @NonNull
    public final EditText inboundTime;

    @NonNull
    public final TextView inboundTimeClearIcon;

    @NonNull
    public final Spinner inboundTimeTypeSpinner;

    /**
     * Custom view type; the cast in bind requires the layout to declare this class or a subclass
     * under this id.
     */
    @NonNull
    public final JourneyToggleView journeyToggle;

    @NonNull
    public final EditText originLocation;

    @NonNull
    public final TextView originLocationIcon;

    /**
     * Outbound counterparts of the inbound views; bind looks them up after originLocationIcon and
     * before it casts the root.
     */
    @NonNull
    public final EditText outboundDate;

    @NonNull
    public final TextView outboundDateIcon;

    @NonNull
    public final Group outboundDateTimeGroup;

    @NonNull
    public final View outboundSpinnerBottomLine;

    @NonNull
    public final EditText outboundTime;

    @NonNull
    public final TextView outboundTimeClearIcon;

    @NonNull
    public final Spinner outboundTimeTypeSpinner;

    /**
     * In bindings made by bind this is the same object as rootView, because bind supplies its one
     * root cast for both parameters.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Custom card view; like journeyToggle, it must be this class or a subclass for the cast in
     * bind to succeed.
     */
    @NonNull
    public final MessageCardView searchFormMessageBar;

    @NonNull
    public final TextView searchFormTitle;

    /**
     * A Barrier sits at the outermost edge of the views it references, so anything constrained to
     * it follows whichever of those views extends farthest.
     */
    @NonNull
    public final Barrier searchFormTitleBarrier;

    @NonNull
    public final TextView swapLocations;

    public SearchFormBasicBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull EditText destinationLocation, @NonNull TextView destinationLocationIcon,
            @NonNull Group emptyDateGroup, @NonNull TextView emptyDatesIcon,
            @NonNull EditText emptySearchDates, @NonNull Guideline guideline,
            @NonNull EditText inboundDate, @NonNull TextView inboundDateIcon,
            @NonNull Group inboundDateTimeGroup, @NonNull View inboundSpinnerBottomLine,
            @NonNull EditText inboundTime, @NonNull TextView inboundTimeClearIcon,
            @NonNull Spinner inboundTimeTypeSpinner, @NonNull JourneyToggleView journeyToggle,
            @NonNull EditText originLocation, @NonNull TextView originLocationIcon,
            @NonNull EditText outboundDate, @NonNull TextView outboundDateIcon,
            @NonNull Group outboundDateTimeGroup, @NonNull View outboundSpinnerBottomLine,
            @NonNull EditText outboundTime, @NonNull TextView outboundTimeClearIcon,
            @NonNull Spinner outboundTimeTypeSpinner, @NonNull ConstraintLayout rootLayout,
            @NonNull MessageCardView searchFormMessageBar, @NonNull TextView searchFormTitle,
            @NonNull Barrier searchFormTitleBarrier, @NonNull TextView swapLocations) {
        this.rootView = constraintLayout;
        this.destinationLocation = destinationLocation;
        this.destinationLocationIcon = destinationLocationIcon;
        this.emptyDateGroup = emptyDateGroup;
        this.emptyDatesIcon = emptyDatesIcon;
        this.emptySearchDates = emptySearchDates;
        this.guideline = guideline;
        this.inboundDate = inboundDate;
        this.inboundDateIcon = inboundDateIcon;
        this.inboundDateTimeGroup = inboundDateTimeGroup;
        this.inboundSpinnerBottomLine = inboundSpinnerBottomLine;
        this.inboundTime = inboundTime;
        this.inboundTimeClearIcon = inboundTimeClearIcon;
        this.inboundTimeTypeSpinner = inboundTimeTypeSpinner;
        this.journeyToggle = journeyToggle;
        this.originLocation = originLocation;
        this.originLocationIcon = originLocationIcon;
        this.outboundDate = outboundDate;
        this.outboundDateIcon = outboundDateIcon;
        this.outboundDateTimeGroup = outboundDateTimeGroup;
        this.outboundSpinnerBottomLine = outboundSpinnerBottomLine;
        this.outboundTime = outboundTime;
        this.outboundTimeClearIcon = outboundTimeClearIcon;
        this.outboundTimeTypeSpinner = outboundTimeTypeSpinner;
        this.rootLayout = rootLayout;
        this.searchFormMessageBar = searchFormMessageBar;
        this.searchFormTitle = searchFormTitle;
        this.searchFormTitleBarrier = searchFormTitleBarrier;
        this.swapLocations = swapLocations;
    }

    /**
     * Same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getConstraintLayout() {
        return this.rootView;
    }

    /**
     * ViewBinding's root accessor; it returns rootView, which bind sets to the same object as
     * rootLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Binds a hierarchy that is already inflated. Each child view is looked up in turn, and every
     * lookup is nested inside the success of the one before it. Only when all are found is the
     * root cast to ConstraintLayout and the binding built. The first null result skips all later
     * lookups and falls through to the throw at the end.
     */
    @NonNull
    public static SearchFormBasicBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up and is updated before each lookup, so when one
        // returns null it still names the missing view for the error message. Example: if the
        // first three lookups succeed and emptyDatesIcon is null, id stays R.id.emptyDatesIcon and
        // the exception names that resource.
        int id = R.id.destinationLocation;
        // Casting a null result is legal in Java, so the cast runs first and the check below still
        // catches a missing view; a non-null view of the wrong class throws ClassCastException
        // instead.
        EditText destinationLocation = (EditText) ViewBinder.findViewByIdRecursive(rootView, R.id.destinationLocation);
        // Lookups run in a fixed order, so when several views are missing only the first one in
        // that order is reported.
        if (destinationLocation != null) {
            id = R.id.destinationLocationIcon;
            TextView destinationLocationIcon = (TextView) ViewBinder.findViewByIdRecursive(rootView, R.id.destinationLocationIcon);
            if (destinationLocationIcon != null) {
                id = R.id.emptyDateGroup;
                Group emptyDateGroup = (Group) ViewBinder.findViewByIdRecursive(rootView, R.id.emptyDateGroup);
                if (emptyDateGroup != null) {
                    id = R.id.emptyDatesIcon;
                    TextView emptyDatesIcon = (TextView) ViewBinder.findViewByIdRecursive(rootView, R.id.emptyDatesIcon);
                    if (emptyDatesIcon != null) {
                        id = R.id.emptySearchDates;
                        EditText emptySearchDates = (EditText) ViewBinder.findViewByIdRecursive(rootView, R.id.emptySearchDates);
                        if (emptySearchDates != null) {
                            id = R.id.guideline;
                            Guideline guideline = (Guideline) ViewBinder.findViewByIdRecursive(rootView, R.id.guideline);
                            if (guideline != null) {
                                id = R.id.inboundDate;
                                EditText inboundDate = (EditText) ViewBinder.findViewByIdRecursive(rootView, R.id.inboundDate);
                                if (inboundDate != null) {
                                    id = R.id.inboundDateIcon;
                                    TextView inboundDateIcon = (TextView) ViewBinder.findViewByIdRecursive(rootView, R.id.inboundDateIcon);
                                    if (inboundDateIcon != null) {
                                        id = R.id.inboundDateTimeGroup;
                                        Group inboundDateTimeGroup = (Group) ViewBinder.findViewByIdRecursive(rootView, R.id.inboundDateTimeGroup);
                                        if (inboundDateTimeGroup != null) {
                                            id = R.id.inboundSpinnerBottomLine;
                                            // No cast is made, so this lookup fails only when the
                                            // id is absent.
                                            View inboundSpinnerBottomLine = ViewBinder.findViewByIdRecursive(rootView, R.id.inboundSpinnerBottomLine);
                                            if (inboundSpinnerBottomLine != null) {
                                                id = R.id.inboundTime;
                                                EditText inboundTime = (EditText) ViewBinder.findViewByIdRecursive(rootView, R.id.inboundTime);
                                                if (inboundTime != null) {
                                                    id = R.id.inboundTimeClearIcon;
                                                    TextView inboundTimeClearIcon = (TextView) ViewBinder.findViewByIdRecursive(rootView, R.id.inboundTimeClearIcon);
                                                    if (inboundTimeClearIcon != null) {
                                                        id = R.id.inboundTimeTypeSpinner;
                                                        Spinner inboundTimeTypeSpinner = (Spinner) ViewBinder.findViewByIdRecursive(rootView, R.id.inboundTimeTypeSpinner);
                                                        if (inboundTimeTypeSpinner != null) {
                                                            id = R.id.journeyToggle;
                                                            JourneyToggleView journeyToggle = (JourneyToggleView) ViewBinder.findViewByIdRecursive(rootView, R.id.journeyToggle);
                                                            if (journeyToggle != null) {
                                                                id = R.id.originLocation;
                                                                EditText originLocation = (EditText) ViewBinder.findViewByIdRecursive(rootView, R.id.originLocation);
                                                                if (originLocation != null) {
                                                                    id = R.id.originLocationIcon;
                                                                    TextView originLocationIcon = (TextView) ViewBinder.findViewByIdRecursive(rootView, R.id.originLocationIcon);
                                                                    if (originLocationIcon != null) {
                                                                        id = R.id.outboundDate;
                                                                        EditText outboundDate = (EditText) ViewBinder.findViewByIdRecursive(rootView, R.id.outboundDate);
                                                                        if (outboundDate != null) {
                                                                            id = R.id.outboundDateIcon;
                                                                            TextView outboundDateIcon = (TextView) ViewBinder.findViewByIdRecursive(rootView, R.id.outboundDateIcon);
                                                                            if (outboundDateIcon != null) {
                                                                                id = R.id.outboundDateTimeGroup;
                                                                                Group outboundDateTimeGroup = (Group) ViewBinder.findViewByIdRecursive(rootView, R.id.outboundDateTimeGroup);
                                                                                if (outboundDateTimeGroup != null) {
                                                                                    id = R.id.outboundSpinnerBottomLine;
                                                                                    View outboundSpinnerBottomLine = ViewBinder.findViewByIdRecursive(rootView, R.id.outboundSpinnerBottomLine);
                                                                                    if (outboundSpinnerBottomLine != null) {
                                                                                        id = R.id.outboundTime;
                                                                                        EditText outboundTime = (EditText) ViewBinder.findViewByIdRecursive(rootView, R.id.outboundTime);
                                                                                        if (outboundTime != null) {
                                                                                            id = R.id.outboundTimeClearIcon;
                                                                                            TextView outboundTimeClearIcon = (TextView) ViewBinder.findViewByIdRecursive(rootView, R.id.outboundTimeClearIcon);
                                                                                            if (outboundTimeClearIcon != null) {
                                                                                                id = R.id.outboundTimeTypeSpinner;
                                                                                                Spinner outboundTimeTypeSpinner = (Spinner) ViewBinder.findViewByIdRecursive(rootView, R.id.outboundTimeTypeSpinner);
                                                                                                if (outboundTimeTypeSpinner != null) {
                                                                                                // The root is cast only after every earlier lookup
                                                                                                // has succeeded, and the cast throws
                                                                                                // ClassCastException if the root is not a
                                                                                                // ConstraintLayout. This one object is later passed
                                                                                                // as both rootView and rootLayout.
                                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                                                                                id = R.id.searchFormMessageBar;
                                                                                                MessageCardView searchFormMessageBar = (MessageCardView) ViewBinder.findViewByIdRecursive(rootView, R.id.searchFormMessageBar);
                                                                                                if (searchFormMessageBar != null) {
                                                                                                id = R.id.searchFormTitle;
                                                                                                TextView searchFormTitle = (TextView) ViewBinder.findViewByIdRecursive(rootView, R.id.searchFormTitle);
                                                                                                if (searchFormTitle != null) {
                                                                                                id = R.id.searchFormTitleBarrier;
                                                                                                Barrier searchFormTitleBarrier = (Barrier) ViewBinder.findViewByIdRecursive(rootView, R.id.searchFormTitleBarrier);
                                                                                                if (searchFormTitleBarrier != null) {
                                                                                                id = R.id.swapLocations;
                                                                                                TextView swapLocations = (TextView) ViewBinder.findViewByIdRecursive(rootView, R.id.swapLocations);
                                                                                                if (swapLocations != null) {
                                                                                                // Every lookup succeeded; constraintLayout appears
                                                                                                // twice in the argument list, filling rootView first
                                                                                                // and rootLayout later.
                                                                                                return new SearchFormBasicBinding(constraintLayout, destinationLocation, destinationLocationIcon, emptyDateGroup, emptyDatesIcon, emptySearchDates, guideline, inboundDate, inboundDateIcon, inboundDateTimeGroup, inboundSpinnerBottomLine, inboundTime, inboundTimeClearIcon, inboundTimeTypeSpinner, journeyToggle, originLocation, originLocationIcon, outboundDate, outboundDateIcon, outboundDateTimeGroup, outboundSpinnerBottomLine, outboundTime, outboundTimeClearIcon, outboundTimeTypeSpinner, constraintLayout, searchFormMessageBar, searchFormTitle, searchFormTitleBarrier, swapLocations);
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
        // Reached only after some lookup returned null; getResourceName turns the remembered id
        // into its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException whose message is a fixed
        // decoded prefix followed by that resource name.
        throw new NullPointerException(StringDecoder.decode("PVCe6M").concat(resourceName));
    }

    /**
     * Inflates with no parent and does not attach, so root layout attributes that need a parent to
     * create their LayoutParams are not applied.
     */
    @NonNull
    public static SearchFormBasicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the inflated view is passed
     * straight to its addView.
     */
    @NonNull
    public static SearchFormBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot set to false even when attaching, so the call returns the
        // layout's own root rather than the parent. A non-null parent still supplies the
        // LayoutParams for that root.
        View inflate = inflater.inflate(R.layout.layout_search_form_basic, parent, false);
        // Attaching by hand after inflating keeps the value given to bind the layout's root, which
        // bind needs to be a ConstraintLayout.
        if (attachToParent) {
            parent.addView(inflate);
        }
        // If bind throws for a missing view, the inflated view has already been added to parent
        // whenever attachToParent was true.
        return bind(inflate);
    }
}
