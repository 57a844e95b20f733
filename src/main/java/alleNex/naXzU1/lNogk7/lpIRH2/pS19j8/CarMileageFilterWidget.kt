/*
 * A filter section for car mileage that builds on BaseCarFilterWidget and supplies only its
 * heading, its labels and how the selection enters the request params. updateFilterParams calls
 * onApplyFilter first, then passes getSelectedOptions to updateMileage and returns the params that
 * call yields. getFilterLabels takes its labels from CarFilterLabelMapper.mileageLabels for the
 * given view model.
 */
package alleNex.naXzU1.lNogk7.lpIRH2.pS19j8

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateMileage
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.CarFilterLabelMapper

class CarMileageFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCarFilterWidget(context, attrs, defStyleAttr) {

    /**
     * Looked up from string resources on every access, so it follows the context's current
     * configuration.
     */
    override val headingText: String
        get() {
            return context.getString(R.string.car_mileage)
        }

    override fun updateFilterParams(filterParams: CarFilterParams): CarFilterParams {
        onApplyFilter()
        return filterParams.updateMileage(getSelectedOptions())
    }

    override fun getFilterLabels(filterViewModel: CarFilterViewModel): List<CarFilterLabel> {
        return CarFilterLabelMapper.mileageLabels(filterViewModel)
    }
}
