/*
 * Mileage filter on the shared multi-selection widget, headed by the car_mileage string:
 * getMileageLabels supplies the checkbox labels, and applyFilter passes the checked codes to
 * updateMileage.
 */
package prisanix.oB55R1.aBTJs0.jOOXG6.dKxA06

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateMileage
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.getMileageLabels

class CarMileageFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarMultiSelectionFilterWidget(context, attrs, defStyleAttr) {

    override fun getHeadingText(): String =
        context.getString(R.string.car_mileage)

    override fun getFilterLabels(filterViewModel: CarFilterData): List<CarFilterLabel> {
        return filterViewModel.getMileageLabels()
    }

    override fun applyFilter(filterParams: CarFilterParams): CarFilterParams {
        // This must run before the update so that each label's selected flag reflects its
        // checkbox.
        syncLabelSelection()
        // An empty set is passed when no box is checked.
        return filterParams.updateMileage(selectedOptions)
    }
}
