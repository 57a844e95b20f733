/*
 * Finds every view of the rail form's journey section once, from the root given to bind, and keeps
 * them in public final fields that the form code reads and writes. Each lookup uses
 * requireViewById, which searches only that root's subtree. A layout missing any of these ids
 * therefore fails at bind time with an IllegalArgumentException, rather than later with a null.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dravavo.app.R;
import com.dravavo.app.ui.widget.JourneyTypeToggle;
import com.dravavo.app.ui.widget.MessageBar;

/** The view binding of the rail form's journey: stations, dates, times and the error banner. */
public class RailOptionsBinding implements ViewBinding {
    public final View root;
    public final MessageBar errorBanner;
    public final JourneyTypeToggle roundTripToggle;
    public final TextView departureLabel;
    public final EditText departureField;
    public final TextView arrivalLabel;
    public final EditText arrivalField;
    public final View swapButton;
    /**
     * The placeholder date field and the dates container are both bound, whichever of them is
     * visible; the binding itself never changes any view's visibility.
     */
    public final View datePlaceholderContainer;
    public final EditText datePlaceholderField;
    public final View datesContainer;
    public final TextView departureDateLabel;
    public final EditText departureDateField;
    /**
     * Each leg has the same three views: a spinner of the time type, a field that shows a chosen
     * time, and a view for any time. The return leg's three mirror the outbound ones and sit
     * inside returnDateContainer's group of fields.
     */
    public final Spinner outboundTimeTypeSpinner;
    public final TextView outboundTimeField;
    public final TextView outboundAnytimeView;
    public final View returnDateContainer;
    public final TextView returnDateLabel;
    public final EditText returnDateField;
    public final Spinner returnTimeTypeSpinner;
    public final TextView returnTimeField;
    public final TextView returnAnytimeView;

    private RailOptionsBinding(View root) {
        this.root = root;
        errorBanner = root.requireViewById(R.id.railErrorBanner);
        roundTripToggle = root.requireViewById(R.id.railJourneyToggle);
        departureLabel = root.requireViewById(R.id.railDepartureLabel);
        departureField = root.requireViewById(R.id.railDepartureField);
        arrivalLabel = root.requireViewById(R.id.railArrivalLabel);
        arrivalField = root.requireViewById(R.id.railArrivalField);
        swapButton = root.requireViewById(R.id.railSwapButton);
        datePlaceholderContainer = root.requireViewById(R.id.railDatePlaceholderContainer);
        datePlaceholderField = root.requireViewById(R.id.railDatePlaceholderField);
        datesContainer = root.requireViewById(R.id.railDatesContainer);
        departureDateLabel = root.requireViewById(R.id.railDepartureDateLabel);
        departureDateField = root.requireViewById(R.id.railDepartureDateField);
        outboundTimeTypeSpinner = root.requireViewById(R.id.railOutboundTimeType);
        outboundTimeField = root.requireViewById(R.id.railOutboundTime);
        outboundAnytimeView = root.requireViewById(R.id.railOutboundAnytime);
        returnDateContainer = root.requireViewById(R.id.railReturnDateContainer);
        returnDateLabel = root.requireViewById(R.id.railReturnDateLabel);
        returnDateField = root.requireViewById(R.id.railReturnDateField);
        returnTimeTypeSpinner = root.requireViewById(R.id.railReturnTimeType);
        returnTimeField = root.requireViewById(R.id.railReturnTime);
        returnAnytimeView = root.requireViewById(R.id.railReturnAnytime);
    }

    /**
     * The only way to build the binding, since the constructor is private. Calling it again on the
     * same root looks every view up afresh and gives a separate binding over the same views.
     */
    public static RailOptionsBinding bind(View root) {
        return new RailOptionsBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
