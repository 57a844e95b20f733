/*
 * Adds a car-class section to the filter UI on top of BaseFilterWidget, which holds the selection
 * state. This subclass supplies the heading and builds labels from the filter view model through
 * CarFilterLabelMapper. On apply, it returns params whose classes are replaced by the selected
 * options.
 */
package bradaDex.mhbkg9.dnW4C8.tXtGS9.hzQY91

import android.content.Context
import android.util.AttributeSet

import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateClasses
import com.dravavo.app.car.model.response.CarFilterLabel

import unnamed.CarFilterLabelMapper

class CarClassFilterWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseFilterWidget(context, attrs, defStyleAttr) {

    override val headingText: String
        get() = context.getString(R.string.car_class)

    override fun buildLabels(filterViewModel: CarFilterViewModel): List<CarFilterLabel> = CarFilterLabelMapper.carClassLabels(filterViewModel)

    override fun applyFilter(filterParams: CarFilterParams): CarFilterParams {
        // Runs before selectedOptions is read, so the base class can act on the apply first.
        onApplyFilter()
        return filterParams.updateClasses(selectedOptions)
    }
}
