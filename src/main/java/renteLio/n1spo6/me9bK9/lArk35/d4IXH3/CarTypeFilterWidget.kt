/*
 * Offers vehicle types as a multi-selection filter, taking its labels from FilterDataHelper. When
 * applied, it passes the chosen values to the filter params as types.
 */
package renteLio.n1spo6.me9bK9.lArk35.d4IXH3

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateTypes
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.FilterDataHelper

/**
 * View for the vehicle type filter
 */
class CarTypeFilterWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CarMultiSelectionFilterWidget(context, attrs, defStyleAttr) {

    override fun getHeadingText(): String {
        return context.getString(R.string.car_type)
    }

    override fun buildLabels(filterViewModel: CarFilterData): List<CarFilterLabel> {
        return FilterDataHelper.typeLabels(filterViewModel)
    }

    /**
     * Calls saveSelectedOptions before reading the selection. Then it returns params updated
     * through updateTypes.
     */
    override fun applyToParams(filterParams: CarFilterParams): CarFilterParams {
        saveSelectedOptions()
        val selectedValues = getSelectedOptions()
        return filterParams.updateTypes(selectedValues)
    }
}
