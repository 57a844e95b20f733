/*
 * Green car filter on the shared multi-selection widget: its checkbox labels come from
 * getGreenTravelRatings, and applyFilter writes the checked codes through updateGreenCar.
 */
package prisanix.oB55R1.aBTJs0.jOOXG6.dKxA06

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateGreenCar
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.getGreenTravelRatings

class CarGreenCarFilterWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CarMultiSelectionFilterWidget(context, attrs, defStyleAttr) {

    override fun getHeadingText(): String =
        context.getString(R.string.green_car)

    override fun getFilterLabels(filterViewModel: CarFilterData): List<CarFilterLabel> {
        return filterViewModel.getGreenTravelRatings()
    }

    override fun applyFilter(filterParams: CarFilterParams): CarFilterParams {
        // Each checkbox state is copied onto its label first, so the labels agree with the codes
        // that updateGreenCar receives.
        syncLabelSelection()
        return filterParams.updateGreenCar(selectedOptions)
    }
}
