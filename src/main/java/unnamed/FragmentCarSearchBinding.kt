/*
 * Binds the car search form's layout into three view-binding classes. CarSearchBinding holds the
 * continue label and the progress view, and nests the fields binding and the cost-centre binding,
 * each bound from its own child view. Every bind looks up each id under the root it is given and
 * throws if any id is missing, so the layout's ids and these ids must match.
 */
package unnamed

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dravavo.app.R
import com.dravavo.app.ui.widget.MessageBar

/** The view binding of fragment_car_search (the car search form): its fields, the search label and the progress. */
class CarSearchBinding(
    private val rootView: View,
    val searchFields: CarSearchFieldsBinding,
    val costCenterField: CarCostCenterFieldBinding,
    val continueLabel: TextView,
    val progressView: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The nested bindings search under their own container views, so their ids only need to
         * exist inside those containers.
         */
        @JvmStatic
        fun bind(root: View) = CarSearchBinding(root, CarSearchFieldsBinding.bind(root.requireViewById(R.id.carSearchFields)),
            CarCostCenterFieldBinding.bind(root.requireViewById(R.id.carCostCenterField)),
            root.requireViewById(R.id.carSearchContinue), root.requireViewById(R.id.carSearchProgress))
    }
}

/** The places, dates and times of the car search form. */
class CarSearchFieldsBinding(
    private val rootView: View,
    val bookingTitleTv: TextView,
    val propertiesContainer: View,
    val bookingDetailsContainer: View,
    val vehicleTypeContainer: View,
    val extraFieldsContainer: View,
    val extraOptionsContainer: View,
    val pickupSpinner: Spinner,
    val dropoffSpinner: Spinner,
    val pickupPlaceTv: TextView,
    val pickUpEtv: EditText,
    val dropoffPlaceTv: TextView,
    val dropOffEtv: EditText,
    val swapIv: View,
    val pickupDateTv: TextView,
    val pickUpDateEtv: EditText,
    val pickUpTimeEtv: EditText,
    val dropoffDateTv: TextView,
    val dropoffDateEtv: EditText,
    val dropoffTimeEtv: EditText,
    val searchPlaceErrorMessage: MessageBar,
) : ViewBinding {
    /**
     * The root is the carSearchFields view, not the fragment's whole layout.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Arguments are positional and follow the constructor's order, so each view lands in the
         * property at the same position: swapIv gets carClearDates and pickupPlaceTv gets
         * carPickupPlaceIcon. A new field needs its id at the matching position.
         */
        @JvmStatic
        fun bind(root: View) = CarSearchFieldsBinding(root, root.requireViewById(R.id.carBookingTitle),
            root.requireViewById(R.id.carPropertiesContainer), root.requireViewById(R.id.carBookingDetailsContainer),
            root.requireViewById(R.id.carVehicleTypeContainer), root.requireViewById(R.id.carExtraFieldsContainer),
            root.requireViewById(R.id.carExtraOptionsContainer), root.requireViewById(R.id.carPickupSpinner),
            root.requireViewById(R.id.carDropoffSpinner), root.requireViewById(R.id.carPickupPlaceIcon),
            root.requireViewById(R.id.carPickupField), root.requireViewById(R.id.carDropoffPlaceIcon),
            root.requireViewById(R.id.carDropoffField), root.requireViewById(R.id.carClearDates),
            root.requireViewById(R.id.carPickupDateIcon), root.requireViewById(R.id.carPickupDate),
            root.requireViewById(R.id.carPickupTime), root.requireViewById(R.id.carDropoffDateIcon),
            root.requireViewById(R.id.carDropoffDate), root.requireViewById(R.id.carDropoffTime),
            root.requireViewById(R.id.carSearchError))
    }
}

/** The cost centre field of the car search form. */
class CarCostCenterFieldBinding(
    private val rootView: View,
    val selectCostcenterLabel: View,
    val selectCostcenterEt: EditText,
) : ViewBinding {
    /**
     * The root is the carCostCenterField view.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The label and the value come from the cost-centre container that CarSearchBinding.bind
         * passes in.
         */
        @JvmStatic
        fun bind(root: View) = CarCostCenterFieldBinding(root, root.requireViewById(R.id.carCostCenterLabel),
            root.requireViewById(R.id.carCostCenterValue))
    }
}
