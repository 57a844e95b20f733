/*
 * Transmission filter section: its heading comes from a string resource, its choices come from the
 * transmission labels of the filter data, and on apply the selected options replace the
 * transmissions in the request parameters.
 */
package elrolia.cYYl96.wCJe34.uPUws8.loM3B6

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateTransmissions
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.transmissionLabels

class CarTransmissionFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCarFilterWidget(context, attrs, defStyleAttr) {

    override val headingText: String
        get() = context.getString(R.string.car_transmission)

    override fun applyToParams(filterParams: CarFilterParams): CarFilterParams {
        // Called ahead of updateTransmissions on every apply, so it runs even if nothing is
        // selected.
        markApplied()
        return filterParams.updateTransmissions(selectedOptions)
    }

    override fun buildLabels(filterViewModel: CarFilterData): List<CarFilterLabel> =
        filterViewModel.transmissionLabels()
}
