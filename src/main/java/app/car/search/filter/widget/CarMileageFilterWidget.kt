/*
 * Sets up the shared CarFilterWidget2 base for the mileage filter. It takes its heading from a
 * string resource, builds option labels from CarFilterData through CarFilterLabels.mileageLabels,
 * and writes the chosen options into CarFilterParams through updateMileage.
 */
package app.car.search.filter.widget

import android.content.Context
import android.util.AttributeSet

import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateMileage
import com.dravavo.app.car.model.response.CarFilterLabel

import shared.CarFilterLabels

/**
 * @see [CarFilterWidget2]
 */
class CarMileageFilterWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CarFilterWidget2(context, attrs, defStyleAttr) {

    override fun getHeadingText(): String = context.getString(R.string.car_mileage)

    override fun buildLabels(filterViewModel: CarFilterData): List<CarFilterLabel> =
        CarFilterLabels.mileageLabels(filterViewModel)

    override fun applyFilter(filterParams: CarFilterParams): CarFilterParams {
        // This runs before selectedOptions is read, so the params returned by updateMileage
        // reflect whatever it does.
        refreshSelectedOptions()
        return filterParams.updateMileage(mileage = selectedOptions)
    }
}
