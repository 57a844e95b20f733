/*
 * Transmission section of the multi-selection car filter. It takes its labels from the
 * transmission labels of the filter data. Applying it passes the selected options to
 * updateTransmissions and returns the updated parameters to the caller.
 */
package prisanix.oB55R1.aBTJs0.jOOXG6.dKxA06

import android.content.Context
import android.util.AttributeSet

import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateTransmissions
import com.dravavo.app.car.model.response.CarFilterLabel

import unnamed.CarFilterLabels

class CarTransmissionFilterWidget @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : CarMultiSelectionFilterWidget(context, attrs, defStyleAttr) {
	override fun getHeadingText(): String {
		return context.getString(R.string.car_transmission)
	}

	/**
	 * Selection is synced before selectedOptions so the transmission update uses the options
	 * currently checked in the widget.
	 */
	override fun applyFilter(filterParams: CarFilterParams): CarFilterParams {
		syncLabelSelection()
		return filterParams.updateTransmissions(selectedOptions)
	}

	override fun getFilterLabels(filterViewModel: CarFilterData): List<CarFilterLabel> {
		// The labels are rebuilt from whatever filter data is passed in; this subclass keeps no
		// labels of its own.
		return CarFilterLabels.transmissionLabels(filterViewModel)
	}
}
