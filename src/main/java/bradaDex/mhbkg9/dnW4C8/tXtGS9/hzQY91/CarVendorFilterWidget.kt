/*
 * Vendor filter on BaseFilterWidget: its overrides supply the heading string, take vendor labels
 * from the filter view model and pass the selected options into the filter parameters.
 */
package bradaDex.mhbkg9.dnW4C8.tXtGS9.hzQY91

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateVendors
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.getVendorLabels

/**
 * Widget to manage car vendor filtering.
 */
class CarVendorFilterWidget @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseFilterWidget(context, attrs, defStyleAttr) {

  override fun getHeadingText() = context.getString(R.string.car_company)

  override fun updateFilterParams(filterParams: CarFilterParams): CarFilterParams {
    // This runs before selectedOptions is read, so the vendors given to updateVendors include its
    // changes.
    updateSelectedOptions()
    return filterParams.updateVendors(selectedOptions)
  }

  override fun createFilterLabels(filterViewModel: CarFilterViewModel): List<CarFilterLabel> {
    return filterViewModel.getVendorLabels()
  }
}
