/*
 * Car vendor filter built on the shared multi-selection filter widget. It supplies the heading,
 * the vendor labels taken from CarFilterData, and a step that writes the chosen vendors into
 * CarFilterParams.
 */
package prisanix.oB55R1.aBTJs0.jOOXG6.dKxA06

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateVendors
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.vendorFilterLabels

class CarVendorFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CarMultiSelectionFilterWidget(context, attrs, defStyleAttr) {

    override fun getHeadingText(): String = context.getString(R.string.car_company)

    override fun getFilterLabels(filterViewModel: CarFilterData): List<CarFilterLabel> =
        filterViewModel.vendorFilterLabels()

    override fun applyFilter(filterParams: CarFilterParams): CarFilterParams {
        // Runs before selectedOptions is read, so updateVendors gets the selection as it stands
        // after syncing.
        syncLabelSelection()
        return filterParams.updateVendors(selectedOptions)
    }
}
