/*
 * Car-company filter that builds its options from the vendor labels of the filter data and, on
 * apply, writes the chosen options into the filter parameters through updateVendors.
 */
package velreRa.p7gZk8.ztgC94.vHupE8.c3LZm8

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateVendors
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.getVendorLabels

/**
 * The filter widget for the car vendor list.
 */
class CarVendorFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarMultiSelectionFilterWidget(context, attrs, defStyleAttr) {

    override fun applyToParams(filterParams: CarFilterParams): CarFilterParams {
        // Called before the returned params are built from selectedOptions.
        applySelectionToLabels()
        return filterParams.updateVendors(selectedOptions)
    }

    override fun getHeadingText(): String {
        return context.getString(R.string.car_company)
    }

    /**
     * Labels come from the vendor list of the filter data.
     */
    override fun createLabels(filterViewModel: CarFilterData): List<CarFilterLabel> {
        // Delegates to the getVendorLabels extension on the filter data.
        return filterViewModel.getVendorLabels()
    }
}
