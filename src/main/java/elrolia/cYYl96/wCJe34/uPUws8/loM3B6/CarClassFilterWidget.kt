/*
 * Supplies the car class section of the car search filters on top of BaseCarFilterWidget: a
 * heading from a string resource, the option labels taken from CarFilterData, and the user's
 * chosen classes merged into the filter params.
 */
package elrolia.cYYl96.wCJe34.uPUws8.loM3B6

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateClasses
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.getCarClassFilterOptions

/**
 * Custom view displaying list of car class options for Car search filters.
 *
 */
class CarClassFilterWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        BaseCarFilterWidget(context, attrs, defStyleAttr) {
    override fun getHeadingText(): String = context.getString(R.string.car_class)

    /**
     * onApplyFilter runs before getSelectedOptions reads the selection, and the selected options
     * replace the classes through updateClasses on the params passed in.
     */
    override fun applyFilter(filterParams: CarFilterParams): CarFilterParams {
        onApplyFilter()
        return filterParams.updateClasses(getSelectedOptions())
    }

    override fun getFilterLabels(filterViewModel: CarFilterData): List<CarFilterLabel> =
            filterViewModel.getCarClassFilterOptions()
}
