/*
 * Lets the user filter car results by rental company, as one CarFilterWidget variant. The base
 * class asks it for a heading, the vendor labels to show and a way to fold the chosen vendors into
 * the filter parameters.
 */
package ncg646.veBw33.uAsOt8.gzkZW9.bmzJQ0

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
    defStyleAttr: Int = 0
) :
    CarFilterWidget(context, attrs, defStyleAttr) {
    override fun getHeadingText(): String {
        val string: String = context.getString(R.string.car_company)
        return string
    }

    /**
     * The labels come from the current filter data, so the options shown match that search's
     * vendors.
     */
    override fun getFilterLabels(filterViewModel: CarFilterData): List<CarFilterLabel> {
        return CarFilterLabels.getVendorLabels(filterViewModel)
    }

    override fun updateFilterParams(filterParams: CarFilterParams): CarFilterParams {
        // selectedOptions is refreshed first, so updateVendors gets the user's current choices
        // rather than stale ones.
        updateSelectedOptions()
        return updateVendors(
            filterParams,
            selectedOptions
        )
    }
}
