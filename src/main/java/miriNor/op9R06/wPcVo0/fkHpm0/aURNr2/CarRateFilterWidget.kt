/*
 * A car filter section for rate types. Its labels come from the rate labels of the filter data,
 * and applying it commits the current selection and writes the selected options into the rates of
 * the filter params.
 */
package miriNor.op9R06.wPcVo0.fkHpm0.aURNr2

import android.content.Context
import android.util.AttributeSet

import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateRates
import com.dravavo.app.car.model.response.CarFilterLabel

import unnamed.rateFilterLabels

class CarRateFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarFilterWidget(context, attrs, defStyleAttr) {

    /**
     * commitSelection is called before getSelectedOptions. The options read after it are passed to
     * updateRates on the given params, and the result of that call is returned.
     */
    override fun applyFilter(filterParams: CarFilterParams): CarFilterParams {
        commitSelection()
        return filterParams.updateRates(getSelectedOptions())
    }

    override fun buildLabels(filterViewModel: CarFilterData): List<CarFilterLabel> {
        return filterViewModel.rateFilterLabels()
    }

    override fun getHeadingText(): String {
        return context.getString(R.string.rate_type)
    }
}
