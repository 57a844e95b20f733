/*
 * A vendor filter widget built on CarFilterWidget2: it supplies the vendor labels and a heading,
 * and writes the chosen vendors into the filter params.
 */
package app.car.search.filter.widget

import android.content.Context
import android.util.AttributeSet

import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateVendors
import com.dravavo.app.car.model.response.CarFilterLabel

import unnamed.CarFilterLabels

class CarVendorFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CarFilterWidget2(context, attrs, defStyleAttr) {

    override fun getFilterLabels(filterViewModel: CarFilterData): List<CarFilterLabel> {
        return CarFilterLabels.vendorLabels(filterViewModel)
    }

    override val headingText: String
        get() = context.getString(R.string.car_company)

    override fun updateFilterParams(filterParams: CarFilterParams): CarFilterParams {
        // Runs before selectedOptions is read, and the vendor list comes from selectedOptions, so
        // the two calls must stay in this order.
        commitSelection()
        return filterParams.updateVendors(selectedOptions)
    }
}
