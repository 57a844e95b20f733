/*
 * A filter widget for mileage. It has the same shape as the other filter widgets: the heading
 * comes from R.string.car_mileage and the labels come from CarFilterLabels.mileageLabels. Applying
 * it commits the selection and passes the selected options to updateMileage.
 */
package bradaDex.mhbkg9.dnW4C8.tXtGS9.hzQY91

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateMileage
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.CarFilterLabels

class CarMileageFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFilterWidget(context, attrs, defStyleAttr) {

    override fun getHeadingText(): String = context.getString(R.string.car_mileage)

    /**
     * Keep commitSelection ahead of getSelectedOptions so the selected options are read after the
     * commit. The result is p as changed by updateMileage.
     */
    override fun applyTo(p: CarFilterParams): CarFilterParams {
        commitSelection()
        return p.updateMileage(getSelectedOptions())
    }

    override fun buildLabels(model: CarFilterViewModel): List<CarFilterLabel> =
        CarFilterLabels.mileageLabels(model)
}
