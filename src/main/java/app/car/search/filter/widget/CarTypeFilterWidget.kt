/*
 * Filter widget for car types on the CarFilterWidget2 base; it supplies the heading and labels and
 * writes the selected options into CarFilterParams as types.
 */
package app.car.search.filter.widget

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateTypes
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.getTypeLabels

internal class CarTypeFilterWidget @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
        : CarFilterWidget2(context, attrs, defStyle) {

    override val headingText: String
        get() = context.getString(R.string.car_type)

    /**
     * updateSelectedOptions runs before the selection is read into updateTypes.
     */
    override fun updateFilterParams(filterParams: CarFilterParams): CarFilterParams {
        updateSelectedOptions()
        return filterParams.updateTypes(getSelectedOptions())
    }

    override fun buildLabels(filterViewModel: CarFilterData): List<CarFilterLabel> =
        getTypeLabels(filterViewModel)
}
