/*
 * Vendor section of the car filter. It shows the car company heading and builds its options from
 * the vendor labels of CarFilterData. It writes the selected options into CarFilterParams through
 * updateVendors.
 */
package elrolia.cYYl96.wCJe34.uPUws8.loM3B6

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateVendors
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.toVendorFilterLabels

class CarVendorFilterWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : BaseCarFilterWidget(context, attrs, defStyleAttr) {

  override fun getHeadingText(): String {
    return context.getString(R.string.car_company)
  }

  override fun applyVendorFilter(filterParams: CarFilterParams): CarFilterParams {
    // Selected options are read only after refreshSelectedOptions runs, and updateVendors then
    // returns params carrying that selection.
    refreshSelectedOptions()
    return filterParams.updateVendors(getSelectedOptions())
  }

  override fun buildFilterLabels(filterViewModel: CarFilterData): List<CarFilterLabel> {
    return filterViewModel.toVendorFilterLabels()
  }
}
