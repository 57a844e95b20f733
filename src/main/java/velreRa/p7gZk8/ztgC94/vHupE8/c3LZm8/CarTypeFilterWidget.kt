/*
 * Shows the car type filter as a multi-selection list built from getTypeLabels, and writes the
 * chosen types into the filter params through updateTypes.
 */
package velreRa.p7gZk8.ztgC94.vHupE8.c3LZm8

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateTypes
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.getTypeLabels

class CarTypeFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarMultiSelectionFilterWidget(context, attrs, defStyleAttr) {
    override fun getHeadingText(): String {
        return context.getString(R.string.car_type)
    }

    override fun createLabels(filterViewModel: CarFilterData): List<CarFilterLabel> {
        return filterViewModel.getTypeLabels()
    }

    override fun updateFilterParams(filterParams: CarFilterParams): CarFilterParams {
        // Must run before selectedOptions is read, so that the params get the user's latest picks
        // and not earlier ones.
        applySelectionToLabels()
        return filterParams.updateTypes(selectedOptions)
    }
}
