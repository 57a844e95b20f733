/*
 * Vendor filter built on CarFilterWidget. It takes its heading from a string resource, builds
 * labels from the filter data through CarFilterLabelMapper, and writes the chosen vendors into the
 * filter parameters.
 */
package miriNor.op9R06.wPcVo0.fkHpm0.aURNr2

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateVendors
import com.dravavo.app.car.model.response.CarFilterLabel
import kotlin.jvm.JvmOverloads
import unnamed.CarFilterLabelMapper

class CarVendorFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarFilterWidget(context, attrs, defStyleAttr) {

    override val headingText: String
        get() = context.getString(R.string.car_company)

    override fun buildFilterLabels(filterViewModel: CarFilterData): List<CarFilterLabel> {
        return CarFilterLabelMapper.map(filterViewModel)
    }

    override fun applyVendors(filterParams: CarFilterParams): CarFilterParams {
        // The refresh must run first so that selectedOptions holds the current picks; the result
        // of updateVendors is returned, not the params passed in.
        updateSelectedOptions()
        val selectedCodes = selectedOptions
        return filterParams.updateVendors(selectedCodes)
    }
}
