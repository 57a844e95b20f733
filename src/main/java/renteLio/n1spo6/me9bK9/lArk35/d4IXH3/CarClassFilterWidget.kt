/*
 * Supplies the car-class section of a multi-selection filter. The inherited widget handles
 * selection, while this subclass names its heading, takes labels from FilterDataHelper and writes
 * the chosen options into the filter parameters.
 */
package renteLio.n1spo6.me9bK9.lArk35.d4IXH3

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateClasses
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.FilterDataHelper

class CarClassFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarMultiSelectionFilterWidget(context, attrs, defStyleAttr) {

    override val headingText: String
        get() = context.getString(R.string.car_class)

    /**
     * onApplyFilter runs before selectedOptions is read, so the returned parameters reflect
     * whatever that call settles.
     */
    override fun updateParams(filterParams: CarFilterParams): CarFilterParams {
        onApplyFilter()
        return filterParams.updateClasses(selectedOptions)
    }

    override fun buildLabels(filterViewModel: CarFilterData): List<CarFilterLabel> =
        FilterDataHelper.classLabels(filterViewModel)
}
