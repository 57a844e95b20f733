/*
 * A car filter section for car types. Labels are taken from the type labels of the filter data,
 * and applying it commits the selection before writing the selected options into the types of the
 * filter params.
 */
package miriNor.op9R06.wPcVo0.fkHpm0.aURNr2

import android.content.Context
import android.util.AttributeSet

import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateTypes
import com.dravavo.app.car.model.response.CarFilterLabel

import unnamed.typeFilterLabels

class CarTypeFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarFilterWidget(context, attrs, defStyleAttr) {

    /**
     * The selection is committed, then getSelectedOptions feeds updateTypes on the given params.
     * The result of that call is returned.
     */
    override fun applyFilter(filterParams: CarFilterParams): CarFilterParams {
        commitSelection()
        return filterParams.updateTypes(getSelectedOptions())
    }

    override fun buildLabels(filterViewModel: CarFilterData): List<CarFilterLabel> {
        return filterViewModel.typeFilterLabels()
    }

    override fun getHeadingText(): String {
        return context.getString(R.string.car_type)
    }
}
