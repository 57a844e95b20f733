/*
 * View binding for the rail search screen. It inflates the layout, looks up each required child
 * view by id and keeps typed references to them, including nested bindings for the cost center
 * selector and the basic search form. inflate creates the view tree and hands it to bind. bind
 * checks the ids in a fixed order and builds the binding only when every one is found; otherwise
 * it throws, naming the first missing id. The root is itself a ScrollView and also fills the
 * scrollView field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravavo.app.R;
import com.google.android.material.textfield.TextInputLayout;

import protect.strings.StringDecoder;

/**
 * Every field is final and set once by the constructor, which bind calls after all lookups
 * succeed.
 */
public final class FragmentRailSearchBinding implements ViewBinding {
    @NonNull
    public final ProgressBar cardLoadingProgressBar;
    @NonNull
    public final EditText cardNumberInput;
    @NonNull
    public final TextInputLayout cardNumberInputContainer;
    /**
     * A nested binding built from the included cost center view, not a view itself.
     */
    @NonNull
    public final CostCenterSelectorBinding railSearchCostCenter;
    /**
     * A nested binding over the included basic search form view.
     */
    @NonNull
    public final SearchFormBasicBinding railSearchForm;
    @NonNull
    public final LinearLayout railSearchFragmentContainer;
    /**
     * The inflated root. It is the same object as scrollView, because bind casts the root into
     * both.
     */
    @NonNull
    public final ScrollView rootView;
    /**
     * Set from the root cast in bind rather than from a child lookup, so it never differs from
     * rootView.
     */
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView subscriptionCardDescription;
    @NonNull
    public final Spinner subscriptionCards;
    @NonNull
    public final TextView toggleIndicator;
    @NonNull
    public final Button trainSearchButton;
    @NonNull
    public final LinearLayout travelCardDetails;
    @NonNull
    public final ConstraintLayout travelCards;
    @NonNull
    public final TextView travelCardsHeader;
    @NonNull
    public final TextView travelerIcon;

    /**
     * bind supplies every argument after checking each one is non-null; the constructor only
     * stores them.
     */
    public FragmentRailSearchBinding(@NonNull ScrollView rootView2, @NonNull ProgressBar cardLoadingProgressBar2, @NonNull EditText cardNumberInput2, @NonNull TextInputLayout cardNumberInputContainer2, @NonNull CostCenterSelectorBinding railSearchCostCenter2, @NonNull SearchFormBasicBinding railSearchForm2, @NonNull LinearLayout railSearchFragmentContainer2, @NonNull ScrollView scrollView2, @NonNull TextView subscriptionCardDescription2, @NonNull Spinner subscriptionCards2, @NonNull TextView toggleIndicator2, @NonNull Button trainSearchButton2, @NonNull LinearLayout travelCardDetails2, @NonNull ConstraintLayout travelCards2, @NonNull TextView travelCardsHeader2, @NonNull TextView travelerIcon2) {
        this.rootView = rootView2;
        this.cardLoadingProgressBar = cardLoadingProgressBar2;
        this.cardNumberInput = cardNumberInput2;
        this.cardNumberInputContainer = cardNumberInputContainer2;
        this.railSearchCostCenter = railSearchCostCenter2;
        this.railSearchForm = railSearchForm2;
        this.railSearchFragmentContainer = railSearchFragmentContainer2;
        this.scrollView = scrollView2;
        this.subscriptionCardDescription = subscriptionCardDescription2;
        this.subscriptionCards = subscriptionCards2;
        this.toggleIndicator = toggleIndicator2;
        this.trainSearchButton = trainSearchButton2;
        this.travelCardDetails = travelCardDetails2;
        this.travelCards = travelCards2;
        this.travelCardsHeader = travelCardsHeader2;
        this.travelerIcon = travelerIcon2;
    }

    @Override // unnamed.ViewBinding
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentRailSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the layout root's parameters have no
        // parent to be generated against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRailSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The parent only supplies layout parameters,
        // so the returned view is the inflated root itself, which bind needs, rather than the
        // parent. Attaching happens separately through addView.
        View root = inflater.inflate(R.layout.fragment_rail_search, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Never returns null: it either returns a complete binding or throws NullPointerException.
     */
    @NonNull
    public static FragmentRailSearchBinding bind(@NonNull View rootView2) {
        // id tracks the view currently being looked up, so the exception after the chain can name
        // whichever view was missing first.
        int id = R.id.cardLoadingProgressBar;
        // A null result skips to the exception below, with id still set to this view.
        ProgressBar cardLoadingProgressBar2 = (ProgressBar) ViewBinder.findViewByIdRecursive(rootView2, R.id.cardLoadingProgressBar);
        if (cardLoadingProgressBar2 != null) {
            id = R.id.cardNumberInput;
            // Each lookup is followed by a cast, so a view with the right id but another class
            // throws ClassCastException here.
            EditText cardNumberInput2 = (EditText) ViewBinder.findViewByIdRecursive(rootView2, R.id.cardNumberInput);
            if (cardNumberInput2 != null) {
                id = R.id.cardNumberInputContainer;
                TextInputLayout cardNumberInputContainer2 = (TextInputLayout) ViewBinder.findViewByIdRecursive(rootView2, R.id.cardNumberInputContainer);
                if (cardNumberInputContainer2 != null) {
                    id = R.id.railSearchCostCenter;
                    // Found as a plain View and then passed to CostCenterSelectorBinding.bind to
                    // build the nested binding.
                    View railSearchCostCenter2 = ViewBinder.findViewByIdRecursive(rootView2, R.id.railSearchCostCenter);
                    if (railSearchCostCenter2 != null) {
                        // The nested binding is built before the next lookup, so a failure inside
                        // it surfaces before any later id is checked.
                        CostCenterSelectorBinding bind = CostCenterSelectorBinding.bind(railSearchCostCenter2);
                        id = R.id.railSearchForm;
                        View railSearchForm2 = ViewBinder.findViewByIdRecursive(rootView2, R.id.railSearchForm);
                        if (railSearchForm2 != null) {
                            SearchFormBasicBinding bind2 = SearchFormBasicBinding.bind(railSearchForm2);
                            id = R.id.railSearchFragmentContainer;
                            LinearLayout railSearchFragmentContainer2 = (LinearLayout) ViewBinder.findViewByIdRecursive(rootView2, R.id.railSearchFragmentContainer);
                            if (railSearchFragmentContainer2 != null) {
                                // The root itself is cast to ScrollView, so a root of another
                                // class throws ClassCastException here. No lookup is needed, so id
                                // keeps its previous value.
                                ScrollView scrollView2 = (ScrollView) rootView2;
                                id = R.id.subscriptionCardDescription;
                                TextView subscriptionCardDescription2 = (TextView) ViewBinder.findViewByIdRecursive(rootView2, R.id.subscriptionCardDescription);
                                if (subscriptionCardDescription2 != null) {
                                    id = R.id.subscriptionCards;
                                    Spinner subscriptionCards2 = (Spinner) ViewBinder.findViewByIdRecursive(rootView2, R.id.subscriptionCards);
                                    if (subscriptionCards2 != null) {
                                        id = R.id.toggleIndicator;
                                        TextView toggleIndicator2 = (TextView) ViewBinder.findViewByIdRecursive(rootView2, R.id.toggleIndicator);
                                        if (toggleIndicator2 != null) {
                                            id = R.id.trainSearchButton;
                                            Button trainSearchButton2 = (Button) ViewBinder.findViewByIdRecursive(rootView2, R.id.trainSearchButton);
                                            if (trainSearchButton2 != null) {
                                                id = R.id.travelCardDetails;
                                                LinearLayout travelCardDetails2 = (LinearLayout) ViewBinder.findViewByIdRecursive(rootView2, R.id.travelCardDetails);
                                                if (travelCardDetails2 != null) {
                                                    id = R.id.travelCards;
                                                    ConstraintLayout travelCards2 = (ConstraintLayout) ViewBinder.findViewByIdRecursive(rootView2, R.id.travelCards);
                                                    if (travelCards2 != null) {
                                                        id = R.id.travelCardsHeader;
                                                        TextView travelCardsHeader2 = (TextView) ViewBinder.findViewByIdRecursive(rootView2, R.id.travelCardsHeader);
                                                        if (travelCardsHeader2 != null) {
                                                            id = R.id.travelerIcon;
                                                            TextView travelerIcon2 = (TextView) ViewBinder.findViewByIdRecursive(rootView2, R.id.travelerIcon);
                                                            if (travelerIcon2 != null) {
                                                                // scrollView2 fills both the rootView slot and the
                                                                // scrollView slot.
                                                                return new FragmentRailSearchBinding(scrollView2, cardLoadingProgressBar2, cardNumberInput2, cardNumberInputContainer2, bind, bind2, railSearchFragmentContainer2, scrollView2, subscriptionCardDescription2, subscriptionCards2, toggleIndicator2, trainSearchButton2, travelCardDetails2, travelCards2, travelCardsHeader2, travelerIcon2);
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
        // Reached only when a lookup returned null; id holds that view's id, which is turned into
        // its resource name for the message. For example, a missing trainSearchButton leaves id at
        // R.id.trainSearchButton, since every earlier lookup succeeded.
        String resourceName = rootView2.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("PVCkcm").concat(resourceName));
    }
}
