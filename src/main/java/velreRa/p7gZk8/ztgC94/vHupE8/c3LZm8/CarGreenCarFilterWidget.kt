/*
 * Multi-selection filter section for green-car options. Its checkboxes come from the data's
 * greenCarLabels, and the chosen codes are written into filter params through updateGreenCar.
 */
package velreRa.p7gZk8.ztgC94.vHupE8.c3LZm8

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateGreenCar
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.greenCarLabels

class CarGreenCarFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CarMultiSelectionFilterWidget(context, attrs, defStyleAttr) {

    override val headingText: String
        get() = context.getString(R.string.green_car)

    /**
     * Syncs the checkbox states into the labels before handing the live selected-code set to
     * updateGreenCar.
     */
    override fun updateFilterParams(filterParams: CarFilterParams): CarFilterParams {
        applySelectionToLabels()
        return filterParams.updateGreenCar(selectedOptions)
    }

    override fun createLabels(filterViewModel: CarFilterData): List<CarFilterLabel> {
        return filterViewModel.greenCarLabels
    }
}
