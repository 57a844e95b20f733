/*
 * A car filter section for vendors, shaped like the transmission and type sections: its heading
 * comes from the car_company string, its labels from vendorLabels, and applyFilter stores the
 * chosen options with updateVendors.
 */
package garroFen.l2IVA9.fop471.tzTx05.lym2R9

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateVendors
import com.dravavo.app.car.model.response.CarFilterLabel

class CarVendorFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarFilterWidget(context, attrs, defStyleAttr) {
    override val headingText: String
        get() = context.getString(R.string.car_company)

    override fun createLabels(filterViewModel: CarFilterViewModel): List<CarFilterLabel> =
        filterViewModel.vendorLabels()

    override fun applyFilter(filterParams: CarFilterParams): CarFilterParams {
        // selectedOptions is read only after this call, on the next line.
        updateSelectedOptions()
        return filterParams.updateVendors(selectedOptions)
    }
}
