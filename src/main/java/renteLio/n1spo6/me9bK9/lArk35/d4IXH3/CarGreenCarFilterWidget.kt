/*
 * Supplies the green-car section of a multi-selection filter. The inherited widget handles
 * selection, while this subclass names its heading, takes labels from FilterDataHelper and writes
 * the chosen options into the green-car field of the filter parameters.
 */
package renteLio.n1spo6.me9bK9.lArk35.d4IXH3

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateGreenCar
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.FilterDataHelper

class CarGreenCarFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarMultiSelectionFilterWidget(context, attrs, defStyleAttr) {

    /**
     * Resolved from string resources on every access rather than cached.
     */
    override val headingText: String
        get() = context.getString(R.string.green_car)

    override fun updateParams(filterParams: CarFilterParams): CarFilterParams {
        onApplyFilter()
        return filterParams.updateGreenCar(selectedOptions)
    }

    override fun buildLabels(filterViewModel: CarFilterData): List<CarFilterLabel> =
        FilterDataHelper.greenCarLabels(filterViewModel)
}
