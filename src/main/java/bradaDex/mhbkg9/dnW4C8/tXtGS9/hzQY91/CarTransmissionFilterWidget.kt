/*
 * Transmission-type filter on BaseFilterWidget: its overrides supply the heading string, take
 * labels from the filter view model and pass the selected options into the filter parameters.
 */
package bradaDex.mhbkg9.dnW4C8.tXtGS9.hzQY91

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateTransmissions
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.getTransmissionLabels

/**
 * Widget to manage car transmission type filtering.
 */
class CarTransmissionFilterWidget @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseFilterWidget(context, attrs, defStyleAttr) {

  override fun getHeadingText() = context.getString(R.string.car_transmission)

  override fun updateFilterParams(filterParams: CarFilterParams): CarFilterParams {
    // This runs before selectedOptions is read, so its changes are included, and the caller gets
    // the result of updateTransmissions.
    updateSelectedOptions()
    return filterParams.updateTransmissions(selectedOptions)
  }

  override fun createFilterLabels(filterViewModel: CarFilterViewModel): List<CarFilterLabel> {
    return filterViewModel.getTransmissionLabels()
  }
}
