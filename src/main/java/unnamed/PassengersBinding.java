/*
 * Hand-written ViewBinding for the cost-centre row: bind looks up the label and the spinner once
 * in the given container, and getRoot returns that container.
 */
package unnamed;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dravavo.app.R;

/** The view binding of the rail form's cost centre choice: its label and spinner. */
public class PassengersBinding implements ViewBinding {
    public final View container;
    public final TextView costCenterText;
    public final Spinner costCenterSpinner;

    private PassengersBinding(View container) {
        this.container = container;
        // requireViewById throws IllegalArgumentException when the id isn't in the container, so
        // binding the wrong layout fails at bind time.
        costCenterText = container.requireViewById(R.id.railCostCenterText);
        costCenterSpinner = container.requireViewById(R.id.railCostCenterSpinner);
    }

    public static PassengersBinding bind(View container) {
        return new PassengersBinding(container);
    }

    @Override
    public View getRoot() {
        return container;
    }
}
