/*
 * Car type section of the multi-selection car filter, with its heading from the car_type string.
 * Its labels come from the type labels of the filter data, and applyFilter copies the selected
 * options into the parameters via updateTypes.
 */
package prisanix.oB55R1.aBTJs0.jOOXG6.dKxA06

import android.content.Context
import android.util.AttributeSet

import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateTypes
import com.dravavo.app.car.model.response.CarFilterLabel

import unnamed.CarFilterLabels

class CarTypeFilterWidget @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : CarMultiSelectionFilterWidget(context, attrs, defStyleAttr) {
	override fun getHeadingText(): String {
		return context.getString(R.string.car_type)
	}

	override fun applyFilter(filterParams: CarFilterParams): CarFilterParams {
		// This is called first, so selectedOptions is read afterwards.
		syncLabelSelection()
		return filterParams.updateTypes(selectedOptions)
	}

	override fun getFilterLabels(filterViewModel: CarFilterData): List<CarFilterLabel> {
		return CarFilterLabels.typeLabels(filterViewModel)
	}
}
