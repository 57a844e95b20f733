/*
 * Adds the rate type section to the filter panel, with its heading read from a string resource.
 * toLabels builds its options with toRateLabels, and updateParams stores the chosen options in the
 * params through updateRates.
 */
package ncg646.veBw33.uAsOt8.gzkZW9.bmzJQ0

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateRates
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.toRateLabels

class CarRateFilterWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CarFilterWidget(context, attrs, defStyleAttr) {

    override val headingText: String
        get() = context.getString(R.string.rate_type)

    override fun updateParams(filterParams: CarFilterParams): CarFilterParams {
        // The selection is refreshed before selectedOptions is read and passed to updateRates.
        refreshSelection()
        return filterParams.updateRates(selectedOptions)
    }

    override fun toLabels(filterViewModel: CarFilterData): List<CarFilterLabel> =
            filterViewModel.toRateLabels()
}
