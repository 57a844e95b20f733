/*
 * A car filter section for transmission types. Labels come from the transmission labels of the
 * filter data. Applying it commits the current selection and then stores the selected options as
 * the transmissions in the filter params.
 */
package miriNor.op9R06.wPcVo0.fkHpm0.aURNr2

import android.content.Context
import android.util.AttributeSet

import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateTransmissions
import com.dravavo.app.car.model.response.CarFilterLabel

import unnamed.transmissionFilterLabels

class CarTransmissionFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarFilterWidget(context, attrs, defStyleAttr) {

    /**
     * commitSelection comes first, and the options read after it replace the transmissions through
     * updateTransmissions on the passed params.
     */
    override fun applyFilter(filterParams: CarFilterParams): CarFilterParams {
        commitSelection()
        return filterParams.updateTransmissions(getSelectedOptions())
    }

    override fun buildLabels(filterViewModel: CarFilterData): List<CarFilterLabel> {
        return filterViewModel.transmissionFilterLabels()
    }

    override fun getHeadingText(): String {
        return context.getString(R.string.car_transmission)
    }
}
