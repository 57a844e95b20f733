/*
 * Rate type filter section: it lists the rate labels from the filter data under a rate-type
 * heading, and on apply it stores the current selection as the rates in the request parameters.
 */
package elrolia.cYYl96.wCJe34.uPUws8.loM3B6

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateRates
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.rateLabels

class CarRateFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCarFilterWidget(context, attrs, defStyleAttr) {

    override val headingText: String
        get() = context.getString(R.string.rate_type)

    override fun applyToParams(filterParams: CarFilterParams): CarFilterParams {
        // Always runs first, so the section is marked even when the selection is empty.
        markApplied()
        return filterParams.updateRates(selectedOptions)
    }

    override fun buildLabels(filterViewModel: CarFilterData): List<CarFilterLabel> =
        filterViewModel.rateLabels()
}
