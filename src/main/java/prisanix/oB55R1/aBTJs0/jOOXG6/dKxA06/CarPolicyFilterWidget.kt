/*
 * Car policy section of the multi-selection car filter. It supplies its heading, builds its labels
 * from the filter data, and writes the selected options into the request parameters as policy
 * values.
 */
package prisanix.oB55R1.aBTJs0.jOOXG6.dKxA06

import android.content.Context
import android.util.AttributeSet

import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updatePolicy
import com.dravavo.app.car.model.response.CarFilterLabel

import unnamed.CarFilterLabels

class CarPolicyFilterWidget @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : CarMultiSelectionFilterWidget(context, attrs, defStyleAttr) {
	override fun getHeadingText(): String {
		return context.getString(R.string.car_policy)
	}

	override fun applyFilter(filterParams: CarFilterParams): CarFilterParams {
		// This runs before selectedOptions is read, so the policy update sees the synced choice.
		syncLabelSelection()
		return filterParams.updatePolicy(selectedOptions)
	}

	override fun getFilterLabels(filterViewModel: CarFilterData): List<CarFilterLabel> {
		return CarFilterLabels.policyLabels(filterViewModel)
	}
}
