/*
 * Adds the mileage section to the filter panel, with its heading read from a string resource. Its
 * options come from CarFilterData through toMileageLabels, and updateParams writes the chosen
 * options into the params with updateMileage.
 */
package ncg646.veBw33.uAsOt8.gzkZW9.bmzJQ0

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateMileage
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.toMileageLabels

class CarMileageFilterWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CarFilterWidget(context, attrs, defStyleAttr) {

    override val headingText: String
        get() = context.getString(R.string.car_mileage)

    override fun updateParams(filterParams: CarFilterParams): CarFilterParams {
        // The refresh must come first, because the return line reads selectedOptions right after
        // it.
        refreshSelection()
        return filterParams.updateMileage(selectedOptions)
    }

    override fun toLabels(filterViewModel: CarFilterData): List<CarFilterLabel> =
            filterViewModel.toMileageLabels()
}
