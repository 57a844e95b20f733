/*
 * Filter widget for transmission types, built on the shared CarFilterWidget2 base. It supplies the
 * heading and the labels for the base to show, then writes the selected options into
 * CarFilterParams as transmissions.
 */
package app.car.search.filter.widget

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.updateTransmissions
import com.dravavo.app.car.model.response.CarFilterLabel
import unnamed.getTransmissionLabels

internal class CarTransmissionFilterWidget @JvmOverloads constructor(context: Context,
                                                                     attrs: AttributeSet? = null,
                                                                     defStyle: Int = 0) :
                                                                             CarFilterWidget2(context, attrs, defStyle) {

    override val headingText: String
        get() = context.getString(R.string.car_transmission)

    /**
     * updateSelectedOptions runs before getSelectedOptions, so the params get the options the base
     * gathers in that step.
     */
    override fun updateFilterParams(filterParams: CarFilterParams): CarFilterParams {
        updateSelectedOptions()
        return filterParams.updateTransmissions(getSelectedOptions())
    }

    /**
     * Labels come from getTransmissionLabels applied to the filter data.
     */
    override fun buildLabels(filterViewModel: CarFilterData): List<CarFilterLabel> =
        getTransmissionLabels(filterViewModel)
}
