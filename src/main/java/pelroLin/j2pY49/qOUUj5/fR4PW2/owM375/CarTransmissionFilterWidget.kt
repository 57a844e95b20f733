/*
 * Transmission filter built on SingleOptionFilterWidget: labels come from the filter data's
 * transmissions(), and applying it first calls commitSelection, then returns params updated with
 * selectedOptions through updateTransmissions, mirroring the mileage and type filters.
 */
package pelroLin.j2pY49.qOUUj5.fR4PW2.owM375

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateTransmissions

class CarTransmissionFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SingleOptionFilterWidget(context, attrs, defStyleAttr) {

    override fun getHeadingText() = context.getString(R.string.car_transmission)

    override fun buildLabels(filterViewModel: CarFilterData) = filterViewModel.transmissions()

    override fun applyFilter(filterParams: CarFilterParams) : CarFilterParams {
        commitSelection()
        return filterParams.updateTransmissions(selectedOptions)
    }
}
