/*
 * Provides the car type section of the filter, following the same pattern as the transmission
 * widget. The heading comes from R.string.car_type, labels from createTypeLabels, and selections
 * are written with updateTypes.
 */
package alleNex.naXzU1.lNogk7.lpIRH2.pS19j8

import android.content.Context
import android.util.AttributeSet

import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateTypes
import com.dravavo.app.car.model.response.CarFilterLabel

import unnamed.createTypeLabels

class CarTypeFilterWidget @JvmOverloads constructor(context: Context,
                          attrs: AttributeSet? = null,
                          defStyleAttr: Int = 0
): BaseCarFilterWidget(context, attrs, defStyleAttr) {
    override fun getHeadingText(): String = this.context.getString(R.string.car_type)

    /**
     * updateSelectedOptions runs first. The selected options are then handed to updateTypes, and
     * its result is returned.
     */
    override fun applyFilter(filterParams: CarFilterParams): CarFilterParams {
        this.updateSelectedOptions()
        return filterParams.updateTypes(this.getSelectedOptions())
    }

    override fun createLabels(filterViewModel: CarFilterViewModel): List<CarFilterLabel> =
            filterViewModel.createTypeLabels()
}
