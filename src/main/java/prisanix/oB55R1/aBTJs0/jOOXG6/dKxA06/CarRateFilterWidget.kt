/*
 * Rate-type section of the multi-selection car filter. Its labels come from the rate labels of the
 * filter data, and applying it copies the selected options into the request parameters through
 * updateRates.
 */
package prisanix.oB55R1.aBTJs0.jOOXG6.dKxA06

import android.content.Context
import android.util.AttributeSet

import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateRates
import com.dravavo.app.car.model.response.CarFilterLabel

import unnamed.CarFilterLabels

class CarRateFilterWidget @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : CarMultiSelectionFilterWidget(context, attrs, defStyleAttr) {
	override fun getHeadingText(): String {
		return context.getString(R.string.rate_type)
	}

	override fun applyFilter(filterParams: CarFilterParams): CarFilterParams {
		// This must come before selectedOptions is read on the next line, which feeds updateRates.
		syncLabelSelection()
		return filterParams.updateRates(selectedOptions)
	}

	override fun getFilterLabels(filterViewModel: CarFilterData): List<CarFilterLabel> {
		return CarFilterLabels.rateLabels(filterViewModel)
	}
}
