/*
 * A filter widget for the green-car option. It takes its heading from a string resource and its
 * labels from CarFilterLabels.greenCarLabels for the given view model. When applied, it commits
 * the current selection and then writes the selected options into CarFilterParams through
 * updateGreenCar.
 */
package bradaDex.mhbkg9.dnW4C8.tXtGS9.hzQY91

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateGreenCar
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.CarFilterLabels

class CarGreenCarFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFilterWidget(context, attrs, defStyleAttr) {

    override fun getHeadingText(): String = context.getString(R.string.green_car)

    /**
     * Calls commitSelection before getSelectedOptions, so the options are read after the commit.
     * Returns whatever CarFilterParams updateGreenCar produces from p.
     */
    override fun applyTo(p: CarFilterParams): CarFilterParams {
        commitSelection()
        return p.updateGreenCar(getSelectedOptions())
    }

    override fun buildLabels(model: CarFilterViewModel): List<CarFilterLabel> =
        CarFilterLabels.greenCarLabels(model)
}
