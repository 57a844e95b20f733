/*
 * Car type filter section: it shows the type labels built from the filter data under a car-type
 * heading, and when applied it writes the selected options into the request parameters through
 * updateTypes.
 */
package elrolia.cYYl96.wCJe34.uPUws8.loM3B6

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateTypes
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.typeLabels

class CarTypeFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCarFilterWidget(context, attrs, defStyleAttr) {

    override val headingText: String
        get() = context.getString(R.string.car_type)

    override fun applyToParams(filterParams: CarFilterParams): CarFilterParams {
        // Runs before the update on each apply, whatever the selection holds, even none.
        markApplied()
        return filterParams.updateTypes(selectedOptions)
    }

    override fun buildLabels(filterViewModel: CarFilterData): List<CarFilterLabel> =
        filterViewModel.typeLabels()
}
