/*
 * Mileage filter section: its heading comes from a string resource, its option labels come from
 * the filter data's mileage labels, and the options the user picks are written into the request
 * parameters as the mileage values.
 */
package elrolia.cYYl96.wCJe34.uPUws8.loM3B6

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateMileage
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.mileageLabels

class CarMileageFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCarFilterWidget(context, attrs, defStyleAttr) {

    override val headingText: String
        get() = context.getString(R.string.car_mileage)

    override fun applyToParams(filterParams: CarFilterParams): CarFilterParams {
        // Called before the parameters are built, so it runs whatever the selection holds, even
        // none.
        markApplied()
        return filterParams.updateMileage(selectedOptions)
    }

    override fun buildLabels(filterViewModel: CarFilterData): List<CarFilterLabel> =
        filterViewModel.mileageLabels()
}
