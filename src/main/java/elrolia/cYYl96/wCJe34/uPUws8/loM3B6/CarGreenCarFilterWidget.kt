/*
 * Supplies the green car section of the car search filters on top of BaseCarFilterWidget: a
 * heading from a string resource, the option labels read from CarFilterData, and the chosen
 * options written into the filter params.
 */
package elrolia.cYYl96.wCJe34.uPUws8.loM3B6

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateGreenCar
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.getGreenCarFilterOptions

/**
 * Custom view displaying list of green car options for Car search filters.
 *
 */
class CarGreenCarFilterWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        BaseCarFilterWidget(context, attrs, defStyleAttr) {
    override fun getHeadingText(): String = context.getString(R.string.green_car)

    /**
     * onApplyFilter runs first, then the selected options go through updateGreenCar, which returns
     * the params to use for the search.
     */
    override fun applyFilter(filterParams: CarFilterParams): CarFilterParams {
        onApplyFilter()
        return filterParams.updateGreenCar(getSelectedOptions())
    }

    override fun getFilterLabels(filterViewModel: CarFilterData): List<CarFilterLabel> =
        filterViewModel.getGreenCarFilterOptions()
}
