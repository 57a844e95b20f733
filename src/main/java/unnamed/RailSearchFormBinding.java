/*
 * Binds the whole rail search form. It looks up its own views and hands two subviews to the
 * bindings of the cost centers and the journey options, which then find their views inside those
 * subviews only. Every lookup is requireViewById, so the first missing id stops bind with an
 * IllegalArgumentException.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dravavo.app.R;
import com.google.android.material.textfield.TextInputLayout;

/** The view binding of fragment_rail_search: the form, its stations and dates, cards and search. */
public class RailSearchFormBinding implements ViewBinding {
    public final View root;
    public final PassengersBinding costCenters;
    public final RailOptionsBinding options;
    public final ScrollView scrollView;
    public final View cardToggle;
    public final TextView cardNameText;
    public final View cardArrow;
    public final View cardsContainer;
    public final View cardsLoadingView;
    public final Spinner cardSpinner;
    public final TextInputLayout cardNumberLayout;
    public final EditText cardNumberInput;
    public final Button searchButton;

    private RailSearchFormBinding(View root) {
        this.root = root;
        // PassengersBinding and RailOptionsBinding search only beneath the view passed to them, so
        // their ids must sit under railCostCenters and railOptions, not elsewhere in the form.
        costCenters = PassengersBinding.bind(root.requireViewById(R.id.railCostCenters));
        options = RailOptionsBinding.bind(root.requireViewById(R.id.railOptions));
        scrollView = root.requireViewById(R.id.railSearchScrollView);
        // The card views are bound as one group: the toggle, the name, the arrow, the container
        // with its loader and spinner, and the number input with its layout.
        cardToggle = root.requireViewById(R.id.railCardToggle);
        cardNameText = root.requireViewById(R.id.railCardName);
        cardArrow = root.requireViewById(R.id.railCardArrow);
        cardsContainer = root.requireViewById(R.id.railCardsContainer);
        cardsLoadingView = root.requireViewById(R.id.railCardsLoading);
        cardSpinner = root.requireViewById(R.id.railCardSpinner);
        cardNumberLayout = root.requireViewById(R.id.railCardNumberLayout);
        cardNumberInput = root.requireViewById(R.id.railCardNumberInput);
        searchButton = root.requireViewById(R.id.railSearchButton);
    }

    public static RailSearchFormBinding bind(View root) {
        return new RailSearchFormBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
