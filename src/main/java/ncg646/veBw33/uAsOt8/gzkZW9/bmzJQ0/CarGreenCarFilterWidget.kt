/*
 * Adds the green car section to the filter panel, with its heading taken from R.string.green_car.
 * toLabels builds its options with toGreenCarLabels, and updateParams writes the current selection
 * into the params through updateGreenCar.
 */
package ncg646.veBw33.uAsOt8.gzkZW9.bmzJQ0

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateGreenCar
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.toGreenCarLabels

class CarGreenCarFilterWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CarFilterWidget(context, attrs, defStyleAttr) {

    override val headingText: String
        get() = context.getString(R.string.green_car)

    override fun updateParams(filterParams: CarFilterParams): CarFilterParams {
        // Called before selectedOptions is read, so the selection passed on reflects this refresh.
        refreshSelection()
        return filterParams.updateGreenCar(selectedOptions)
    }

    override fun toLabels(filterViewModel: CarFilterData): List<CarFilterLabel> =
            filterViewModel.toGreenCarLabels()
}
