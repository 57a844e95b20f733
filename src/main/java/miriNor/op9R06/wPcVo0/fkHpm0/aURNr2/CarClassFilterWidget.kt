/*
 * Adds a car-class section to the car filter UI, with its heading from the car_class string and
 * its options built by CarFilterLabels.classLabels from the filter data.
 */
package miriNor.op9R06.wPcVo0.fkHpm0.aURNr2

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateClasses
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.CarFilterLabels

internal class CarClassFilterWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : CarFilterWidget(context, attrs, defStyleAttr) {

  override val headingText: String get() = context.getString(R.string.car_class)

  override fun applyFilter(filterParams: CarFilterParams): CarFilterParams {
    // Called before selectedOptions is read, so updateClasses gets the choice made in this widget.
    updateSelectedOptions()
    return updateClasses(filterParams, selectedOptions)
  }

  override fun createLabels(filterViewModel: CarFilterData): List<CarFilterLabel> = CarFilterLabels.classLabels(filterViewModel)
}
