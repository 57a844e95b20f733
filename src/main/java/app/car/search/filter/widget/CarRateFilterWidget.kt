/*
 * Sets up the shared CarFilterWidget2 base for the rate-type filter. It takes its heading from a
 * string resource, builds option labels from CarFilterData through CarFilterLabels.rateLabels, and
 * writes the chosen options into CarFilterParams through updateRates.
 */
package app.car.search.filter.widget

import android.content.Context
import android.util.AttributeSet

import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateRates
import com.dravavo.app.car.model.response.CarFilterLabel

import shared.CarFilterLabels

class CarRateFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarFilterWidget2(context, attrs, defStyleAttr) {

    override fun getHeadingText(): String = context.getString(R.string.rate_type)

    override fun buildLabels(filterViewModel: CarFilterData): List<CarFilterLabel> =
        CarFilterLabels.rateLabels(filterViewModel)

    override fun applyFilter(filterParams: CarFilterParams): CarFilterParams {
        // This runs before selectedOptions is read, so the returned params reflect whatever it
        // does.
        refreshSelectedOptions()
        return filterParams.updateRates(rates = selectedOptions)
    }
}
