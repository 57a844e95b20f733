/*
 * A filter widget for rate type. It works like the other filter widgets: the heading is
 * R.string.rate_type, the labels come from CarFilterLabels.rateLabels, and applying it commits the
 * selection before the selected options go to updateRates.
 */
package bradaDex.mhbkg9.dnW4C8.tXtGS9.hzQY91

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateRates
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.CarFilterLabels

class CarRateFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFilterWidget(context, attrs, defStyleAttr) {

    override fun getHeadingText(): String = context.getString(R.string.rate_type)

    /**
     * commitSelection must stay before getSelectedOptions so the options are read after the
     * commit. The method returns the CarFilterParams that updateRates builds from p.
     */
    override fun applyTo(p: CarFilterParams): CarFilterParams {
        commitSelection()
        return p.updateRates(getSelectedOptions())
    }

    override fun buildLabels(model: CarFilterViewModel): List<CarFilterLabel> =
        CarFilterLabels.rateLabels(model)
}
