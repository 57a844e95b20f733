/*
 * Multi-selection filter section for mileage options. Its checkboxes come from the data's
 * mileageLabels, and the chosen codes are written into filter params through updateMileage.
 */
package velreRa.p7gZk8.ztgC94.vHupE8.c3LZm8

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
    defStyleAttr: Int = 0,
) : CarMultiSelectionFilterWidget(context, attrs, defStyleAttr) {

    override val headingText: String
        get() = context.getString(R.string.car_mileage)

    /**
     * Syncs the checkbox states into the labels before handing the live selected-code set to
     * updateMileage.
     */
    override fun updateFilterParams(filterParams: CarFilterParams): CarFilterParams {
        applySelectionToLabels()
        return filterParams.updateMileage(selectedOptions)
    }

    override fun createLabels(filterViewModel: CarFilterData): List<CarFilterLabel> {
        return filterViewModel.mileageLabels
    }
}
