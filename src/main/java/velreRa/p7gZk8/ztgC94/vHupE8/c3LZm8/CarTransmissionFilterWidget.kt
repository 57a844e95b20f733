/*
 * Shows the car transmission filter as a multi-selection list whose labels come from
 * getTransmissionLabels, and writes the chosen transmissions into the filter params.
 */
package velreRa.p7gZk8.ztgC94.vHupE8.c3LZm8

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateTransmissions
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.getTransmissionLabels

class CarTransmissionFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarMultiSelectionFilterWidget(context, attrs, defStyleAttr) {
    override fun getHeadingText(): String {
        return context.getString(R.string.car_transmission)
    }

    /**
     * The transmission labels read from the filter data are handed to the multi-selection base
     * class as the choices of this widget.
     */
    override fun createLabels(filterViewModel: CarFilterData): List<CarFilterLabel> {
        return filterViewModel.getTransmissionLabels()
    }

    /**
     * Follows the same two steps as CarTypeFilterWidget, but passes the selection to
     * updateTransmissions.
     */
    override fun updateFilterParams(filterParams: CarFilterParams): CarFilterParams {
        // Labels take the current selection first so selectedOptions reflects what the user
        // picked.
        applySelectionToLabels()
        return filterParams.updateTransmissions(selectedOptions)
    }
}
