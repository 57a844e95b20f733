/*
 * Car-type filter on BaseFilterWidget: its overrides supply the heading string, take labels from
 * the filter view model and pass the selected options into the filter parameters.
 */
package bradaDex.mhbkg9.dnW4C8.tXtGS9.hzQY91

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateTypes
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.getTypeLabels

/**
 * Widget to manage car type filtering.
 */
class CarTypeFilterWidget @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseFilterWidget(context, attrs, defStyleAttr) {

  override fun getHeadingText() = context.getString(R.string.car_type)

  override fun updateFilterParams(filterParams: CarFilterParams): CarFilterParams {
    // This is called before selectedOptions is read, so the types given to updateTypes include its
    // changes.
    updateSelectedOptions()
    return filterParams.updateTypes(selectedOptions)
  }

  override fun createFilterLabels(filterViewModel: CarFilterViewModel): List<CarFilterLabel> {
    return filterViewModel.getTypeLabels()
  }
}
