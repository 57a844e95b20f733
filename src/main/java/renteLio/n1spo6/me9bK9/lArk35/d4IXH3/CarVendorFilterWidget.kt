/*
 * Provides the car-company filter, reusing the multi-selection filter widget. It supplies its
 * heading, builds its option labels from the filter data through FilterDataHelper, and writes the
 * chosen options into the request parameters as the vendor selection.
 */
package renteLio.n1spo6.me9bK9.lArk35.d4IXH3

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateVendors
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.FilterDataHelper

class CarVendorFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarMultiSelectionFilterWidget(context, attrs, defStyleAttr) {

    override fun getHeadingText(): String {
        return context.getString(R.string.car_company)
    }

    override fun applyFilter(filterParams: CarFilterParams): CarFilterParams {
        // Called before selectedOptions is read, so whatever it updates is in place when
        // updateVendors receives the selection.
        syncSelectedOptions()
        return filterParams.updateVendors(selectedOptions)
    }

    override fun buildFilterLabels(filterViewModel: CarFilterData): List<CarFilterLabel> {
        return FilterDataHelper.buildLabels(filterViewModel)
    }
}
